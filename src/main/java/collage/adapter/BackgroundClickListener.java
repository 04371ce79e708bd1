/*
 * Handles a tap on one background thumbnail. It clears every item's selected flag except the
 * tapped one, passes the position and the adapter's label to the callback, and then redraws the
 * list so only the tapped item is framed.
 */
package collage.adapter;

import android.view.View;

public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter owner;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < owner.drawables.size(); i++) {
            if(i == position){
                owner.drawables.get(i).setSelected(true);
            }else{
                owner.drawables.get(i).setSelected(false);
            }
        }
        try {
            owner.callback.onBackgroundSelected(position, owner.backgroundName);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        owner.notifyDataSetChanged();
    }
}
