/*
 * Reopens TextActivity on the topmost text overlay when an AdController result arrives. It clears
 * the selection border on every TextStickerView in textContainer and marks the activity as
 * editingText. Then it copies the last child's TextStickerInfo into the bundle field by field,
 * including "tColor" and the stored text. The request code 909 is the same as AddMosaicListener's,
 * whose bundle carries an empty text and a "view" key instead.
 */
package app.collage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;
import com.syneno.livefacefiltersandeditor.TextActivity;

import app.ads.AdController;
import app.camera.capture.sticker.TextStickerInfo;
import app.camera.capture.sticker.TextStickerView;

// Callback that opens TextActivity to edit the last text overlay.
public final class AddTextListener implements AdController.AdResultCallback {
    public final PhotoCollageActivity activity;
    public AddTextListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        // Hides the border on every TextStickerView first, so no overlay is shown as selected while
        // editing.
        int childCount = this.activity.textContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.activity.textContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
        }
        // editingText is set before the activity is started, so it is already true by the time the
        // 909 result is delivered.
        this.activity.editingText = true;
        RelativeLayout relativeLayout = this.activity.textContainer;
        // Requires a non-empty container whose last child is a TextStickerView. That topmost view's
        // text is the one edited.
        TextStickerInfo textInfo = ((TextStickerView) relativeLayout.getChildAt(relativeLayout.getChildCount() - 1)).getTextInfo();
        Intent intent = new Intent(this.activity, TextActivity.class);
        Bundle bundle = new Bundle();
        // The float position is cast to int, which drops any fraction; x = 120.7 is sent as 120.
        bundle.putInt("X", (int) textInfo.x);
        bundle.putInt("Y", (int) textInfo.y);
        bundle.putInt("wi", textInfo.width);
        bundle.putInt("he", textInfo.height);
        bundle.putString("text", textInfo.text);
        bundle.putString("fontName", textInfo.fontName);
        bundle.putInt("tColor", textInfo.textColor);
        bundle.putInt("tAlpha", textInfo.textAlpha);
        bundle.putInt("shadowColor", textInfo.shadowColor);
        bundle.putInt("shadowProg", textInfo.shadowProgress);
        bundle.putString("bgDrawable", textInfo.bgDrawable);
        bundle.putInt("bgColor", textInfo.bgColor);
        bundle.putInt("bgAlpha", textInfo.bgAlpha);
        // Rotation stays a float, unlike X and Y, so the angle keeps its fractional part.
        bundle.putFloat("rotation", textInfo.rotation);
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 909);
    }
}
