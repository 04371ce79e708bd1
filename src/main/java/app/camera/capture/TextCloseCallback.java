/*
 * Ad-result callback that closes the text editor through TextActivity.closeEditor once the back ad
 * finishes.
 */
package app.camera.capture;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.ads.AdController;

public final class TextCloseCallback implements AdController.AdResultCallback {
    public final TextEditorClickListener owner;

    public TextCloseCallback(TextEditorClickListener parent) {
        owner = parent;
    }

    @Override
    public final void onResult(String str) {
        TextActivity.closeEditor(owner.activity);
    }
}
