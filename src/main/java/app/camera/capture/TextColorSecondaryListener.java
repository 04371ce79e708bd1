/*
 * Grid item handler that parses the tapped swatch's color string with Color.parseColor and applies
 * it on the text screen as target 2.
 */
package app.camera.capture;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.sticker.ColorAdapter;

public class TextColorSecondaryListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final ColorAdapter colorGroup;

    public TextColorSecondaryListener(TextActivity activity, ColorAdapter colorGroup) {
        this.activity = activity;
        this.colorGroup = colorGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes colorValues directly, so the swatch order must match that array. An
        // unparseable color string makes parseColor throw IllegalArgumentException.
        activity.applyColor(Integer.valueOf(Color.parseColor(colorGroup.colorValues[position])), 2);
    }
}
