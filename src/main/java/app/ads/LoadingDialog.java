package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.camera.hdcamera.cameraforiphone14.R;

/**
 * Lazy singleton that keeps a reference to at most one loader Dialog.
 */
public class LoadingDialog {

    public static LoadingDialog instance;
    public Dialog dialog;
    public Context context;

    public LoadingDialog() {
    }

    /** One dialog for the given screen, shown by show(). */
    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        show((Activity) context);
    }

    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    /**
     * No-op if show was never called. Exceptions from dismiss are caught and printed, not
     * rethrown.
     */
    public void dismiss() {
        try {

                 if (dialog != null) {
                dialog.dismiss();
               }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void show(Activity activity) {
        // Each call closes the dialog it holds before creating a new one, so no earlier dialog is
        // left showing where dismiss cannot reach it.
        dismiss();
        dialog=new Dialog(activity);
        androidx.cardview.widget.CardView inflate =(androidx.cardview.widget.CardView) LayoutInflater.from(activity).inflate(R.layout.loader_dialog,null);
        dialog.setContentView(inflate);
        // Back and outside touches do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }





}
