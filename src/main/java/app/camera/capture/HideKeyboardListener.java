/*
 * Click handler for the text screen that hides the soft keyboard, using the window token of the
 * screen's edit text to name the window the keyboard is attached to.
 */
package app.camera.capture;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syneno.livefacefiltersandeditor.TextActivity;

public class HideKeyboardListener implements View.OnClickListener {
    public final TextActivity activity;

    public HideKeyboardListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
    }
}
