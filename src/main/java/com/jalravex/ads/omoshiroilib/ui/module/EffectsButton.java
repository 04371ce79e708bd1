package com.jalravex.ads.omoshiroilib.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button of the effect camera. Its selected state shows whether what it switches is on; a click
 * goes to its OnClickEffectButtonListener.
 */
public class EffectsButton extends TextView {
    public OnClickEffectButtonListener listener;

    public EffectsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnClickEffectButtonListener(OnClickEffectButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClickEffectButton();
        }
        return handled;
    }

    public interface OnClickEffectButtonListener {
        void onClickEffectButton();
    }
}
