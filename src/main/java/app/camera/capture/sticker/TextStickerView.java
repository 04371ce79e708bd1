/*
 * On ACTION_DOWN each gesture saves the finger's raw screen position and the view's current
 * position, size or rotation into the start fields. Each ACTION_MOVE then applies the finger's
 * offset from that saved point, so moves never add up error. Drag, resize and turn share startRawX
 * and startRawY. A handle's touch is consumed by the handle and never reaches the sticker's own
 * listener. setTextInfo pushes a TextStickerInfo into the views, and getTextInfo writes the live
 * position, size and rotation back into that same object.
 */
package app.camera.capture.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.R;

/**
 * A text sticker on the canvas: the text of a TextStickerInfo in its box, moved by dragging the
 * text, resized by the bottom-right handle, turned by the top-right handle and removed by the
 * top-left one. Each gesture is reported to textCallback.
 */
public class TextStickerView extends RelativeLayout {
    /**
     * May stay null; every report checks it first.
     */
    public TextCallback textCallback;
    /**
     * setTextInfo replaces this object, so getTextInfo later updates the object the caller passed
     * in.
     */
    public TextStickerInfo textInfo = new TextStickerInfo();
    public TextView textView;
    public ImageView borderImageView, closeImageView, rotateImageView, scaleImageView;
    /**
     * Handle side in pixels: 25dp times the system display density, e.g. 25 * 2.5 = 62.5,
     * truncated to 62.
     */
    public int handleSize;
    /**
     * Gesture start: startX/startY are the view's own position, startRawX/startRawY the finger's
     * screen position, startAngle/startRotation the finger angle and view rotation.
     */
    public float startRawX, startRawY, startX, startY, startAngle, startRotation;
    public int startWidth, startHeight;

    public interface TextCallback {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onTouchMove(View view);

        void onScaleDown(View view);

        void onScaleUp(View view);

        void onScaleMove(View view);

        void onRotateDown(View view);

        void onRotateUp(View view);

        void onRotateMove(View view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public TextStickerView(Context context) {
        super(context);
        handleSize = (int) (25 * Resources.getSystem().getDisplayMetrics().density);
        borderImageView = new ImageView(context);
        borderImageView.setImageResource(R.drawable.sticker_border);
        borderImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first, so it draws beneath the text and the handles.
        addView(borderImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insets the text by half a handle on every side, e.g. 31 px each way when handleSize is
        // 62.
        textParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(textView, textParams);
        closeImageView = addHandle(R.drawable.close, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        rotateImageView = addHandle(R.drawable.rotate, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        scaleImageView = addHandle(R.drawable.resize, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        // The parent must be a ViewGroup. The sticker removes itself, and textCallback is not
        // told.
        closeImageView.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        setOnTouchListener(this::onMove);
        rotateImageView.setOnTouchListener(this::onRotate);
        scaleImageView.setOnTouchListener(this::onScale);
    }

    private ImageView addHandle(int drawable, int horizontalRule, int verticalRule) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        LayoutParams params = new LayoutParams(handleSize, handleSize);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(handle, params);
        return handle;
    }

    private boolean onMove(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startRawX = event.getRawX();
            startRawY = event.getRawY();
            startX = getX();
            startY = getY();
            if (textCallback != null) textCallback.onTouchDown(this);
            setBorderVisibility(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Adds the finger's offset from its down position to where the view started, e.g.
            // start x 100 and finger raw x from 300 to 340 gives x 140. Raw coordinates are needed
            // because the event's getX is relative to this view, which moves under the finger.
            setX(startX + event.getRawX() - startRawX);
            setY(startY + event.getRawY() - startRawY);
            if (textCallback != null) textCallback.onTouchMove(this);
        } else if (action == MotionEvent.ACTION_UP) {
            if (textCallback != null) textCallback.onTouchUp(this);
        }
        // Returning true claims the whole gesture, so MOVE and UP events arrive here.
        return true;
    }

    private boolean onScale(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startRawX = event.getRawX();
            startRawY = event.getRawY();
            startWidth = getLayoutParams().width;
            startHeight = getLayoutParams().height;
            if (textCallback != null) textCallback.onScaleDown(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Each side grows with the finger's raw offset but never drops below two handles, e.g.
            // handleSize 62, start width 300, finger 400 px left: max(124, -100) = 124.
            setBoxSize(Math.max(2 * handleSize, startWidth + (int) (event.getRawX() - startRawX)),
                    Math.max(2 * handleSize, startHeight + (int) (event.getRawY() - startRawY)));
            if (textCallback != null) textCallback.onScaleMove(this);
        } else if (action == MotionEvent.ACTION_UP) {
            if (textCallback != null) textCallback.onScaleUp(this);
        }
        return true;
    }

    private boolean onRotate(View view, MotionEvent event) {
        // The parent's screen origin plus this view's x/y and half its size give the box centre in
        // screen pixels, the frame of getRawX/getRawY. Rotation about the default centre pivot
        // leaves that centre in place.
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        // The angle of the finger around the box's centre, in screen pixels.
        float angle = (float) Math.toDegrees(Math.atan2(event.getRawY() - (parent[1] + getY() + getHeight() / 2f),
                event.getRawX() - (parent[0] + getX() + getWidth() / 2f)));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startAngle = angle;
            startRotation = getRotation();
            if (textCallback != null) textCallback.onRotateDown(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Adds the swept angle to the starting rotation, e.g. rotation 10 and finger angle
            // from 0 to 45 gives 55. atan2 jumps between 180 and -180 when the finger crosses left
            // of the centre, so the rotation jumps by 360 there, which looks the same.
            setRotation(startRotation + angle - startAngle);
            if (textCallback != null) textCallback.onRotateMove(this);
        } else if (action == MotionEvent.ACTION_UP) {
            if (textCallback != null) textCallback.onRotateUp(this);
        }
        return true;
    }

    /**
     * Needs layout params already set; setTextInfo creates them first when they are missing.
     */
    private void setBoxSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        // Text size follows the box height, e.g. a 200 px box gives 50 px text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 4f);
    }

    public void setTextInfo(TextStickerInfo info) {
        textInfo = info;
        // A sticker not yet added to a parent has no layout params, and setBoxSize would fail on
        // null.
        if (getLayoutParams() == null) {
            setLayoutParams(new LayoutParams(info.width, info.height));
        }
        setBoxSize(info.width, info.height);
        setX(info.x);
        setY(info.y);
        setRotation(info.rotation);
        textView.setText(info.text);
        if (info.fontName != null && !info.fontName.isEmpty()) {
            // fontName is a file under assets/fonts; createFromAsset throws if that file does not
            // exist.
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + info.fontName));
        }
        textView.setTextColor(info.textColor);
        // textAlpha 0..100 becomes view alpha 0..1, e.g. 60 gives 0.6. bgAlpha sets only the
        // background drawable's alpha, so the two combine on the background.
        textView.setAlpha(info.textAlpha / 100f);
        // shadowProgress is the blur radius in pixels, with no offset; a radius of 0 removes the
        // shadow.
        textView.setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);
        textView.setBackgroundColor(info.bgColor);
        // setBackgroundColor has just set a ColorDrawable, so getBackground is not null here.
        textView.getBackground().setAlpha(info.bgAlpha);
    }

    /** The info with the box as it now stands on the canvas. */
    public TextStickerInfo getTextInfo() {
        textInfo.x = getX();
        textInfo.y = getY();
        // Width and height come from the layout params, not the measured size, so they match what
        // setBoxSize wrote even before a layout pass.
        textInfo.width = getLayoutParams().width;
        textInfo.height = getLayoutParams().height;
        textInfo.rotation = getRotation();
        return textInfo;
    }

    public void setBorderVisibility(boolean visible) {
        // Shows or hides the border and all three handles together. onMove shows them when a drag
        // starts, and nothing in this class hides them.
        int visibility = visible ? VISIBLE : GONE;
        borderImageView.setVisibility(visibility);
        closeImageView.setVisibility(visibility);
        rotateImageView.setVisibility(visibility);
        scaleImageView.setVisibility(visibility);
    }
}
