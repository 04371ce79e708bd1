package app.handlers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;
import com.camera.hdcamera.cameraforiphone14.R;

/**
 * Shows confirmation dialog with Yes/No buttons.
 *
 * <p>If Yes:
 *
 * <ul>
 *   <li>Close dialog
 *   <li>Delete file
 * </ul>
 */
public final class DeleteDialogListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;

    /**
     * Hides both menu views, then builds the confirmation dialog. The same dialog instance goes to
     * both buttons, so either one can dismiss it.
     */
    @Override
    public final void onClick(View view) {
        activity.menuCard.setVisibility(View.GONE);
        activity.menuLayout.setVisibility(View.GONE);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        // Inflated with a null root, so layout parameters on the layout's root element are not
        // applied.
        View dialogView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.image_confirmation_dialog, null);
        builder.setView(dialogView);

        // Create dialog instance
        AlertDialog dialog = builder.create();
        TextView title = dialogView.findViewById(R.id.tvTitle);
        Button btnNo = dialogView.findViewById(R.id.btnNo);
        Button btnYes = dialogView.findViewById(R.id.btnYes);
        String titleText = "Are you sure you want to delete this media?";

        // Set confirmation message text
        title.setText(titleText);
        btnNo.setOnClickListener(new app.handlers.DialogCancelListener(activity, dialog));
        btnYes.setOnClickListener(new app.handlers.DeleteConfirmListener(activity, dialog));
        // The drawable is fully transparent, so the window's default background does not show
        // around the layout.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Show dialog
        dialog.show();
    }

    public DeleteDialogListener(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
