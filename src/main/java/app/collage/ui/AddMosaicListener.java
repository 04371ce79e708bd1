/*
 * Starts TextActivity for a new, empty text box when an AdController result arrives. It fills the
 * box with the collage activity's current font, alpha, shadow, background and rotation settings.
 * The box is placed from textContainer's size and sent with request code 909, the same code
 * AddTextListener uses. This bundle adds "view" set to "mosaic" and leaves out "tColor".
 */
package app.collage.ui;

import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;
import com.syneno.livefacefiltersandeditor.TextActivity;

import app.ads.AdController;
import app.filter.util.FilterUtils;

// Callback that opens TextActivity in "mosaic" mode with the activity's current text settings.
public final class AddMosaicListener implements AdController.AdResultCallback {
    public final PhotoCollageActivity activity;
    public AddMosaicListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(String str) {
        Intent intent = new Intent(this.activity, TextActivity.class);
        Bundle bundle = new Bundle();
        // X and Y subtract 100 dp, half the 200 dp box size sent as wi/he, from the container's
        // centre; with 100 dp at 300 px, a 1000-px-wide container gives X = 500 - 300 = 200.
        bundle.putInt("X", (this.activity.textContainer.getWidth() / 2) - FilterUtils.dpToPxFromSystem(this.activity, 100));
        bundle.putInt("Y", (this.activity.textContainer.getHeight() / 2) - FilterUtils.dpToPxFromSystem(this.activity, 100));
        bundle.putInt("wi", FilterUtils.dpToPxFromSystem(this.activity, 200));
        bundle.putInt("he", FilterUtils.dpToPxFromSystem(this.activity, 200));
        bundle.putString("text", "");
        bundle.putString("fontName", this.activity.fontName);
        bundle.putInt("tAlpha", this.activity.textAlpha);
        bundle.putInt("shadowColor", this.activity.shadowColor);
        bundle.putInt("shadowProg", this.activity.shadowProgress);
        bundle.putString("bgDrawable", this.activity.bgDrawable);
        bundle.putInt("bgColor", this.activity.bgColor);
        bundle.putInt("bgAlpha", this.activity.bgAlpha);
        bundle.putFloat("rotation", this.activity.textRotation);
        bundle.putString("view", "mosaic");
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 909);
    }
}
