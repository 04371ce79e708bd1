/*
 * Forwards a tap on a palette card to the adapter's callback with that card's position. The
 * adapter itself does not track a selected color.
 */
package collage.adapter;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter owner;
    public final int position;

    public ColorClickListener(ColorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            owner.callback.onColorSelected(position);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
