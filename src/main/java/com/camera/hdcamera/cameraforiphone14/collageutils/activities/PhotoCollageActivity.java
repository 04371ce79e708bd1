/*
 * Builds a square photo collage from the "imageList" paths, using cell layouts read from
 * assets/collage/layouts.json. onCreate picks a layout that fits the photo count, names its cells
 * after the photos and renders them with applyLayout. It then fills the layout, background, colour
 * and sticker lists and wires six tabs to panels through showPanel. Stickers and texts are views
 * in textContainer: a touch brings a view to the front, and the front text is the one re-edited
 * when a 909 result returns. Saving goes through SaveClickListener with a CollageSaveHolder;
 * CollageTask snapshots collageFrame, writes a JPEG in the background and opens the share flow
 * through an interstitial.
 */
package com.camera.hdcamera.cameraforiphone14.collageutils.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.Drawables;
import com.syneno.livefacefiltersandeditor.Comman.DrawingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.ads.AdController;
import app.camera.capture.sticker.RecyclerItemClickListener;
import app.camera.capture.sticker.StickerItem;
import app.camera.capture.sticker.TextStickerInfo;
import app.camera.capture.sticker.TextStickerView;
import app.collage.sticker.StickerView;
import app.collage.ui.AddMosaicListener;
import app.collage.ui.AddTextListener;
import app.collage.ui.BackPressClickListener;
import app.collage.ui.CancelClickListener;
import app.collage.ui.ClearClickListener;
import app.collage.ui.DismissClickListener;
import app.collage.ui.FinishClickListener;
import app.collage.ui.CollageStickerAdapter;
import app.collage.ui.SaveClickListener;
import app.collage.ui.ShareOpenListener;
import app.filter.util.FilterUtils;
import app.overlay.model.LayerGroup;
import app.overlay.model.OverlayLayer;
import app.sticker.StickerInfo;
import collage.adapter.BackgroundAdapter;
import collage.adapter.CollageAdapter;
import collage.adapter.ColorAdapter;

/**
 * Lays the photos of "imageList" out in one of the layouts of assets/collage/layouts.json (each
 * cell a rectangle in fractions of the square collage), under a background picture or colour,
 * stickers, texts and a drawing; saves the whole square as a JPEG among the creations and opens
 * the share screen on it.
 */
public class PhotoCollageActivity extends AppCompatActivity implements CollageAdapter.CollageCallback,
        BackgroundAdapter.BackgroundCallback, ColorAdapter.ColorCallback, StickerView.StickerCallback, TextStickerView.TextCallback {
    /**
     * Indexed by the position ColorAdapter reports to onColorSelected, so its order is the order
     * shown in the colour list.
     */
    public static final int[] colors = {Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};
    public static final int[] backgroundImages = {R.drawable.collage_bg1, R.drawable.collage_bg2, R.drawable.collage_bg3, R.drawable.collage_bg4};

    public List<String> imagePaths;
    public ArrayList<LayerGroup> layouts;
    public LayerGroup currentLayout;
    public CollageAdapter layoutAdapter;
    public ArrayList<Drawables> backgrounds = new ArrayList<>();
    public ArrayList<StickerItem> stickers = new ArrayList<>();
    public RelativeLayout collageFrame, textContainer;
    public FrameLayout collageLayout;
    public DrawingView drawingView;
    public ImageView drawingImage;
    /**
     * Paired by index with the tabs array in onCreate: the i-th tab shows the i-th panel.
     */
    public int[] panels = {R.id.layout_list, R.id.background_list, R.id.color_list, R.id.sticker_list, R.id.text_panel, R.id.draw_panel};

    // The style of the last text, the start of the next one.
    public String fontName = "", bgDrawable = "0";
    public int textAlpha = 100, shadowColor = Color.parseColor("#7641b6"), shadowProgress = 5, bgColor = 0, bgAlpha = 255;
    public float textRotation = 0f;
    /**
     * When true, the next text result updates the front text view instead of adding one;
     * onActivityResult clears it on every path.
     */
    public boolean editingText = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_collage);
        // Copies the extra into a new list, so the extra must be present; a missing one throws
        // here.
        imagePaths = new ArrayList<>((ArrayList<String>) getIntent().getSerializableExtra("imageList"));
        collageFrame = findViewById(R.id.collage_frame);
        // The collage is a square as wide as the screen, and applyLayout later reads this width
        // back as the side length.
        int side = getResources().getDisplayMetrics().widthPixels;
        collageFrame.getLayoutParams().width = side;
        collageFrame.getLayoutParams().height = side;
        collageLayout = findViewById(R.id.collage_layout);
        textContainer = findViewById(R.id.text_container);
        drawingView = findViewById(R.id.drawing_view);
        drawingImage = findViewById(R.id.drawing_image);

        // The first layout with a cell for every photo, else the one with the most cells.
        layouts = readLayouts();
        // readLayouts must return at least one layout, or get(-1) throws. Example: with 3 photos
        // and layouts of 2, 4 and 6 cells, the loop stops at the 4-cell layout.
        currentLayout = layouts.get(layouts.size() - 1);
        for (LayerGroup group : layouts) {
            if (group.layers.size() >= imagePaths.size()) {
                currentLayout = group;
                break;
            }
        }
        // Photos beyond the cell count are dropped: 9 photos in a 6-cell layout show only the
        // first 6. Cells beyond the photo count keep a null name.
        for (int i = 0; i < Math.min(imagePaths.size(), currentLayout.layers.size()); i++) {
            currentLayout.layers.get(i).name = imagePaths.get(i);
        }
        currentLayout.selected = true;
        layoutAdapter = new CollageAdapter(layouts, this);
        ((RecyclerView) findViewById(R.id.layout_list)).setAdapter(layoutAdapter);
        applyLayout(currentLayout);

        for (int image : backgroundImages) {
            backgrounds.add(new Drawables(image));
        }
        ((RecyclerView) findViewById(R.id.background_list)).setAdapter(new BackgroundAdapter(this, backgrounds, "Background"));
        ((RecyclerView) findViewById(R.id.color_list)).setAdapter(new ColorAdapter(this, colors));
        try {
            // An asset listing failure leaves the sticker list empty rather than stopping the
            // screen.
            for (String name : getAssets().list("neonsticker")) {
                stickers.add(new StickerItem("neonsticker/", name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView stickerList = findViewById(R.id.sticker_list);
        stickerList.setAdapter(new CollageStickerAdapter(this, this, stickers));
        // The touched position indexes stickers, the same list the adapter was built from.
        stickerList.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerList, (view, position) -> addSticker(stickers.get(position))));

        int[] tabs = {R.id.tab_layout, R.id.tab_background, R.id.tab_color, R.id.tab_sticker, R.id.tab_text, R.id.tab_draw};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a per-iteration local so each lambda captures its own panel id.
            int panel = panels[i];
            findViewById(tabs[i]).setOnClickListener(v -> showPanel(panel));
        }
        findViewById(R.id.img_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.btn_add_text).setOnClickListener(v -> {
            hideBorders();
            AdController.getInstance().showInterstitialFlow(this, new AddMosaicListener(this));
        });
        // Edits the text touched last: a touch brings its view to the top.
        findViewById(R.id.btn_edit_text).setOnClickListener(v -> {
            // Only a text at the front is edited; if a sticker was touched last, the button does
            // nothing.
            if (textContainer.getChildAt(textContainer.getChildCount() - 1) instanceof TextStickerView) {
                AdController.getInstance().showInterstitialFlow(this, new AddTextListener(this));
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(v -> {
            Dialog dialog = openDialog(R.layout.erase_dialog);
            dialog.findViewById(R.id.txt_yes).setOnClickListener(new ClearClickListener(this, dialog));
            dialog.findViewById(R.id.txt_no).setOnClickListener(new DismissClickListener(this, dialog));
        });
        // The holder gives SaveClickListener and its callbacks a reference back to this activity.
        findViewById(R.id.btn_save).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Save this collage?")
                .setPositiveButton("Save", new SaveClickListener(new CollageSaveHolder()))
                .setNegativeButton("Cancel", null)
                .show());
    }

    /**
     * The asset is a JSON array of objects, each with a "mask" string and "cells", a list of
     * [left, top, right, bottom] fractions of the square side. Any IO or JSON error becomes an
     * IllegalStateException, which ends onCreate.
     */
    public ArrayList<LayerGroup> readLayouts() {
        ArrayList<LayerGroup> groups = new ArrayList<>();
        try (InputStream in = getAssets().open("collage/layouts.json")) {
            // The \A delimiter makes the whole stream one token; an empty asset throws
            // NoSuchElementException, which the catch below does not cover.
            JSONArray array = new JSONArray(new Scanner(in).useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                LayerGroup group = new LayerGroup();
                group.maskPath = item.getString("mask");
                JSONArray cells = item.getJSONArray("cells");
                for (int j = 0; j < cells.length(); j++) {
                    JSONArray cell = cells.getJSONArray(j);
                    OverlayLayer layer = new OverlayLayer();
                    // Cells are numbered in file order, the same order applyLayout adds their
                    // views.
                    layer.index = j;
                    layer.bounds.set((float) cell.getDouble(0), (float) cell.getDouble(1), (float) cell.getDouble(2), (float) cell.getDouble(3));
                    group.layers.add(layer);
                }
                groups.add(group);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return groups;
    }

    /** One cell per layer, showing the photo the layer names; the background shows between them. */
    public void applyLayout(LayerGroup group) {
        // Clears the previous layout's cells so switching layouts never stacks them.
        collageLayout.removeAllViews();
        int side = collageFrame.getLayoutParams().width;
        // Each cell gets 2 dp of padding on all sides, so neighbouring photos sit 4 dp apart with
        // the background visible between them.
        int gap = FilterUtils.dpToPxFromSystem(this, 2);
        for (OverlayLayer layer : group.layers) {
            ImageView cell = new ImageView(this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPadding(gap, gap, gap, gap);
            // Fractions scale by the side: with side 1080 and bounds (0, 0, 0.5, 1), the cell is
            // 540 × 1080 at margin (0, 0).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (layer.bounds.width() * side), (int) (layer.bounds.height() * side));
            params.leftMargin = (int) (layer.bounds.left * side);
            params.topMargin = (int) (layer.bounds.top * side);
            collageLayout.addView(cell, params);
            // Cells without a photo stay empty ImageViews, so the background shows through them.
            if (layer.name != null) {
                Glide.with(this).load(new File(layer.name)).into(cell);
            }
        }
    }

    /** Shows one tool; the drawing takes touches only while its panel is shown. */
    public void showPanel(int id) {
        for (int panel : panels) {
            findViewById(panel).setVisibility(panel == id ? View.VISIBLE : View.GONE);
        }
        // Leaving the draw panel copies the strokes into drawingImage before drawingView is
        // hidden, so they stay visible. The width check avoids createBitmap failing on a zero size
        // before layout.
        if (id != R.id.draw_panel && drawingView.getVisibility() == View.VISIBLE && drawingView.getWidth() > 0) {
            Bitmap drawing = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
            drawingView.draw(new Canvas(drawing));
            drawingImage.setImageBitmap(drawing);
        }
        drawingView.setVisibility(id == R.id.draw_panel ? View.VISIBLE : View.GONE);
    }

    public void addSticker(StickerItem item) {
        StickerInfo info = new StickerInfo();
        try (InputStream in = getAssets().open(item.folder + item.fileName)) {
            info.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The sticker is a 140 dp square centred in textContainer.
        int size = FilterUtils.dpToPxFromSystem(this, 140);
        info.x = (textContainer.getWidth() - size) / 2f;
        info.y = (textContainer.getHeight() - size) / 2f;
        info.width = size;
        info.height = size;
        info.colorType = "white";
        info.type = "STICKER";
        StickerView sticker = new StickerView(this);
        sticker.setComponentInfo(info);
        sticker.callback = this;
        // Clears every other border first, so only the new sticker shows one.
        hideBorders();
        textContainer.addView(sticker);
        sticker.setBorderVisibility(true);
    }

    public void hideBorders() {
        for (int i = 0; i < textContainer.getChildCount(); i++) {
            View child = textContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
            if (child instanceof StickerView) {
                ((StickerView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Besides hiding borders, switching to the layout panel flattens any visible drawing into
     * drawingImage and hides drawingView before the frame is captured.
     */
    public void prepareForSave() {
        hideBorders();
        showPanel(R.id.layout_list);
    }

    public Dialog openDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog; whether the screen closes is left to the dialog's
        // listeners.
        Dialog dialog = openDialog(R.layout.dialog_back);
        dialog.findViewById(R.id.txt_yes).setOnClickListener(new FinishClickListener(this, dialog));
        dialog.findViewById(R.id.txt_no).setOnClickListener(new CancelClickListener(this, dialog));
    }

    @Override
    public void onBackgroundSelected(int position, String name) {
        // getImage returns the resource id the Drawables item wraps; this replaces any colour
        // chosen before.
        collageLayout.setBackgroundResource(backgrounds.get(position).getImage());
    }

    @Override
    public void onColorSelected(int position) {
        collageLayout.setBackgroundColor(colors[position]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909 is the text editor's request code; a cancel or any other request also ends a pending
        // edit.
        if (resultCode != RESULT_OK || requestCode != 909) {
            editingText = false;
            return;
        }
        Bundle bundle = data.getExtras();
        TextStickerInfo info = new TextStickerInfo();
        // Keys left out fall back to the defaults here, such as a 200 dp square at (0, 0).
        info.x = bundle.getInt("X", 0);
        info.y = bundle.getInt("Y", 0);
        info.width = bundle.getInt("wi", FilterUtils.dpToPxFromSystem(this, 200));
        info.height = bundle.getInt("he", FilterUtils.dpToPxFromSystem(this, 200));
        info.text = bundle.getString("text", "");
        // The chained assignments also store the style in the fields, so the next text starts with
        // it.
        info.fontName = fontName = bundle.getString("fontName", "");
        info.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
        info.textAlpha = textAlpha = bundle.getInt("tAlpha", 100);
        info.shadowColor = shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
        info.shadowProgress = shadowProgress = bundle.getInt("shadowProg", 5);
        info.bgColor = bgColor = bundle.getInt("bgColor", 0);
        info.bgDrawable = bgDrawable = bundle.getString("bgDrawable", "0");
        info.bgAlpha = bgAlpha = bundle.getInt("bgAlpha", 255);
        info.rotation = textRotation = bundle.getFloat("rotation", 0f);
        TextStickerView textView;
        if (editingText) {
            // Editing assumes the front child is still the text checked when the edit button was
            // pressed.
            textView = (TextStickerView) textContainer.getChildAt(textContainer.getChildCount() - 1);
            editingText = false;
        } else {
            textView = new TextStickerView(this);
            textContainer.addView(textView);
            // The callback lets a touch on this text bring it to the front, which marks it as the
            // one to edit next.
            textView.textCallback = this;
        }
        textView.setTextInfo(info);
        textView.setBorderVisibility(true);
    }

    @Override
    public void onTouchDown(View view) {
        hideBorders();
        // Bringing the view to the top of textContainer also makes it the front child that the
        // edit button and onActivityResult look for.
        view.bringToFront();
    }

    /**
     * This and the remaining gesture callbacks take no action on this screen.
     */
    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    /** SaveClickListener's and CollageSaveCallback's way back to the screen. */
    public class CollageSaveHolder {
        public final PhotoCollageActivity owner = PhotoCollageActivity.this;
    }

    /**
     * Draws the collage square on the main thread, writes it as
     * Pictures/Camera for iphone - Photo/collage_TIME.jpg, then opens the share screen on it.
     */
    public class CollageTask extends AsyncTask<Void, Void, File> {
        public Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread because drawing views must happen there; the bitmap is the
            // laid-out frame with everything drawn inside it.
            bitmap = Bitmap.createBitmap(collageFrame.getWidth(), collageFrame.getHeight(), Bitmap.Config.ARGB_8888);
            collageFrame.draw(new Canvas(bitmap));
        }

        @Override
        protected File doInBackground(Void... voids) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera for iphone - Photo");
            folder.mkdirs();
            // Named by the current time in milliseconds, so successive saves get different files.
            File file = new File(folder, "collage_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                // A null result tells onPostExecute to show the failure toast instead of sharing.
                return null;
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(PhotoCollageActivity.this, "The collage could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The share screen opens through the interstitial flow, with the saved file passed to
            // ShareOpenListener.
            AdController.getInstance().showInterstitialFlow(PhotoCollageActivity.this, new ShareOpenListener(PhotoCollageActivity.this, file));
        }
    }
}
