/*
 * Drives the photo editor screen with native graphics mode, so bitmaps are really decoded and
 * drawn. open() writes a 400×300 source image, starts PhotoFilterEditorActivity with its name in
 * "img" and checks that sourceBitmap is set. The helpers then size views, send touches and sample
 * rendered pixels. The tests cover overlay effects, the adjustment sliders, stickers, text,
 * painting, the gallery, camera and filter hand-offs with their request codes, export to the share
 * screen, and the back confirmation.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import app.camera.capture.sticker.TextStickerView;
import app.camera.capture.storage.FileHelper;
import app.filter.util.common.TempImageHolder;
import app.sticker.StickerView;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.syneno.livefacefiltersandeditor.Comman.DrawingView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFilterEditorActivityTest {

    /**
     * Device.editorImage is given a file name, a size and a fill colour, and the editor receives
     * only that name. The activity is returned only after the sourceBitmap check passed to
     * Device.await holds.
     */
    private static PhotoFilterEditorActivity open(int color) throws Exception {
        Device.editorImage("image1.png", 400, 300, color);
        PhotoFilterEditorActivity activity = Robolectric.buildActivity(PhotoFilterEditorActivity.class,
                new Intent().putExtra("img", "image1.png")).setup().get();
        Device.await(() -> activity.sourceBitmap != null);
        return activity;
    }

    /**
     * Measures with EXACTLY specs and places the view at the origin, so a RecyclerView has bound
     * children for getChildAt and every view has a known size for hit-testing and drawing.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Coordinates are relative to the view receiving the event. The event comes from MotionEvent's
     * shared pool, so it is recycled after dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Renders the view itself into an ARGB_8888 bitmap and returns the centre pixel. The view must
     * already have a non-zero size, since createBitmap rejects a zero width or height.
     */
    private static int drawnPixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void anEffectOverlaysTheImageAtItsSizeWithTheChosenOpacity() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        // imageWidth comes from the decoded 400-pixel-wide source.
        assertEquals(400, activity.imageWidth);

        activity.findViewById(R.id.btn_effect).performClick();
        RecyclerView effects = activity.findViewById(R.id.effectrecycler);
        assertEquals(View.VISIBLE, effects.getVisibility());
        layout(effects, 1080, 200);
        // Item 2 is an effect tile. Its overlay bitmap must match the image's 400×300 size, not
        // the screen's.
        effects.getChildAt(2).performClick();

        Bitmap overlay = ((BitmapDrawable) activity.overlayImage.getDrawable()).getBitmap();
        assertEquals(400, overlay.getWidth());
        assertEquals(300, overlay.getHeight());
        ((SeekBar) activity.findViewById(R.id.overlayseekbar)).setProgress(80);
        // A progress of 80 percent maps to an image alpha of 80 * 255 / 100 = 20400 / 100 = 204
        // with integer division.
        assertEquals(80 * 255 / 100, activity.overlayImage.getImageAlpha());

        activity.findViewById(R.id.txtremoveoverlay).performClick();
        // Removing the overlay leaves a BitmapDrawable whose bitmap is null, rather than clearing
        // the drawable itself.
        assertNull(((BitmapDrawable) activity.overlayImage.getDrawable()).getBitmap());
    }

    @Test
    public void rotateBrightnessContrastAndSaturationChangeTheImage() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.rgb(100, 150, 200));
        layout(activity.mainImage, 400, 300);
        activity.findViewById(R.id.btn_adjust).performClick();
        // One rotate tap turns both the main image and the overlay by 90 degrees, keeping them
        // aligned.
        activity.findViewById(R.id.btn_rotate).performClick();
        assertEquals(90f, activity.mainImage.getRotation(), 0f);
        assertEquals(90f, activity.overlayImage.getRotation(), 0f);
        activity.mainImage.setRotation(0);

        activity.findViewById(R.id.btn_brightness).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbarbrightnesslayout).getVisibility());
        // A brightness of 355 against the neutral 255 adds 100 to each channel. So (100, 150, 200)
        // becomes (200, 250, 300), and blue clamps to 255.
        activity.brightnessSeekBar.setProgress(355);
        assertEquals(Color.rgb(200, 250, 255), drawnPixel(activity.mainImage));
        // Each slider goes back to its neutral value before the next one moves. Every expected
        // colour therefore reflects a single adjustment on the original (100, 150, 200).
        activity.brightnessSeekBar.setProgress(255);
        activity.contrastSeekBar.setProgress(50);
        // A contrast of 50 halves each channel's distance from 128, giving 100 → 114, 150 → 139
        // and 200 → 164.
        assertEquals(Color.rgb(114, 139, 164), drawnPixel(activity.mainImage));
        activity.contrastSeekBar.setProgress(100);
        activity.saturationSeekBar.setProgress(0);
        int gray = drawnPixel(activity.mainImage);
        assertEquals(Color.red(gray), Color.blue(gray), 1);
        // Zero saturation gives a grey whose level matches the weighted luma 0.213·100 + 0.715·150
        // + 0.072·200 ≈ 142.95. These are the weights of Android's ColorMatrix.setSaturation, and
        // the tolerance of 1 absorbs rounding.
        assertEquals(143, Color.green(gray), 1);
    }

    @Test
    public void aTappedNeonStickerIsAddedAndCanBeMovedFlippedAndRemoved() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        activity.findViewById(R.id.btn_sticker).performClick();
        RecyclerView stickers = activity.findViewById(R.id.stickerrecycler);
        layout(stickers, 1080, 200);
        int children = activity.canvasLayout.getChildCount();

        // A down and an up at (30, 30) form a tap on the first sticker tile. It must add exactly
        // one child after the ones canvasLayout already had.
        touch(stickers, MotionEvent.ACTION_DOWN, 30, 30);
        touch(stickers, MotionEvent.ACTION_UP, 30, 30);

        assertEquals(children + 1, activity.canvasLayout.getChildCount());
        StickerView sticker = (StickerView) activity.canvasLayout.getChildAt(children);
        assertEquals(96, sticker.getMainImageBitmap().getWidth());
        // The canvas is laid out so the new sticker has a position and size before it is dragged.
        layout(activity.canvasLayout, 1080, 1200);
        float x = sticker.getX();
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        // The drag is given in the sticker's own coordinates. Moving from x 60 to x 160 must shift
        // the sticker 100 pixels right, within half a pixel.
        touch(sticker, MotionEvent.ACTION_MOVE, 160, 90);
        touch(sticker, MotionEvent.ACTION_UP, 160, 90);
        assertEquals(x + 100, sticker.getX(), 0.5f);

        // Flipping mirrors only the inner image through rotationY. The close button must detach
        // the whole sticker from its parent, which is checked through Device.await.
        sticker.flipImageView.performClick();
        assertEquals(-180f, sticker.mainImageView.getRotationY(), 0f);
        sticker.closeImageView.performClick();
        Device.await(() -> sticker.getParent() == null);
    }

    @Test
    public void theResizeHandleOfATurnedStickerFollowsTheDragAlongTheStickersOwnSides() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        activity.findViewById(R.id.btn_sticker).performClick();
        layout(activity.findViewById(R.id.stickerrecycler), 1080, 200);
        touch(activity.findViewById(R.id.stickerrecycler), MotionEvent.ACTION_DOWN, 30, 30);
        touch(activity.findViewById(R.id.stickerrecycler), MotionEvent.ACTION_UP, 30, 30);
        StickerView sticker = (StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1);
        // A quarter turn: a drag to the right moves the handle up along the sticker's own side.
        sticker.setRotation(90);
        layout(activity.canvasLayout, 1080, 1200);
        int width = sticker.getWidth();
        int height = sticker.getHeight();

        // With the quarter turn in place, the 30-pixel drag along screen x must leave the layout
        // width alone and cut the height by 60, twice the drag.
        touch(sticker.resizeImageView, MotionEvent.ACTION_DOWN, 500, 500);
        touch(sticker.resizeImageView, MotionEvent.ACTION_MOVE, 530, 500);
        assertEquals(width, sticker.getLayoutParams().width);
        assertEquals(height - 60, sticker.getLayoutParams().height);
    }

    @Test
    public void textFromTheTextEditorIsAddedAsATextSticker() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        activity.findViewById(R.id.btn_text).performClick();
        // The text button starts TextActivity for a result with request code 909.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(909, request.requestCode);

        // The reply reuses the request's own extras and adds the text, the font file and the
        // colour.
        Bundle result = request.intent.getExtras();
        result.putString("text", "Hello");
        result.putString("fontName", "DejaVuSerif.ttf");
        result.putInt("tColor", Color.RED);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtras(result));

        // The text sticker is appended last to canvasLayout and shows its border right after being
        // added.
        TextStickerView text = (TextStickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1);
        assertEquals("Hello", text.textView.getText().toString());
        assertEquals(Color.RED, text.textView.getCurrentTextColor());
        assertEquals(View.VISIBLE, text.borderImageView.getVisibility());
    }

    @Test
    public void paintDrawsStrokesInTheChosenColourAndSizeWithUndoRedoAndErase() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        activity.findViewById(R.id.btn_paint).performClick();
        DrawingView drawing = activity.drawingView;
        assertEquals(View.VISIBLE, drawing.getVisibility());
        layout(drawing, 400, 300);
        // The stroke width comes from the seekbar. The colour is placed in paintColor and then
        // confirmed through the colour dialog's positive button before any drawing starts.
        activity.findViewById(R.id.btn_drawingstroke).performClick();
        activity.strokeSeekBar.setProgress(30);
        activity.paintColor = Color.RED;
        activity.findViewById(R.id.btn_drawingcolor).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A down, a move and an up form one stroke. It must be recorded as one path whose paint
        // holds width 30 and red.
        touch(drawing, MotionEvent.ACTION_DOWN, 10, 10);
        touch(drawing, MotionEvent.ACTION_MOVE, 200, 150);
        touch(drawing, MotionEvent.ACTION_UP, 300, 150);
        assertEquals(1, drawing.paths.size());
        assertEquals(30f, drawing.paints.get(0).getStrokeWidth(), 0f);
        assertEquals(Color.RED, drawing.paints.get(0).getColor());

        // Undo moves the path out of paths and redo brings it back. Erasing, once confirmed with
        // txt_yes, must empty both paths and undonePaths.
        activity.findViewById(R.id.btn_drawingundo).performClick();
        assertEquals(0, drawing.paths.size());
        activity.findViewById(R.id.btn_drawingredo).performClick();
        assertEquals(1, drawing.paths.size());
        activity.findViewById(R.id.btn_drawingerase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertEquals(0, drawing.paths.size());
        assertEquals(0, drawing.undonePaths.size());
    }

    @Test
    public void theGalleryButtonRepicksCropsAndOpensANewEditorOnTheCrop() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        File picked = Device.editorImage("picked.png", 200, 100, Color.BLUE);
        // The gallery button asks for a pick with request code 100. The 200×100 picked file's URI
        // is then fed back as the result, which must start a UCrop request.
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        // The real UCropActivity is built from the crop intent, and its result code and intent are
        // handed back to the editor, which must then start a new editor on the crop.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.crop();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoFilterEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The new editor must receive activity.imageName, that file must exist in
        // FileHelper.saveDirectory, and no second for-result start may follow.
        assertEquals(activity.imageName, editor.getStringExtra("img"));
        assertTrue(new File(FileHelper.saveDirectory, activity.imageName).exists());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theCameraButtonCapturesIntoDownloadsAndCropsTheCapture() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);
        // The public Download folder is created before the capture, which the test expects to be
        // written there.
        Environment.getExternalStoragePublicDirectory("Download").mkdirs();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registering a resolver for ACTION_IMAGE_CAPTURE gives the camera intent an activity to
        // resolve to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // The camera app is simulated by copying a 100×100 image to capturePath, since the capture
        // result passed back carries no data.
        File photo = new File(activity.capturePath);
        Files.copy(Device.editorImage("shot.png", 100, 100, Color.GREEN).toPath(), photo.toPath());

        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop must start from the file URI of that same capture path, under the extra key
        // UCrop reads as its input.
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void theFilterButtonHandsTheImageToTheFilterScreenAndShowsItsResult() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so the temporary save finishes before
        // the test reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoFilterEditorActivity activity = open(Color.GRAY);

        activity.findViewById(R.id.btn_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IphoneCam_ImageEditorActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(86, filter.requestCode);
        // The filter screen starts with request code 86, and the image must first be written to
        // TempImageHolder's savedPath at its full 400-pixel width.
        File saved = new File(TempImageHolder.getInstance().savedPath);
        assertEquals(400, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        Bitmap filtered = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The filter screen's output is simulated through TempImageHolder.pendingBitmap. The
        // result plus a manual onResume must put that bitmap on mainImage and start nothing
        // further.
        TempImageHolder.getInstance().pendingBitmap = filtered;
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, null);
        activity.onResume();
        assertEquals(filtered, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void exportSavesTheCanvasAsAJpegAndOpensTheShareScreen() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StubConfig.save();
        PhotoFilterEditorActivity activity = open(Color.GRAY);

        activity.findViewById(R.id.btn_photoexport).performClick();
        // Confirming the export dialog must open the share screen with a photox_<digits>.jpg in
        // the saved-photos folder, as wide as canvasLayout, and the editor must finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File photo = new File(share.getStringExtra("FinalURI"));
        assertEquals(Device.savedPhotos(), photo.getParentFile());
        assertTrue(photo.getName().matches("photox_\\d+\\.jpg"));
        assertEquals(activity.canvasLayout.getWidth(), BitmapFactory.decodeFile(photo.getPath()).getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksAndThenReturnsToTheStartScreen() throws Exception {
        PhotoFilterEditorActivity activity = open(Color.GRAY);

        // Back asks first; the txt_yes confirmation must start StartActivity and finish the
        // editor.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();

        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
