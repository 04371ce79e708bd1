package com.syneno.livefacefiltersandeditor.Comman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view the editor's and the collage's layouts use for labels, buttons and dialog answers.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
