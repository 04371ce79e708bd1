/*
 * Tests the text editor screen that the photo editor opens for a result. start() passes a box
 * position, a width, empty text, a background alpha and a view name, and each test then leaves
 * through Done or Close and reads the recorded result.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * X, wi and bgAlpha describe the caller's text box and must come back unchanged in the result.
     */
    private TextActivity start() {
        Bundle extras = new Bundle();
        extras.putInt("X", 240);
        extras.putInt("wi", 600);
        extras.putString("text", "");
        extras.putInt("bgAlpha", 255);
        extras.putString("view", "mosaic");
        return Robolectric.buildActivity(TextActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void doneReturnsTheTextFontAndColoursWithTheCallersBox() {
        TextActivity activity = start();
        activity.editText.setText("Hello");
        GridView fonts = activity.findViewById(R.id.font_grid);
        // Positions 1, 2 and 5 of the font, colour and shadow grids must map to
        // DejaVuSansMono.ttf, #F44336 and #4CAF50. Each click passes a null view with only a
        // position.
        fonts.performItemClick(null, 1, 0);
        ((GridView) activity.findViewById(R.id.color_grid)).performItemClick(null, 2, 0);
        ((GridView) activity.findViewById(R.id.shadow_grid)).performItemClick(null, 5, 0);

        // Done must finish with RESULT_OK and a bundle holding the typed text, the chosen font and
        // colours, and the echoed box values.
        activity.findViewById(R.id.txt_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle result = shadow.getResultIntent().getExtras();
        assertEquals("Hello", result.getString("text"));
        assertEquals("DejaVuSansMono.ttf", result.getString("fontName"));
        assertEquals(Color.parseColor("#F44336"), result.getInt("tColor"));
        assertEquals(Color.parseColor("#4CAF50"), result.getInt("shadowColor"));
        assertEquals(240, result.getInt("X"));
        assertEquals(600, result.getInt("wi"));
        assertEquals(255, result.getInt("bgAlpha"));
    }

    @Test
    public void closeLeavesWithoutAResult() {
        TextActivity activity = start();
        activity.editText.setText("Hello");

        // Close must finish even with text typed, leaving RESULT_CANCELED and no result intent.
        activity.findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
