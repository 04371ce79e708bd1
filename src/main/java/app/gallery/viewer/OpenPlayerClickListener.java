/*
 * Forwards a tap on the play icon to the fragment's openPlayer, which runs the ad flow before
 * playback.
 */
package app.gallery.viewer;

import android.view.View;

public class OpenPlayerClickListener
implements View.OnClickListener {
    public final VideoFragment fragment;

    public OpenPlayerClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openPlayer();
    }
}
