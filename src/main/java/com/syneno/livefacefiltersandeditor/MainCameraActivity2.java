package com.syneno.livefacefiltersandeditor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The live filter camera. selectedOverlay is the overlay its blend and gradient filters use
 * (FilterUtils: 0 none, 1..16 img_blender_NN / img_gradient_NN).
 */
public class MainCameraActivity2 extends AppCompatActivity {
    public static int selectedOverlay;
}
