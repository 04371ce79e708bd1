/*
 * Edits a text overlay's string, font, colour and shadow colour, starting from values the caller
 * passes in the intent extras. onCreate reads those values with defaults, applies them to the
 * EditText and wires three grids: fonts, text colours and shadow colours; their listeners update
 * the fields here. Done runs the ad controller's interstitial flow and then TextDoneCallback,
 * which can read buildResultExtras; close goes through TextEditorClickListener.
 */
package com.syneno.livefacefiltersandeditor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.camera.capture.HideKeyboardListener;
import app.camera.capture.TextColorPrimaryListener;
import app.camera.capture.TextColorSecondaryListener;
import app.camera.capture.TextDoneCallback;
import app.camera.capture.TextEditorClickListener;
import app.camera.capture.TextFontItemClickListener;
import app.sticker.ColorAdapter;
import app.sticker.FontAdapter;

/**
 * Text editor for the photo editor and the collage: the text, its font (from assets/fonts), its
 * colour and its shadow colour. Done returns the caller's bundle with the edited values (request
 * 909); close returns nothing.
 */
public class TextActivity extends AppCompatActivity {
    /**
     * File names under assets/fonts, shown by the font grid.
     */
    public static final String[] fonts = {"DejaVuSerif.ttf", "DejaVuSansMono.ttf"};
    /**
     * Hex colours shared by the text-colour and shadow-colour grids.
     */
    public static final String[] colors = {"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0"};

    public EditText editText;
    public String selectedFont;
    public int textColor, shadowColor, shadowProgress;
    /** The caller's bundle: box, alpha and background values pass through unchanged. */
    public Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Without extras an empty bundle is used, so every read below falls back to its default.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        editText = findViewById(R.id.edit_text);
        editText.setText(extras.getString("text", ""));
        selectedFont = extras.getString("fontName", "");
        // An empty fontName means no font was chosen, and the default typeface is kept.
        if (!selectedFont.isEmpty()) {
            editText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + selectedFont));
        }
        textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
        shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
        // The shadow radius; it must be read before applyColor(shadowColor, 2), which uses it.
        shadowProgress = extras.getInt("shadowProg", 5);
        // applyColor stores the colours again and applies them to the EditText.
        applyColor(textColor, 1);
        applyColor(shadowColor, 2);

        FontAdapter fontAdapter = new FontAdapter(this, fonts);
        GridView fontGrid = findViewById(R.id.font_grid);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new TextFontItemClickListener(this, fontAdapter));
        ColorAdapter colorAdapter = new ColorAdapter(this, colors);
        GridView colorGrid = findViewById(R.id.color_grid);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new TextColorPrimaryListener(this, colorAdapter));
        ColorAdapter shadowAdapter = new ColorAdapter(this, colors);
        GridView shadowGrid = findViewById(R.id.shadow_grid);
        shadowGrid.setAdapter(shadowAdapter);
        shadowGrid.setOnItemClickListener(new TextColorSecondaryListener(this, shadowAdapter));

        findViewById(R.id.text_root).setOnClickListener(new HideKeyboardListener(this));
        findViewById(R.id.img_close).setOnClickListener(new TextEditorClickListener(this));
        // The result is built only after the interstitial flow hands control to TextDoneCallback.
        findViewById(R.id.txt_done).setOnClickListener(v ->
                AdController.getInstance().showInterstitialFlow(this, new TextDoneCallback(this)));
    }

    /** which 1 is the text colour, 2 the shadow colour. */
    public void applyColor(Integer color, int which) {
        // Any value other than 1 is treated as the shadow colour.
        if (which == 1) {
            textColor = color;
            editText.setTextColor(color);
        } else {
            shadowColor = color;
            // The shadow uses shadowProgress as its radius with no offset, so it surrounds the
            // text evenly.
            editText.setShadowLayer(shadowProgress, 0, 0, color);
        }
    }

    public Bundle buildResultExtras() {
        // A copy of the caller's bundle: keys set below are overwritten, all others pass through,
        // and extras itself is left unchanged.
        Bundle result = new Bundle(extras);
        result.putString("text", editText.getText().toString());
        // Still "" when no font was picked and none came in.
        result.putString("fontName", selectedFont);
        result.putInt("tColor", textColor);
        result.putInt("shadowColor", shadowColor);
        result.putInt("shadowProg", shadowProgress);
        return result;
    }

    public static void closeEditor(TextActivity activity) {
        activity.finish();
    }
}
