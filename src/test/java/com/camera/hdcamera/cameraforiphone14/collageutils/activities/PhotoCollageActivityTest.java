/*
 * Exercises the collage editor over three real photos. Setup writes a.jpg, b.jpg and c.jpg under
 * DCIM/Camera through DeviceMedia, passes their paths as "imageList", then idles so the first
 * layout is built. The helpers click tabs, scroll RecyclerView items into view before fetching
 * them, and send raw MotionEvents, and each helper idles the main looper afterwards so posted work
 * lands before the assertions. The tests cover layout switching, the background picture and
 * colour, adding and resizing stickers, text added and edited through TextActivity results,
 * drawing and the clear dialog, and saving followed by the share screen.
 */
package com.camera.hdcamera.cameraforiphone14.collageutils.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity;
import com.syneno.livefacefiltersandeditor.TextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.camera.capture.sticker.TextStickerView;
import app.collage.sticker.StickerView;
import app.overlay.model.LayerGroup;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCollageActivityTest {
    /**
     * The three photo paths, in the order they are handed to the activity.
     */
    String a, b, c;
    PhotoCollageActivity activity;

    @Before
    public void start() throws IOException {
        DeviceMedia.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        a = DeviceMedia.photo(camera, "a.jpg");
        b = DeviceMedia.photo(camera, "b.jpg");
        c = DeviceMedia.photo(camera, "c.jpg");
        Intent intent = new Intent().putExtra("imageList", new ArrayList<>(Arrays.asList(a, b, c)));
        activity = Robolectric.buildActivity(PhotoCollageActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The RecyclerView only binds items it has laid out, so the scroll and idle must come first;
     * without them an off-screen position has no view holder and itemView throws.
     */
    private View item(int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every action is sent at the same point with down and event times of 0, and the looper is
     * idled once after the whole sequence.
     */
    private static void touch(View view, float x, float y, int... actions) {
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    /**
     * Checks both the model (layer names in order, with null for an empty cell) and that the
     * collage view has one child per layer.
     */
    private void assertNames(LayerGroup group, String... names) {
        assertEquals(names.length, group.layers.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], group.layers.get(i).name);
        }
        FrameLayout cells = activity.findViewById(R.id.collage_layout);
        assertEquals(names.length, cells.getChildCount());
    }

    @Test
    public void thePhotosFillTheLayoutAndSwitchingLayoutKeepsThem() {
        // The first layout with a cell for each of the three photos: one wide cell over two.
        assertNames(activity.currentLayout, a, b, c);
        View wide = ((FrameLayout) activity.findViewById(R.id.collage_layout)).getChildAt(0);
        // The saved collage in the save test is 320 by 320, so this first cell spans the full
        // width and half the height.
        assertEquals(320, wide.getWidth());
        assertEquals(160, wide.getHeight());

        // Layout 1 has two cells, so only a and b are shown.
        item(R.id.layout_list, 1).performClick();
        assertNames(activity.currentLayout, a, b);
        assertTrue(activity.layouts.get(1).selected);
        item(R.id.layout_list, 5).performClick();
        // Layout 5 has four cells; with only three photos the fourth stays empty and its name is
        // null.
        assertNames(activity.currentLayout, a, b, c, null);
        item(R.id.layout_list, 3).performClick();
        assertNames(activity.currentLayout, a, b, c);
        // Switching layouts changes only the cells; the full photo list keeps all three paths in
        // order.
        assertEquals(Arrays.asList(a, b, c), activity.imagePaths);
    }

    @Test
    public void aBackgroundPictureAndAColourGoUnderTheCells() {
        View cells = activity.findViewById(R.id.collage_layout);
        tab(R.id.tab_background);
        item(R.id.background_list, 1).performClick();
        // getCreatedFromResId shows which drawable resource the background was loaded from.
        assertEquals(R.drawable.collage_bg2, shadowOf(cells.getBackground()).getCreatedFromResId());
        assertTrue(activity.backgrounds.get(1).isSelected());

        tab(R.id.tab_color);
        // The click goes to the cardfont child inside the item; colour item 2 is 0xFFF44336.
        item(R.id.color_list, 2).findViewById(R.id.cardfont).performClick();
        assertEquals(0xFFF44336, ((ColorDrawable) cells.getBackground()).getColor());
    }

    @Test
    public void aTappedStickerIsAddedOnTheCollageWithItsBorder() {
        tab(R.id.tab_sticker);
        RecyclerView list = activity.findViewById(R.id.sticker_list);
        View sticker = item(R.id.sticker_list, 1);
        // The tap is sent to the list itself as DOWN then UP, 10 px inside item 1, so it goes
        // through the list's touch handling rather than a click on the item view.
        touch(list, sticker.getLeft() + 10, sticker.getTop() + 10, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);

        assertEquals(1, activity.textContainer.getChildCount());
        StickerView added = (StickerView) activity.textContainer.getChildAt(0);
        assertNotNull(added.getMainImageBitmap());
        assertTrue(added.getBorderVisbilty());
    }

    @Test
    public void theResizeHandleOfATurnedStickerFollowsTheDragAlongTheStickersOwnSides() {
        tab(R.id.tab_sticker);
        View first = item(R.id.sticker_list, 1);
        touch(activity.findViewById(R.id.sticker_list), first.getLeft() + 10, first.getTop() + 10, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        StickerView sticker = (StickerView) activity.textContainer.getChildAt(0);
        // A quarter turn: a drag to the right moves the handle up along the sticker's own side.
        sticker.setRotation(90);
        // Lays the sticker out at its layout-param size so getWidth and getHeight return the
        // values the drag is checked against.
        sticker.layout(0, 0, sticker.getLayoutParams().width, sticker.getLayoutParams().height);
        int width = sticker.getWidth();
        int height = sticker.getHeight();

        touch(sticker.scaleImageView, 200, 200, MotionEvent.ACTION_DOWN);
        // The handle moves 30 px along x, which after the quarter turn runs along the sticker's
        // height. Width stays the same and height shrinks by 60, twice the drag.
        touch(sticker.scaleImageView, 230, 200, MotionEvent.ACTION_MOVE);
        assertEquals(width, sticker.getLayoutParams().width);
        assertEquals(height - 60, sticker.getLayoutParams().height);
    }

    @Test
    public void aTextIsAddedAndThenEditedThroughTheTextScreen() {
        tab(R.id.tab_text);
        activity.findViewById(R.id.btn_add_text).performClick();
        idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("mosaic", add.getStringExtra("view"));
        // The result carries the request's extras plus the text and colour, and receiveResult
        // delivers it to onActivityResult.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtras(add.getExtras()).putExtra("text", "Hello").putExtra("tColor", Color.RED));
        TextStickerView text = (TextStickerView) activity.textContainer.getChildAt(0);
        assertEquals("Hello", text.textView.getText().toString());

        activity.findViewById(R.id.btn_edit_text).performClick();
        idle();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The edit request carries the current text and colour back to the text screen.
        assertEquals("Hello", edit.getStringExtra("text"));
        assertEquals(Color.RED, edit.getIntExtra("tColor", 0));
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtras(edit.getExtras()).putExtra("text", "Bye"));
        // Still one child after the second result, so the edit changed the existing sticker rather
        // than adding another.
        assertEquals(1, activity.textContainer.getChildCount());
        assertEquals("Bye", text.textView.getText().toString());
    }

    @Test
    public void aDrawingStaysAsAPictureAndTheClearDialogErasesIt() {
        tab(R.id.tab_draw);
        assertEquals(View.VISIBLE, activity.drawingView.getVisibility());
        touch(activity.drawingView, 20, 20, MotionEvent.ACTION_DOWN);
        // One stroke from (20, 20) to (200, 200) is expected to give exactly one stored path.
        touch(activity.drawingView, 200, 200, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(1, activity.drawingView.paths.size());

        tab(R.id.tab_layout);
        // Leaving the draw tab hides the drawing view and leaves the strokes as a bitmap in
        // drawingImage.
        assertEquals(View.GONE, activity.drawingView.getVisibility());
        assertNotNull(((BitmapDrawable) activity.drawingImage.getDrawable()).getBitmap());

        tab(R.id.tab_draw);
        activity.findViewById(R.id.btn_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        assertEquals(0, activity.drawingView.paths.size());
        // After clearing, the drawable is still a BitmapDrawable but holds no bitmap.
        assertNull(((BitmapDrawable) activity.drawingImage.getDrawable()).getBitmap());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void savingWritesTheCollageAndOpensTheShareScreenOnIt() {
        StubConfig.save();
        tab(R.id.tab_color);
        item(R.id.color_list, 2).findViewById(R.id.cardfont).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("FinalURI"));
        // The file is written under Pictures, in the "Camera for iphone - Photo" folder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera for iphone - Photo"), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(320, image.getWidth());
        assertEquals(320, image.getHeight());
        // The corner is the gap around the first cell, so it shows the chosen colour.
        int corner = image.getPixel(0, 0);
        // Bounds rather than equality, around 0xF44336, which has red 244 and green 67.
        assertTrue(Color.red(corner) > 200 && Color.green(corner) < 100);
        // Opening the share screen also finishes the editor.
        assertTrue(activity.isFinishing());
    }
}
