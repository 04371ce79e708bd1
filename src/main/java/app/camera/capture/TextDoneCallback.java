/*
 * Ad-result callback that ends the text editor: it hides the keyboard, puts the extras from
 * buildResultExtras into the result intent, sets RESULT_OK and finishes the activity.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.ads.AdController;

import java.util.Date;

public final class TextDoneCallback implements AdController.AdResultCallback {
    public final TextActivity activity;

    public TextDoneCallback(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public final void onResult(String str) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the edit text's window token, so the view must still be
        // attached when this runs.
        imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        Intent intent = new Intent();
        intent.putExtras(activity.buildResultExtras());
        activity.setResult(Activity.RESULT_OK, intent);
        new Date();

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        intent.putExtras(activity.buildResultExtras());
        activity.setResult(Activity.RESULT_OK, intent);
        // finish comes after setResult so that the result intent reaches the activity that started
        // the editor.
        activity.finish();

    }
}
