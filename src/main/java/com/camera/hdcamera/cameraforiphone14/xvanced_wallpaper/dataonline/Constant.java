/*
 * Holds app-wide static values: the shared preferences, the wallpaper list, the URL and the header
 * strings. It also provides one lazily created instance that shows and hides a LoadingDialog.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.wallpaper;

import app.ads.LoadingDialog;

import java.util.ArrayList;

public class Constant {

    private static Constant mInstance = null;
    public static SharedPreferences preferences;
    public static ArrayList<wallpaper> Wallpaperlist = new ArrayList<wallpaper>();
    public static String basicoth = "";
    /**
     * Empty until it is assigned. ApiClient.getClient reads it when it first builds the Retrofit
     * client, and that client keeps the base URL from then on.
     */
    public static String url = "";
    public static String key_id = "";
    public LoadingDialog kProgressHUD;

    /**
     * Dismisses only the dialog that showload or showprogress stored last, and only while it is
     * showing. Any exception is printed and then swallowed.
     */
    public void hideprogress() {
        try {
            if (kProgressHUD != null) {
                Dialog dialog = kProgressHUD.dialog;
                if (dialog != null && dialog.isShowing()) {
                    kProgressHUD.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("WrongConstant")
    public void showload(Activity activity) {
        // Replaces the stored dialog without dismissing the previous one, so an earlier dialog
        // that is still showing can no longer be reached by hideprogress.
        LoadingDialog kProgressHUD = new LoadingDialog();
        kProgressHUD.show(activity);
        this.kProgressHUD = kProgressHUD;
    }

    public void showprogress(Activity activity) {
        LoadingDialog kProgressHUD = new LoadingDialog();
        kProgressHUD.show(activity);
        this.kProgressHUD = kProgressHUD;
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }
}
