/*
 * Toggles the filter list from its button after closing the settings content. Either way, the
 * face-effect list is hidden and its button deselected, so the two lists never both show after a
 * click here.
 */
package media.camera.effect.core.ui;

import android.view.View;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Shows the filter list, or hides it when it shows; the face list goes.
 */
public class SwitchFilterListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public SwitchFilterListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.hideSettingContent();
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so such a click
        // shows the list.
        boolean show = activity.filterList.getVisibility() != View.VISIBLE;
        activity.filterList.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.switchFilterButton.setSelected(show);
        activity.effectList.setVisibility(View.GONE);
        activity.switchFaceButton.setSelected(false);
    }
}
