/*
 * Runs a photo editing screen: the image named by the "img" extra is loaded from
 * FileHelper.saveDirectory, and canvasLayout stacks an overlay effect, a freehand drawing layer,
 * image stickers and text stickers over it. Each bottom-bar button hides the other tool panels and
 * flattens the drawing layer into drawImageView, while the adjust sliders drive the StyleImageView
 * directly. Camera and gallery picks go through UCrop, are copied into the save directory and
 * reopen this activity on the new file. Filtering round-trips sourceBitmap through a temp JPEG and
 * TempImageHolder, and export renders canvasLayout to a JPEG before opening the share screen.
 */
package com.syneno.livefacefiltersandeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsApplication;
import app.camera.capture.ClearDrawingClickListener;
import app.camera.capture.DismissDialogClickListener;
import app.camera.capture.DismissDialogListener;
import app.camera.capture.DisableDrawingCacheTask;
import app.camera.capture.ExitToStartListener;
import app.camera.capture.RewardedSaveDialogListener;
import app.camera.capture.PhotoFilterAdapter;
import app.ui.adapters.EffectListAdapter;
import app.camera.capture.sticker.RecyclerItemClickListener;
import app.camera.capture.sticker.StickerItem;
import app.camera.capture.sticker.TextStickerInfo;
import app.camera.capture.sticker.TextStickerView;
import app.sticker.StickerInfo;
import app.sticker.StickerView;
import app.camera.capture.storage.FileHelper;
import app.filter.util.FilterUtils;
import app.filter.util.common.TempImageHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;
import com.syneno.livefacefiltersandeditor.Comman.DrawingView;
import com.yalantis.ucrop.UCrop;

import it.chengdazhi.styleimageview.StyleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements the sticker and text sticker callbacks so touches on either kind of sticker reach
 * this activity, and the effect list callback used by the overlay strip. Request codes used with
 * startActivityForResult are 111 for the camera, 100 for the gallery, 909 for the text editor, 86
 * for the filter editor and 2 for the reopened copy of this activity, plus UCrop.REQUEST_CROP for
 * the crop screen.
 */
public class PhotoFilterEditorActivity extends AppCompatActivity implements StickerView.StickerCallback, TextStickerView.TextCallback, EffectListAdapter.EffectSelectionListener {

    /**
     * Absolute path the camera is told to write to. createCaptureIntent sets it, and
     * onActivityResult reads it back for request 111 because the file location comes from here,
     * not from the result intent.
     */
    public String capturePath;
    /**
     * Pixel size of the loaded image, filled in only when the Glide load started in onCreate
     * delivers its bitmap.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * The bitmap Glide delivered for the "img" file. The filter button writes it out for the
     * filter editor, and it stays null until the load in onCreate completes.
     */
    public Bitmap sourceBitmap;
    public RecyclerView stickerRecycler;
    /**
     * Camera or gallery image, decoded from currentFile and scaled to 500 px wide just before the
     * crop step starts.
     */
    public Bitmap currentBitmap;
    public UCrop uCrop;
    /**
     * File name under FileHelper.saveDirectory. It is first read from the "img" extra, then
     * replaced by startCrop with a fresh name that copyImageFile writes to and passes on to the
     * next instance.
     */
    public String imageName;
    public AdsApplication adsApplication;
    /**
     * One entry per file in the neonsticker assets folder, in the order AssetManager.list returns
     * them. A position in stickerRecycler is used directly as an index into this list.
     */
    public ArrayList<StickerItem> stickers = new ArrayList<>();
    public ImageView cameraSelect, exportButton, gallerySelect, effectSelect, filterSelect, adjustSelect, stickerSelect, paintSelect, textSelect, backButton;
    public StyleImageView mainImage;
    /**
     * Reference point for elapsedSeconds. It is set in onCreate and reset only by the filter
     * button's 30-second branch.
     */
    public Date startDate;
    public Date lastClickDate;
    /**
     * Image file the crop starts from. It is set from capturePath for the camera and from the
     * picked URI for the gallery.
     */
    public File currentFile;
    public RelativeLayout canvasLayout, stickerCloseLayout, mainOpacityLayout, brightnessLayout, contrastLayout;
    public RelativeLayout saturationLayout, opacityLayout, mainOpacityCloseLayout, saturationCloseLayout, contrastCloseLayout;
    public RelativeLayout brightnessCloseLayout, drawingStrokeLayout;
    public LinearLayout cameraButton, galleryButton, filterButton, adjustButton, textButton, stickerButton, effectButton, paintButton;
    public LinearLayout drawingLayout, drawingColorButton, drawingStrokeButton, undoButton, redoButton, eraseButton;
    public LinearLayout rotateButton, opacityButton, brightnessButton, contrastButton, saturationButton, adjustLayout;
    public ImageView drawImageView, overlayImage,strokeCloseButton;
    /**
     * Rotation of the last text sticker result, sent back to the text editor. It is not the image
     * rotation, which is kept only in the views' own rotation property.
     */
    public float rotation = 0;
    public CustomTextView removeOverlayText;
    public RecyclerView effectRecycler;
    public SeekBar mainImageAlphaSeekBar, overlaySeekBar;
    public DiscreteSeekBar saturationSeekBar, brightnessSeekBar, contrastSeekBar;
    /**
     * Style of the last text editor result. onActivityResult updates these for request 909, and
     * the text button sends them out again, so a new text starts with the previous look.
     */
    public String bgDrawable = "0";
    public int bgAlpha = 0, bgColor = 0;
    public int shadowColor = Color.BLACK;
    public int shadowProgress = 0;
    public boolean editingText = false;
    /**
     * Time since startDate, recomputed and logged on each tool button press. Only the filter
     * button compares elapsedSeconds against 30.
     */
    public long elapsedSeconds;
    public long elapsedMillis;
    /**
     * Recreated by every showSavingDialog call, so a later dismiss acts on the most recent dialog.
     */
    public ProgressDialog savingDialog;
    /**
     * Temp JPEG written by TempSaveTask. onResume deletes it when the activity comes back to the
     * front.
     */
    public File tempFile;
    public SeekBar strokeSeekBar;
    public DrawingView drawingView;
    /**
     * Drawables shown in the effect strip. EffectListAdapter receives this array together with the
     * activity as its selection listener.
     */
    public int[] overlayResIds = {R.drawable.overlay01,R.drawable.overlay02,R.drawable.overlay03,R.drawable.overlay04,R.drawable.overlay05,R.drawable.overlay06,R.drawable.overlay07,R.drawable.overlay08,R.drawable.overlay09,
            R.drawable.overlay10,R.drawable.overlay11};
    /**
     * Defaults for the first text sticker of a session. Each text editor result overwrites them.
     */
    public String fontName = "";
    public int paintColor = Color.WHITE;
    public int textAlpha = 100;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_filter_editor);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adsApplication = (AdsApplication) getApplication();
        // Starts the clock that the tool buttons measure elapsedSeconds against.
        startDate = new Date();

        // Name of a file inside FileHelper.saveDirectory. It is concatenated directly onto that
        // directory string, so the directory value must end with a separator.
        imageName = getIntent().getStringExtra("img");
        // Loads asynchronously with both Glide caches turned off, so the file on disk is decoded
        // afresh rather than served from an earlier load of the same path. The callback writes to
        // mainImage, which is bound further down in this method. The callback cannot run before
        // then, because a disk decode is delivered back to the main thread after onCreate returns.
        // sourceBitmap, imageWidth and imageHeight stay unset until this callback has run.
        Glide.with(this).asBitmap().load(FileHelper.saveDirectory+imageName).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {

                Bitmap imageBitmap = (Bitmap) resource;
                mainImage.setImageBitmap(imageBitmap);
                sourceBitmap = imageBitmap;

                imageWidth = sourceBitmap.getWidth();
                imageHeight = sourceBitmap.getHeight();

            }
        });

        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // View lookups. The Glide callback above and every listener below depend on these fields
        // being set in this block.
        canvasLayout = (RelativeLayout) findViewById(R.id.Rl_Layout);
        mainImage = (StyleImageView) findViewById(R.id.ivimg);
        drawingView = (DrawingView) findViewById(R.id.main_drawing_view);
        overlayImage = (ImageView) findViewById(R.id.imageoverlay);
        drawImageView = (ImageView) findViewById(R.id.ivDrawImage);
        strokeCloseButton = (ImageView) findViewById(R.id.img_strokeclose);
        adjustLayout = (LinearLayout) findViewById(R.id.adjust_layout);
        drawingLayout = (LinearLayout) findViewById(R.id.rlDrawingView);
        exportButton = (ImageView) findViewById(R.id.btn_photoexport);
        cameraButton = (LinearLayout) findViewById(R.id.btn_camera);
        galleryButton = (LinearLayout) findViewById(R.id.btn_gallery);
        filterButton = (LinearLayout) findViewById(R.id.btn_filter);
        effectButton = (LinearLayout) findViewById(R.id.btn_effect);
        adjustButton = (LinearLayout) findViewById(R.id.btn_adjust);
        stickerButton = (LinearLayout) findViewById(R.id.btn_sticker);
        textButton = (LinearLayout) findViewById(R.id.btn_text);
        paintButton = (LinearLayout) findViewById(R.id.btn_paint);
        drawingColorButton = (LinearLayout) findViewById(R.id.btn_drawingcolor);
        drawingStrokeButton = (LinearLayout) findViewById(R.id.btn_drawingstroke);
        undoButton = (LinearLayout) findViewById(R.id.btn_drawingundo);
        redoButton = (LinearLayout) findViewById(R.id.btn_drawingredo);
        eraseButton = (LinearLayout) findViewById(R.id.btn_drawingerase);
        cameraSelect = (ImageView) findViewById(R.id.camera_select);
        gallerySelect = (ImageView) findViewById(R.id.gallery_select);
        filterSelect = (ImageView) findViewById(R.id.filter_select);
        effectSelect = (ImageView) findViewById(R.id.effect_select);
        adjustSelect = (ImageView) findViewById(R.id.adjust_select);
        stickerSelect = (ImageView) findViewById(R.id.sticker_select);
        textSelect = (ImageView) findViewById(R.id.text_select);
        paintSelect = (ImageView) findViewById(R.id.paint_select);
        rotateButton = (LinearLayout) findViewById(R.id.btn_rotate);
        opacityButton = (LinearLayout) findViewById(R.id.btn_opacity);
        brightnessButton = (LinearLayout) findViewById(R.id.btn_brightness);
        contrastButton = (LinearLayout) findViewById(R.id.btn_contrast);
        saturationButton = (LinearLayout) findViewById(R.id.btn_situration);
        removeOverlayText = (CustomTextView) findViewById(R.id.txtremoveoverlay);
        drawingStrokeLayout = (RelativeLayout) findViewById(R.id.seekbardrawingstroke);
        mainOpacityLayout = (RelativeLayout) findViewById(R.id.seekbarmainopacitylayout);
        stickerCloseLayout = (RelativeLayout) findViewById(R.id.stickerclose);
        mainOpacityCloseLayout = (RelativeLayout) findViewById(R.id.seekbarmainimgopacityclose);
        saturationLayout = (RelativeLayout) findViewById(R.id.seekbarsaturationlayout);
        contrastLayout = (RelativeLayout) findViewById(R.id.seekbarcontrastlayout);
        brightnessLayout = (RelativeLayout) findViewById(R.id.seekbarbrightnesslayout);
        opacityLayout = (RelativeLayout) findViewById(R.id.seekbaropacitylayout);
        saturationCloseLayout = (RelativeLayout) findViewById(R.id.seekbarsaturationclose);
        contrastCloseLayout = (RelativeLayout) findViewById(R.id.seekbarcontrastclose);
        brightnessCloseLayout = (RelativeLayout) findViewById(R.id.seekbarbrightnessclose);

        effectRecycler = (RecyclerView) findViewById(R.id.effectrecycler);
        // The adapter gets the overlay drawables and this activity as its listener, so a tap on an
        // effect comes back through the EffectSelectionListener method.
        EffectListAdapter effectListAdapter = new EffectListAdapter(overlayResIds, this);
        effectRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setAdapter(effectListAdapter);

        stickerRecycler = (RecyclerView) findViewById(R.id.stickerrecycler);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        try {
            // Lists the asset file names under neonsticker. Each name becomes a StickerItem with
            // the prefix "neonsticker/", so folder + fileName forms the asset path opened on tap.
            // If the listing throws, no adapter is set and the strip stays empty.
            String[] Files = getApplicationContext().getResources().getAssets().list("neonsticker");
            if (Files != null) {
                for (String file : Files) {
                    stickers.add(new StickerItem("neonsticker/", file));
                }
                stickerRecycler.setAdapter(new PhotoFilterAdapter(this, getApplicationContext(), stickers));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        strokeSeekBar = (SeekBar) this.findViewById(R.id.strokeseekbar);
        // The stroke range is 0 to 50, and the thumb starts at 10. setProgress runs before the
        // listener is attached, so it moves only the thumb, and DrawingView keeps its own initial
        // width until the user drags.
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PhotoFilterEditorActivity.this.drawingView.setPaintStrokeWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        saturationSeekBar = (DiscreteSeekBar) findViewById(R.id.seekbarSaturation);
        // The thumb starts at 115, which SaturationListener reads as a saturation of 1.15 once the
        // bar moves.
        saturationSeekBar.setProgress(115);
        saturationSeekBar.setOnProgressChangeListener(new SaturationListener());
        contrastSeekBar = (DiscreteSeekBar) findViewById(R.id.seekbarContrast);
        // Like saturation, this initial value is set before the listener exists, so it only
        // positions the thumb, at the progress that the listener maps back to that contrast.
        contrastSeekBar.setProgress((int) (mainImage.getContrast() * 100.0F));
        contrastSeekBar.setOnProgressChangeListener(new ContrastListener());
        brightnessSeekBar = (DiscreteSeekBar) findViewById(R.id.seekbarBrightness);
        // The thumb starts at 255 plus the current brightness, the progress that the listener
        // maps back to that brightness. The listener only reads progress after the user moves
        // the bar.
        brightnessSeekBar.setProgress(255 + mainImage.getBrightness());
        brightnessSeekBar.setOnProgressChangeListener(new BrightnessListener());
        mainImageAlphaSeekBar = (SeekBar) this.findViewById(R.id.overlaymainimgseekbar);
        // Starts fully opaque, because progress 100 maps to alpha 255 in the listener below.
        mainImageAlphaSeekBar.setProgress(100);
        mainImageAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts percent to a 0 to 255 alpha with integer division. For example, 50
                // gives 50 * 255 / 100 = 127, and 100 gives 255.
                PhotoFilterEditorActivity.this.mainImage.setAlpha((seekBar.getProgress() * 255) / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        overlaySeekBar = (SeekBar) this.findViewById(R.id.overlayseekbar);
        // The thumb starts at 50 without touching the overlay's alpha. The first drag sets the
        // alpha through the same percent-to-255 conversion as the main image.
        overlaySeekBar.setProgress(50);
        overlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PhotoFilterEditorActivity.this.overlayImage.setAlpha((seekBar.getProgress() * 255) / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A tap on a sticker cell decodes that asset into a bitmap and drops it onto the canvas
        // through addSticker. If opening the asset fails, the canvas is left unchanged.
        stickerRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, stickerRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    addSticker(BitmapFactory.decodeStream(getAssets().open(stickers.get(position).folder + stickers.get(position).fileName)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Every tool button does the same elapsed-time bookkeeping. For example, with
                // startDate at t and the click at t + 45,300 ms, elapsedMillis is 45300 and
                // elapsedSeconds is 45.
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                // Marks the camera tool as selected and hides every panel, including the live
                // drawing view. Strokes drawn so far stay visible through the snapshot below.
                cameraSelect.setVisibility(View.VISIBLE);
                gallerySelect.setVisibility(View.GONE);
                filterSelect.setVisibility(View.GONE);
                effectSelect.setVisibility(View.GONE);
                adjustSelect.setVisibility(View.GONE);
                stickerSelect.setVisibility(View.GONE);
                textSelect.setVisibility(View.GONE);
                paintSelect.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);

                mainOpacityLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                stickerRecycler.setVisibility(View.GONE);
                stickerCloseLayout.setVisibility(View.GONE);

                drawingLayout.setVisibility(View.GONE);
                drawingStrokeLayout.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);

                // Width and height keep their last layout values after GONE, so this check passes
                // once the drawing view has been laid out at least once. The drawing cache is
                // rendered at that size and turned into a bitmap for drawImageView, which stands
                // in for the hidden live layer. Every tool button repeats this same block.
                if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                    drawImageView.setVisibility(View.VISIBLE);
                    drawingView.setDrawingCacheEnabled(true);
                    drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                    drawingView.buildDrawingCache();
                    Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                    drawImageView.setImageBitmap(pb);
                }

                try {
                    // createCaptureIntent records capturePath before the camera starts. It throws
                    // IOException when the public Downloads directory is missing, and then nothing
                    // is launched. Request 111 starts only if some app handles the capture action.
                    Intent takePictureIntent = createCaptureIntent();
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, 111);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same panel reset as the camera button, with the gallery marker shown instead.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                cameraSelect.setVisibility(View.GONE);
                gallerySelect.setVisibility(View.VISIBLE);
                filterSelect.setVisibility(View.GONE);
                effectSelect.setVisibility(View.GONE);
                adjustSelect.setVisibility(View.GONE);
                stickerSelect.setVisibility(View.GONE);
                textSelect.setVisibility(View.GONE);
                paintSelect.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);
                mainOpacityLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                stickerRecycler.setVisibility(View.GONE);
                stickerCloseLayout.setVisibility(View.GONE);

                drawingLayout.setVisibility(View.GONE);
                drawingStrokeLayout.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);

                if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                    drawImageView.setVisibility(View.VISIBLE);
                    drawingView.setDrawingCacheEnabled(true);
                    drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                    drawingView.buildDrawingCache();
                    Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                    drawImageView.setImageBitmap(pb);
                }

                // Picks from the shared image collection. The chooser result comes back as request
                // 100, and onActivityResult resolves its URI to a File through FileHelper.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 100);
            }
        });
        // Opens the filter editor. Unlike the other tool buttons, this handler has no toggle, and
        // it also decides whether to restart the elapsed-time clock.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                long diffInSec = elapsedSeconds;
                cameraSelect.setVisibility(View.GONE);
                gallerySelect.setVisibility(View.GONE);
                filterSelect.setVisibility(View.VISIBLE);
                effectSelect.setVisibility(View.GONE);
                adjustSelect.setVisibility(View.GONE);
                stickerSelect.setVisibility(View.GONE);
                textSelect.setVisibility(View.GONE);
                paintSelect.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);

                mainOpacityLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                stickerCloseLayout.setVisibility(View.GONE);

                drawingLayout.setVisibility(View.GONE);
                drawingStrokeLayout.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);

                int width = drawingView.getWidth();

                // Both branches snapshot the drawing and save sourceBitmap for the filter screen. Only
                // the 30-second branch restarts the timer, so elapsedSeconds counts from the last
                // filter open that came at least 30 seconds after the previous reset.
                if (diffInSec >= 30) {
                    if (width > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }

                    showSavingDialog();
                    // The saving dialog goes up before TempSaveTask writes the file. The task
                    // dismisses it after it has launched the filter editor.
                    new TempSaveTask().execute(new Bitmap[]{sourceBitmap});
                    startDate = new Date();
                } else {

                    if (width > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }

                    showSavingDialog();
                    new TempSaveTask().execute(new Bitmap[]{sourceBitmap});
                }
            }
        });
        effectButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);

                // Effect is a toggle. A press while the strip is open closes it and clears every
                // selection marker. Otherwise the press opens the strip together with the overlay
                // opacity slider.
                if (effectRecycler.getVisibility() == View.GONE) {
                    effectRecycler.setVisibility(View.VISIBLE);
                    opacityLayout.setVisibility(View.VISIBLE);
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.VISIBLE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);

                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                } else {

                    // Closing branch: every panel and marker goes GONE, including effectSelect,
                    // and the drawing is still flattened into drawImageView.
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);

                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                }
            }
        });

        // Adjust is a toggle keyed on adjustLayout. The first press shows the row of adjust
        // buttons, and the second hides the row along with every slider panel opened from it.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                if (adjustLayout.getVisibility() == View.GONE) {
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.VISIBLE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.VISIBLE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);

                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                } else {
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                }
            }
        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                // Sticker is a toggle keyed on the sticker strip. Opening shows the strip and its
                // close control. stickerCloseLayout's handler hides those two views plus the
                // marker without touching other panels.
                if (stickerRecycler.getVisibility() == View.GONE) {
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.VISIBLE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);

                    stickerRecycler.setVisibility(View.VISIBLE);
                    stickerCloseLayout.setVisibility(View.VISIBLE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                } else {
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                }
            }
        });

        // Text has no toggle. Every press resets the panels and opens the text editor for a new
        // text.
        textButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                cameraSelect.setVisibility(View.GONE);
                gallerySelect.setVisibility(View.GONE);
                filterSelect.setVisibility(View.GONE);
                effectSelect.setVisibility(View.GONE);
                adjustSelect.setVisibility(View.GONE);
                stickerSelect.setVisibility(View.GONE);
                textSelect.setVisibility(View.VISIBLE);
                paintSelect.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);

                mainOpacityLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                stickerRecycler.setVisibility(View.GONE);
                stickerCloseLayout.setVisibility(View.GONE);

                drawingLayout.setVisibility(View.GONE);
                drawingStrokeLayout.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);

                if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                    drawImageView.setVisibility(View.VISIBLE);
                    drawingView.setDrawingCacheEnabled(true);
                    drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                    drawingView.buildDrawingCache();
                    Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                    drawImageView.setImageBitmap(pb);
                }

                // Clears the selection borders on all stickers before leaving for the text editor.
                hideBorders();

                Intent intent = new Intent(PhotoFilterEditorActivity.this, TextActivity.class);
                Bundle bundle = new Bundle();
                // Suggests a 200 dp square box centred on the canvas. For example, with a 1080 px
                // wide canvas and 100 dp converting to 300 px, X = 540 - 300 = 240, and the box
                // spans 240 to 840.
                bundle.putInt("X", canvasLayout.getWidth() / 2 - FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 100));
                bundle.putInt("Y", canvasLayout.getHeight() / 2 - FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 100));
                bundle.putInt("wi", FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 200));
                bundle.putInt("he", FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 200));
                // "text" is empty because this button always starts a new text. The style extras
                // that follow come from the last result or from the field defaults. The result
                // returns as request 909.
                bundle.putString("text", "");
                bundle.putString("fontName", fontName);
                bundle.putInt("tAlpha", textAlpha);
                bundle.putInt("shadowColor", shadowColor);
                bundle.putInt("shadowProg", shadowProgress);
                bundle.putString("bgDrawable", bgDrawable);
                bundle.putInt("bgColor", bgColor);
                bundle.putInt("bgAlpha", bgAlpha);
                bundle.putFloat("rotation", rotation);
                bundle.putString("view", "mosaic");
                intent.putExtras(bundle);
                startActivityForResult(intent, 909);
            }
        });
        paintButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                lastClickDate = new Date();
                long diff = lastClickDate.getTime() - startDate.getTime();
                elapsedMillis = diff;
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
                Log.w("msgt", "diffInSec " + elapsedSeconds);
                // Paint is a toggle on the paint tool row. Opening shows the tool row and the live
                // drawingView so strokes can be added, and closing hides both. Either way, the
                // snapshot block refreshes drawImageView from the current drawing.
                if (drawingLayout.getVisibility() == View.GONE) {
                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.VISIBLE);
                    adjustLayout.setVisibility(View.GONE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.VISIBLE);
                    drawingView.setVisibility(View.VISIBLE);
                    drawingStrokeLayout.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                } else {

                    cameraSelect.setVisibility(View.GONE);
                    gallerySelect.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    effectSelect.setVisibility(View.GONE);
                    adjustSelect.setVisibility(View.GONE);
                    stickerSelect.setVisibility(View.GONE);
                    textSelect.setVisibility(View.GONE);
                    paintSelect.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    effectRecycler.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);

                    mainOpacityLayout.setVisibility(View.GONE);
                    saturationLayout.setVisibility(View.GONE);
                    contrastLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    stickerRecycler.setVisibility(View.GONE);
                    stickerCloseLayout.setVisibility(View.GONE);

                    drawingLayout.setVisibility(View.GONE);
                    drawingView.setVisibility(View.GONE);
                    drawingStrokeLayout.setVisibility(View.GONE);

                    if (drawingView.getWidth() > 0 || drawingView.getHeight() > 0) {
                        drawImageView.setVisibility(View.VISIBLE);
                        drawingView.setDrawingCacheEnabled(true);
                        drawingView.layout(0, 0, drawingView.getWidth(), drawingView.getHeight());
                        drawingView.buildDrawingCache();
                        Bitmap pb = Bitmap.createBitmap(drawingView.getDrawingCache());
                        drawImageView.setImageBitmap(pb);
                    }
                }
            }
        });

        drawingColorButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view2) {
                // The colour picker starts at the last chosen colour. OK stores the new colour in
                // paintColor and applies it to DrawingView, and cancel changes nothing.
                new AmbilWarnaDialog(PhotoFilterEditorActivity.this, PhotoFilterEditorActivity.this.paintColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        PhotoFilterEditorActivity.this.paintColor = color;
                        PhotoFilterEditorActivity.this.drawingView.setPaintColor(color);
                    }
                }).show();
            }
        });
        drawingStrokeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Swaps between the paint tool row and the stroke-width slider, so only one of the
                // two is shown at a time.
                if (drawingStrokeLayout.getVisibility() == View.GONE) {
                    drawingStrokeLayout.setVisibility(View.VISIBLE);
                    drawingLayout.setVisibility(View.GONE);
                } else {
                    drawingStrokeLayout.setVisibility(View.GONE);
                    drawingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Move the last stroke and its paint onto the redo stacks
                if (drawingView.paths.size() > 0) {
                    ArrayList<Path> paths = drawingView.paths;
                    // paths and paints are handled as parallel lists, so both are popped from the
                    // end in the same step. This keeps undonePaths and undonePaints aligned for a
                    // later redo. Undo with no strokes does nothing.
                    drawingView.undonePaths.add(paths.remove(paths.size() - 1));
                    ArrayList<Paint> paints = drawingView.paints;
                    drawingView.undonePaints.add(paints.remove(paints.size() - 1));
                    drawingView.invalidate();
                }
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Bring the last undone stroke and its paint back
                if (drawingView.undonePaths.size() > 0) {
                    ArrayList<Path> undonePaths = drawingView.undonePaths;
                    // Mirrors undo: a redo right after an undo restores the same Path with the
                    // same Paint, and does nothing if nothing was undone.
                    drawingView.paths.add(undonePaths.remove(undonePaths.size() - 1));
                    ArrayList<Paint> undonePaints = drawingView.undonePaints;
                    drawingView.paints.add(undonePaints.remove(undonePaints.size() - 1));
                    drawingView.invalidate();
                }
            }
        });

        eraseButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // Confirmation before clearing the drawing. No dismisses through
                // DismissDialogClickListener, and Yes goes through ClearDrawingClickListener,
                // which receives this activity and the dialog.
                Dialog dialog = new Dialog(PhotoFilterEditorActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.erase_dialog);
                CustomTextView btn_yes, btn_no;
                btn_yes = (CustomTextView) dialog.findViewById(R.id.txt_yes);
                btn_no = (CustomTextView) dialog.findViewById(R.id.txt_no);
                btn_no.setOnClickListener(new DismissDialogClickListener(PhotoFilterEditorActivity.this, dialog));
                btn_yes.setOnClickListener(new ClearDrawingClickListener(PhotoFilterEditorActivity.this, dialog));

                dialog.show();
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotates the views, not the bitmaps, by 90 degrees per press. The overlay is
                // turned together with the main image so the two stay aligned.
                mainImage.setRotation(mainImage.getRotation() + 90);
                overlayImage.setRotation(overlayImage.getRotation() + 90);
            }
        });
        opacityButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each adjust button swaps the adjust row for one slider panel. The matching close
                // control brings the row back.
                mainOpacityLayout.setVisibility(View.VISIBLE);
                adjustLayout.setVisibility(View.GONE);
            }
        });
        brightnessButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
            }
        });
        contrastButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.VISIBLE);
            }
        });
        saturationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.VISIBLE);
            }
        });
        mainOpacityCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.VISIBLE);
                mainOpacityLayout.setVisibility(View.GONE);
            }
        });
        // The saturation, contrast and brightness close controls share one body that hides all
        // four slider panels, so it makes no difference which panel was open.
        saturationCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.VISIBLE);
                mainOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
            }
        });
        contrastCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.VISIBLE);
                mainOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
            }
        });
        brightnessCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adjustLayout.setVisibility(View.VISIBLE);
                mainOpacityLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                saturationLayout.setVisibility(View.GONE);
            }
        });

        removeOverlayText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears only the overlay picture. overlaySeekBar and the view's alpha keep their
                // values for the next effect.
                overlayImage.setImageBitmap(null);
            }
        });

        stickerCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hides the sticker strip, its close control and the sticker marker. Stickers
                // already placed on the canvas stay where they are.
                stickerRecycler.setVisibility(View.GONE);
                stickerCloseLayout.setVisibility(View.GONE);
                stickerSelect.setVisibility(View.GONE);
            }
        });
        strokeCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returns from the stroke-width slider to the paint tool row. The chosen width
                // remains in effect on DrawingView.
                drawingStrokeLayout.setVisibility(View.GONE);
                drawingLayout.setVisibility(View.VISIBLE);
            }
        });

        // The anonymous listener extends AdDialogClickListener, so inside onClick "this" is that
        // listener. RewardedSaveDialogListener receives it, with its activity field, as its handle
        // back to this screen. The dialog offers only a positive button.
        exportButton.setOnClickListener(new AdDialogClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoFilterEditorActivity.this);
                builder.setTitle("Want to Save Edited Photo? ");
                builder.setMessage("Please watch the rewarded ads video and save your photo free.");
                builder.setPositiveButton("Yes! save photo", new RewardedSaveDialogListener(this));
                builder.show();
            }
        });

    }

    /**
     * The export button's listener. The save chain that its dialog starts reaches the activity
     * through it.
     */
    public abstract class AdDialogClickListener implements View.OnClickListener {
        public final PhotoFilterEditorActivity activity = PhotoFilterEditorActivity.this;
    }

    public class SaturationListener implements DiscreteSeekBar.OnProgressChangeListener {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
            // Each change first switches the StyleImageView to mode 0 and redraws, then sets
            // saturation to progress / 100 and redraws again. For example, 115 gives 1.15 and 0
            // gives 0.
            mainImage.setMode(0).updateStyle();
            mainImage.setSaturation((float) progress / 100).updateStyle();
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }

    public class ContrastListener implements DiscreteSeekBar.OnProgressChangeListener {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
            // Float division, so 150 becomes 1.5 instead of truncating to 1. This is the inverse
            // of the getContrast() * 100 used to place the thumb in onCreate.
            mainImage.setContrast((float) progress / 100).updateStyle();
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }

    public class BrightnessListener implements DiscreteSeekBar.OnProgressChangeListener {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
            // Shifts progress down by 255, so 255 is the neutral point. For example, 300 gives +45
            // and 200 gives -55, the inverse of the 255 + brightness used for the starting thumb.
            mainImage.setBrightness(progress - 255).updateStyle();
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }

    /**
     * Places a 140 dp square sticker centred in canvasLayout, with x and y at the canvas centre
     * minus 70 dp. The StickerView is added last, so it draws above the existing children. It
     * starts with its border shown, and this activity receives its touch callbacks.
     */
    public void addSticker(Bitmap sticker) {
        StickerInfo sticker_obj = new StickerInfo();
        sticker_obj.x = canvasLayout.getWidth() / 2 - FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 70);
        sticker_obj.y = canvasLayout.getHeight() / 2 - FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 70);
        sticker_obj.width = FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 140);
        sticker_obj.height = FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 140);
        sticker_obj.rotation = 0.0F;
        sticker_obj.bitmap = sticker;
        sticker_obj.colorType = "white";
        sticker_obj.type = "STICKER";
        StickerView stickerView = new StickerView(this);
        stickerView.setComponentInfo(sticker_obj);
        canvasLayout.addView(stickerView);
        stickerView.listener = this;
        stickerView.setBorderVisibility(true);
    }

    /**
     * Renders canvasLayout into an ARGB_8888 bitmap and saves it as a JPEG. With no measured
     * height yet, the view is measured and laid out at the origin first. Otherwise it is re-laid
     * out at its current bounds before drawing. A failed render leaves b null.
     */
    public void saveScreenshot() {

        View root = canvasLayout;
        Bitmap b = null;

        try {
            if (root.getMeasuredHeight() <= 0) {
                root.measure(-2, -2);
                b = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                root.draw(c);
            } else {
                b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
                root.draw(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            b = null;
        }

        try {
            Random random = new Random();
            // nextInt(4000001) returns 0 to 4,000,000, so the number in the name lies between
            // 1,000,000 and 5,000,000, for example photox_2345678.jpg.
            int randomint = random.nextInt(4000000 + 1) + 1000000;
            String imgID = "photox_" + randomint;
            saveBitmap(b, imgID + ".jpg", Bitmap.CompressFormat.JPEG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses at quality 100 into memory, then writes the bytes to a file named id in a fixed
     * subfolder of the public Pictures directory, creating the folder first. On success it
     * dismisses the saving dialog, opens MyPhotoShareActivity with the full path in "FinalURI",
     * finishes this screen and returns the file path. A NullPointerException returns an empty
     * string instead.
     */
    public String saveBitmap(Bitmap bitmap, String id, Bitmap.CompressFormat format) {
        String filename = "";
        try {
            filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(format, 100, bytes);
            File path = new File(filename + "/Camera for iphone - Photo/");
            if (!path.exists())
                path.mkdirs();
            File f = new File(path, id);
            try {
                f.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            FileOutputStream fo = null;
            try {
                fo = new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (savingDialog.isShowing()) {
                    savingDialog.dismiss();
                }
                Intent intent = new Intent(this, MyPhotoShareActivity.class);
                intent.putExtra("FinalURI", filename + "/Camera for iphone - Photo/" + id);
                startActivity(intent);
                // finish runs right after the share screen starts, so this editor is not in the
                // back stack behind it.
                finish();
                return f.getPath().toString();
            } catch (NullPointerException e) {
                Log.e("error", "SAve to disk");
                return "";
            }
        } catch (NullPointerException e) {
            Log.e("error", "SAve to disk");
            return "";
        }
    }

    /**
     * Picks a new imageName of "image", the current milliseconds and ".png" for copyImageFile to
     * use. The crop writes into a single cache file, SampleCropImage.png, which each crop
     * overwrites. UCrop reports back through onActivityResult with UCrop.REQUEST_CROP. Any
     * exception is dropped, and then no crop starts.
     */
    public void startCrop(Uri source) {
        Uri destination;
        try {

            File saveFolder = new File(FileHelper.saveDirectory);
            if (!saveFolder.exists()) {
                saveFolder.mkdirs();
            }

            Calendar c = Calendar.getInstance();
            imageName = "image" + c.getTimeInMillis() + ".png";

            destination = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
            uCrop = UCrop.of(source, destination);

            uCrop.start(this);

        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This first block reacts to each successful request code. The blocks after it handle crop
        // errors, then the follow-up steps for text, camera and gallery. The order matters:
        // currentFile is set here before the later block decodes it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The camera wrote to capturePath, so the media scan and currentFile come from
                // that path rather than from the result intent.
                if (!TextUtils.isEmpty(capturePath)) {
                    Uri contentUri = Uri.fromFile(new File(capturePath));
                    mediaScanIntent.setData(contentUri);
                    this.sendBroadcast(mediaScanIntent);
                }

                currentFile = new File(capturePath);
            } else if (requestCode == 100) {
                try {
                    // Gallery result: the picked content URI is turned into a local File that the
                    // crop step can read.
                    currentFile = FileHelper.getFileFromUri(this, data.getData());

                    Glide.with(getApplicationContext()).asBitmap().load(currentFile).into(new SimpleTarget(500, 500) {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {

                            Bitmap imageBitmap = (Bitmap) resource;

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {


                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    String msg = "Error";
                    // Only file-scheme outputs are copied, because copyImageFile reads the URI's
                    // path directly. Any other scheme shows an "Error" toast. The destination
                    // chosen in startCrop is a file URI.
                    if (!resultUri.getScheme().equals("file")) {
                        Toast.makeText(PhotoFilterEditorActivity.this, msg, Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            copyImageFile(resultUri);
                        } catch (Exception e) {
                            msg = e.getMessage();
                            Toast.makeText(PhotoFilterEditorActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(PhotoFilterEditorActivity.this, "Crop", Toast.LENGTH_LONG).show();

                }


            } else if (requestCode == 2) {
                // The reopened editor's own result is only logged.
                Log.w("msg", "requestCode 2");

            }

        }

        // Checked separately from the OK block. When UCrop carries no error object, the toast just
        // says "Error".
        if (resultCode == UCrop.RESULT_ERROR) {
            String cropMessage = "Error";

            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropMessage = cropError.getMessage();
            }

            Toast.makeText(PhotoFilterEditorActivity.this, cropMessage, Toast.LENGTH_LONG).show();

        }

        // Text editor result. The sticker is built from the returned extras, with a fallback for
        // each missing key. The style keys are also copied into the activity fields, so the next
        // text button press opens with this style.
        if (resultCode == RESULT_OK && requestCode == 909) {
            try {

                Bundle bundle = data.getExtras();

                TextStickerInfo textStickerInfo = new TextStickerInfo();

                textStickerInfo.x = bundle.getInt("X", 0);
                textStickerInfo.y = bundle.getInt("Y", 0);
                textStickerInfo.width = bundle.getInt("wi", FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 200));
                textStickerInfo.height = bundle.getInt("he", FilterUtils.dpToPxFromSystem(PhotoFilterEditorActivity.this, 200));
                textStickerInfo.text = bundle.getString("text", "");
                textStickerInfo.fontName = bundle.getString("fontName", "");
                textStickerInfo.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                textStickerInfo.textAlpha = bundle.getInt("tAlpha", 100);
                textStickerInfo.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                textStickerInfo.shadowProgress = bundle.getInt("shadowProg", 5);
                textStickerInfo.bgColor = bundle.getInt("bgColor", 0);
                textStickerInfo.bgDrawable = bundle.getString("bgDrawable", "0");
                textStickerInfo.bgAlpha = bundle.getInt("bgAlpha", 255);
                textStickerInfo.rotation = bundle.getFloat("rotation", 0f);
                textStickerInfo.fieldTwo = bundle.getString("field_two", "");

                fontName = bundle.getString("fontName", "");

                bundle.getInt("tColor", Color.parseColor("#4149b6"));
                shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                shadowProgress = bundle.getInt("shadowProg", 0);
                textAlpha = bundle.getInt("tAlpha", 100);
                bgDrawable = bundle.getString("bgDrawable", "0");
                bgAlpha = bundle.getInt("bgAlpha", 255);
                rotation = bundle.getFloat("rotation", 0f);
                bgColor = bundle.getInt("bgColor", 0);

                // With editingText set, the last child of canvasLayout is taken to be the text
                // sticker being edited and is updated in place. Otherwise a new TextStickerView is
                // appended above everything else, with its border shown and this activity as its
                // text callback. Any exception here, including a failed cast, is only logged.
                if (editingText) {
                    ((TextStickerView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setTextInfo(textStickerInfo);
                    ((TextStickerView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setBorderVisibility(true);
                    editingText = false;
                } else {
                    TextStickerView textStickerView = new TextStickerView(PhotoFilterEditorActivity.this);

                    canvasLayout.addView(textStickerView);

                    textStickerView.setTextInfo(textStickerInfo);
                    textStickerView.textCallback = this;
                    textStickerView.setBorderVisibility(true);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 111)) {
            // Only a camera or gallery pick goes on to the crop.

            try {

                // Decodes the full file and scales it to 500 px wide, keeping the aspect ratio.
                // For example, a 2000 x 1500 image gives ratio 0.25 and a 500 x 375 result. The
                // crop itself starts from currentFile on disk.
                currentBitmap = BitmapFactory.decodeFile(currentFile.getAbsolutePath());

                double ratio = 500.0 / (double) currentBitmap.getWidth();

                currentBitmap = Bitmap.createScaledBitmap(currentBitmap, 500, (int) (ratio * currentBitmap.getHeight()), true);
                Matrix matrix = new Matrix();
                matrix.postRotate(0);

                Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);

                startCrop(Uri.fromFile(currentFile));


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Copies UCrop's output file byte for byte to FileHelper.saveDirectory/imageName, deleting any
     * older file first. It asks the media scanner to index the app's files directory and the copy.
     * It then starts a new instance of this activity, request 2, with the name in "img", and that
     * instance's onCreate loads the file. This instance is not finished. An IOException goes back
     * to onActivityResult, which toasts its message.
     */
    public final void copyImageFile(Uri resultUri) throws IOException {


        File cropedFile = new File(FileHelper.saveDirectory, imageName);
        if (cropedFile.exists()) {
            cropedFile.delete();
        }

        FileInputStream inChannel = new FileInputStream(new File(resultUri.getPath()));
        FileOutputStream outChannel = new FileOutputStream(cropedFile);

        FileChannel src = inChannel.getChannel();
        FileChannel dst = outChannel.getChannel();
        // transferTo copies from offset 0 for the whole source size. Both streams are closed only
        // after the transfer returns.
        src.transferTo(0, src.size(), dst);
        inChannel.close();
        outChannel.close();

        Intent filesDirScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filesDirScanIntent.setData(Uri.parse("file://" + getFilesDir()));
        sendBroadcast(filesDirScanIntent);

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cropedFile.getAbsolutePath())));
        sendBroadcast(intent);
        Intent intent1 = new Intent(PhotoFilterEditorActivity.this, PhotoFilterEditorActivity.class);
        intent1.putExtra("img", imageName);
        intent1.putExtra("iseffect", true);
        startActivityForResult(intent1, 2);

    }

    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onTouchDown(View view) {
        // Touching any sticker first clears the border on every sticker in the canvas.
        hideBorders();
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

    /**
     * Runs on each return to this screen, including from the filter editor. The temp JPEG from
     * TempSaveTask is deleted. A bitmap left in TempImageHolder.pendingBitmap replaces the
     * displayed image once, because the holder field is cleared straight after. Exceptions are
     * logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {


            if (tempFile.exists()) {

                tempFile.delete();
            }

            if (TempImageHolder.getInstance().pendingBitmap != null) {
                mainImage.setImageBitmap(TempImageHolder.getInstance().pendingBitmap);
                TempImageHolder.getInstance().pendingBitmap = null;
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Replaces the default back action with a confirmation dialog that back or outside taps cannot
     * cancel. No dismisses it through DismissDialogListener, and Yes goes through
     * ExitToStartListener. The toolbar back arrow also calls this method.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(PhotoFilterEditorActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_back);

        dialog.setCancelable(false);

        CustomTextView btn_yes, btn_no;

        btn_yes = (CustomTextView) dialog.findViewById(R.id.txt_yes);
        btn_no = (CustomTextView) dialog.findViewById(R.id.txt_no);

        btn_no.setOnClickListener(new DismissDialogListener(this, dialog));
        btn_yes.setOnClickListener(new ExitToStartListener(this, dialog));

        dialog.show();

    }

    /**
     * Builds the camera intent. When a camera app exists, it points the output at JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp plus .jpg in the public Downloads directory and stores that path
     * in capturePath. From API 24 the file is shared through the FileProvider with authority
     * packageName + ".provider"; older versions get a plain file URI. It throws IOException if
     * Downloads is missing, and without a camera app it returns the bare intent.
     */
    @SuppressLint("WrongConstant")
    public Intent createCaptureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale is.
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Long.valueOf(new Date().getTime())) + ".jpg";
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!filePath.exists()) {
                Log.e("TAG", "Throwing Errors....");
                throw new IOException();
            }
            File file = new File(filePath, imageFileName);
            capturePath = file.getAbsolutePath();
            Uri outputFileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                outputFileUri = FileProvider.getUriForFile(getApplicationContext(),   getApplicationInfo().packageName + ".provider", file);
            }else {
                outputFileUri = Uri.fromFile(file);
            }
            if (outputFileUri != null) {
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
        }
        return takePictureIntent;
    }

    /**
     * Walks the direct children of canvasLayout and hides the border on each StickerView and
     * TextStickerView. Any other child is left untouched.
     */
    public void hideBorders() {
        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = canvasLayout.getChildAt(i);
            if (v instanceof TextStickerView) {
                ((TextStickerView) v).setBorderVisibility(false);
            }
            if (v instanceof StickerView) {
                ((StickerView) v).setBorderVisibility(false);
            }
        }
    }

    /**
     * Writes sourceBitmap to filesDir/saved_images/temp.jpg off the main thread, publishes the
     * path through TempImageHolder, and then opens the filter screen for request code 86. The file is
     * deleted on this activity's next onResume.
     */
    public class TempSaveTask extends AsyncTask {
        public final PhotoFilterEditorActivity activity = PhotoFilterEditorActivity.this;

        public TempSaveTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {

            // The filter button passes sourceBitmap as the only element of the params array.
            Bitmap[] bitmaps = (Bitmap[]) objects;
            Bitmap temp = bitmaps[0];
            try {
                String root = getFilesDir().toString();
                File myDir = new File( root  + "/saved_images");
                myDir.mkdirs();

                File mFile = new File( myDir, "temp" +  ".jpg");
                // Any previous temp.jpg is deleted first, so the new quality-100 JPEG replaces it
                // under the same name.
                if (mFile.exists()) {

                    mFile.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream( mFile);
                    temp.compress( Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch ( Exception e) {
                    e.printStackTrace();
                }

                // tempFile is assigned on the background thread. onResume reads it only after the
                // filter editor launched from onPostExecute has returned.
                tempFile = mFile;

                TempImageHolder.getInstance().savedPath = mFile.getAbsolutePath();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // onPostExecute runs on the main thread after doInBackground returns, so the
                // filter editor opens only once the write attempt has finished.
                startActivityForResult( new Intent(PhotoFilterEditorActivity.this, IphoneCam_ImageEditorActivity.class), 86);
                savingDialog.dismiss();
                // The drawing cache enabled by the snapshot code stays on until
                // DisableDrawingCacheTask runs, one second after the filter screen has been launched.
                new Handler().postDelayed(new DisableDrawingCacheTask(this), 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the saving dialog on the main thread, calls saveScreenshot from doInBackground, and
     * dismisses the dialog in onPostExecute. saveScreenshot passes its bitmap to saveBitmap, which
     * itself dismisses the dialog and starts the share screen.
     */
    public class ScreenshotSaveTask extends AsyncTask {
        public ScreenshotSaveTask() {
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showSavingDialog();
        }
        @Override
        public Object doInBackground(Object[] objects) {
            try {
                saveScreenshot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            savingDialog.dismiss();
        }
    }

    /**
     * Creates a fresh ProgressDialog on each call and stores it in savingDialog. Back presses and
     * outside taps cannot cancel it, so it stays up until code dismisses it.
     */
    public void showSavingDialog() {
        savingDialog = new ProgressDialog( this);
        savingDialog.setMessage("Just Wait ! Photo Saving");
        savingDialog.setIndeterminate(false);
        savingDialog.setCancelable(false);
        savingDialog.setCanceledOnTouchOutside(false);
        savingDialog.show();
    }
}
