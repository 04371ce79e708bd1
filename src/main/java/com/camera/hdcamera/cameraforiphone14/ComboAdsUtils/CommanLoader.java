/*
 * Keeps one loading dialog per process in a singleton, so any screen can show it with showLoader
 * and later code can close it with dismissLoader.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.camera.hdcamera.cameraforiphone14.R;

public class CommanLoader {

    public Dialog dialog;
    private static CommanLoader mInstance;

    public static CommanLoader getInstance() {
        if (mInstance == null) {
            mInstance = new CommanLoader();
        }
        return mInstance;
    }

    /**
     * Dismisses the held dialog if there is one; with none it only logs a warning. The reference
     * is kept after dismissal, so a second call dismisses the same dialog again. Exceptions from
     * dismiss are printed, not thrown.
     */
    public void dismissLoader() {
        try {
            if (dialog == null) {
                Log.w("msg", "");
                return;
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call closes the held dialog before replacing it, so dismissLoader reaches the only one
     * showing. The dialog is not cancelable, so only dismissLoader closes it.
     */
    public void showLoader(Activity context) {

        dismissLoader();
        this.dialog = new Dialog(context);
        this.dialog.setContentView((CardView) LayoutInflater.from(context).inflate(R.layout.loader_dialog, null));
        this.dialog.setCancelable(false);
        // A transparent window background leaves only the inflated card visible.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.show();
    }
}
