/*
 * Applies the font tapped in the list to the text editor: the name at that position is stored as
 * selectedFont and loaded as a typeface from the assets fonts folder.
 */
package app.camera.capture;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.sticker.FontAdapter;
import app.text.TextHelpers;

/**
 * Listener for click events on the font list
 */
public class TextFontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final FontAdapter fonts;

    public TextFontItemClickListener(TextActivity textActivity, FontAdapter fontAdapter) {
        activity = textActivity;
        fonts = fontAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fontNames directly, so the rows of the list must follow the order of
        // that array.
        activity.selectedFont = fonts.fontNames[position];
        Editable text = activity.editText.getText();
        // For example, the font name a.ttf loads the asset fonts/a.ttf; if that asset is missing,
        // createFromAsset throws.
        activity.editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), TextHelpers.newBuilderWithText("fonts/").append(activity.selectedFont).toString()));
        activity.editText.setText(text);
        activity.editText.invalidate();

    }
}
