/*
 * Grid item handler that turns the tapped swatch's color string into an int with Color.parseColor
 * and applies it on the text screen as target 1.
 */
package app.camera.capture;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.syneno.livefacefiltersandeditor.TextActivity;

import app.sticker.ColorAdapter;

public class TextColorPrimaryListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final ColorAdapter colorGroup;

    public TextColorPrimaryListener(TextActivity activity, ColorAdapter colorGroup) {
        this.activity = activity;
        this.colorGroup = colorGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes colorValues directly, so the grid must list colors in that array's
        // order. parseColor throws IllegalArgumentException on a string it cannot parse.
        activity.applyColor(Integer.valueOf(Color.parseColor(colorGroup.colorValues[position])), 1);
    }
}
