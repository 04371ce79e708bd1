/*
 * Toggles the face-effect list from its button after closing the settings content. Either way, the
 * filter list is hidden and its button deselected, so the two lists never both show after a click
 * here.
 */
package media.camera.effect.core.ui;

import android.view.View;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Shows the face-effect list, or hides it when it shows; the filter list goes.
 */
public class SwitchFaceListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public SwitchFaceListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.hideSettingContent();
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so such a click
        // shows the list.
        boolean show = activity.effectList.getVisibility() != View.VISIBLE;
        activity.effectList.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.switchFaceButton.setSelected(show);
        activity.filterList.setVisibility(View.GONE);
        activity.switchFilterButton.setSelected(false);
    }
}
