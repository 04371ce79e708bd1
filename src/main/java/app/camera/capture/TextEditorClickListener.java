/*
 * Click listener that shows the back ad and passes a TextCloseCallback bound to itself, so the
 * editor closes once the ad flow ends.
 */
package app.camera.capture;

import android.view.View;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.ads.AdController;

public class TextEditorClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextEditorClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        AdController.getInstance().showBackAd(activity, new TextCloseCallback(this));
    }
}
