/*
 * Builds a movable sticker: a RelativeLayout holding the main image, a border, and corner handle
 * images (close top-left, flip top-right, confirm bottom-left, resize bottom-right). A
 * StickerDragListener moves the whole view and gets this view as its drag target. The resize
 * handle has its own touch listener, which rewrites the sticker's layout-param size and margins.
 * Image source, colour tint, hue, alpha, rotation and flip are set through setters that also
 * record the value in fields, so getComponentInfo can snapshot position, size, image, colour and
 * rotation into a StickerInfo, and setComponentInfo can rebuild a sticker from one.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.camera.hdcamera.cameraforiphone14.R;

public class StickerView extends RelativeLayout implements StickerDragListener.DragTarget {

    public Context context;
    /**
     * touchStart*, start* and the start margins are captured on the resize handle's ACTION_DOWN
     * and serve as the baseline for every ACTION_MOVE. defaultWidth and defaultHeight hold the
     * committed size; they are updated only on ACTION_UP and by setComponentInfo, and they are
     * what getComponentInfo reports.
     */
    public int bgResId, handleSize, startWidth, defaultHeight, color, startHeight, startLeftMargin, startTopMargin, touchStartX, touchStartY, defaultWidth, alphaProgress, hueProgress;
    /**
     * baseRotation is the whole view's rotation, read at construction and restored by
     * setComponentInfo; mainRotationY is the restored flip angle of the main image alone.
     */
    public float baseRotation, mainRotationY;
    public ImageView mainImageView, resizeImageView, borderImageView, flipImageView, confirmImageView, closeImageView;
    public Animation showBorderAnimation, zoomOutAnimation, zoomInAnimation;
    public Bitmap mainImageBitmap;
    public String colorType;
    /**
     * flipEnabled decides whether showing the border also shows the flip handle; borderVisibilty
     * mirrors the last setBorderVisibility call.
     */
    public boolean flipEnabled,borderVisibilty;
    /**
     * While this stays null, shouldResize never turns the border on.
     */
    public StickerCallback listener;
    public View.OnTouchListener resizeTouchListener;
    public Uri mainImageUri;
    public float prevX, prevY;

    public StickerView(Context context) {
        super(context);
        this.flipEnabled = true;
        this.listener = null;
        this.resizeTouchListener = new ResizeTouchListener(this);
        this.mainImageUri = null;
        this.prevX = -1.0f;
        this.prevY = -1.0f;
        this.alphaProgress=0;
        this.mainImageBitmap = null;
        this.colorType="color";
        this.hueProgress=0;
        this.color=0;
        this.borderVisibilty=false;
        this.context = context;
        this.mainImageView = new ImageView(this.context);
        this.resizeImageView = new ImageView(this.context);
        this.borderImageView = new ImageView(this.context);
        this.flipImageView = new ImageView(this.context);
        this.confirmImageView = new ImageView(this.context);
        this.closeImageView = new ImageView(this.context);
        // The handle and default sizes come from dpToPx, so 25 dp is 50 px on a density-2.0
        // screen; the 5-pixel handle margins below are raw pixels, not dp.
        this.handleSize = dpToPx(this.context, 25);
        this.defaultWidth = dpToPx(this.context, 200);
        this.defaultHeight = dpToPx(this.context, 200);
        this.resizeImageView.setImageResource(R.drawable.resize);
        this.borderImageView.setImageResource(R.drawable.sticker_border);
        this.flipImageView.setVisibility(GONE);
        this.flipImageView.setImageResource(R.drawable.flip);
        this.closeImageView.setImageResource(R.drawable.close);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.defaultWidth, this.defaultHeight);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imgParams.setMargins(5, 5, 5, 5);
        imgParams.addRule(END_OF);
        // Pins the resize handle to the bottom-right corner, which is the corner shouldResize tests.
        RelativeLayout.LayoutParams scaleImageParams = createLayoutParams(this.handleSize, this.handleSize, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT);
        scaleImageParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams flipButtonParams = createLayoutParams(this.handleSize, this.handleSize, ALIGN_PARENT_TOP, ALIGN_PARENT_RIGHT);
        flipButtonParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams closeButtonParams = createLayoutParams(this.handleSize, this.handleSize, ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT);
        closeButtonParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams confirmButtonParams = createLayoutParams(this.handleSize, this.handleSize, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_LEFT);
        confirmButtonParams.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams borderImageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Child add order sets drawing order: the border is underneath, then the main image, then
        // the handles on top, which also makes the handles the first to receive touches.
        setLayoutParams(layoutParams);
        addView(this.borderImageView);
        this.borderImageView.setLayoutParams(borderImageParams);
        this.borderImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderImageView.setTag("border_iv");
        addView(this.mainImageView);
        this.mainImageView.setLayoutParams(imgParams);
        this.mainImageView.setTag("main_iv");
        addView(this.flipImageView);
        this.flipImageView.setLayoutParams(flipButtonParams);
        this.flipImageView.setOnClickListener(new FlipClickListener(this));
        addView(this.confirmImageView);
        this.confirmImageView.setLayoutParams(confirmButtonParams);
        this.confirmImageView.setOnClickListener(new ConfirmClickListener(this));
        addView(this.closeImageView);
        this.closeImageView.setLayoutParams(closeButtonParams);
        this.closeImageView.setOnClickListener(new CloseClickListener(this));
        addView(this.resizeImageView);
        this.resizeImageView.setLayoutParams(scaleImageParams);
        this.resizeImageView.setOnTouchListener(this.resizeTouchListener);
        this.resizeImageView.setTag("scale_iv");
        this.baseRotation = getRotation();
        this.showBorderAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_anim);
        this.zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_zoom_out);
        this.zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_zoom_in);
        // This view is the listener's drag target and answers it through the DragTarget methods
        // below.
        StickerDragListener dragListener = new StickerDragListener();
        dragListener.dragEnabled = true;
        dragListener.dragTarget = this;
        setOnTouchListener(dragListener);
    }

    public interface StickerCallback {
        void onTouchDown(View view);

        void onTouchUp(View view);

    }

    /**
     * Resizes symmetrically about the sticker's centre. Each move recomputes the size from the
     * ACTION_DOWN baseline rather than from the previous move, so truncation to int does not build
     * up over a gesture.
     */
    public class ResizeTouchListener implements OnTouchListener {
        public final StickerView sticker;

        public ResizeTouchListener(StickerView sticker) {
            this.sticker = sticker;
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            // The cast requires the sticker's current params to be RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                sticker.invalidate();
                // Raw screen coordinates are used because the handle's own coordinates shift as
                // the sticker grows and rotates under the finger.
                touchStartX = rawX;
                touchStartY = rawY;
                startWidth = sticker.getWidth();
                startHeight = sticker.getHeight();
                sticker.getLocationOnScreen(new int[2]);
                startLeftMargin = layoutParams.leftMargin;
                startTopMargin = layoutParams.topMargin;
            } else {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // Angle of the drag vector on screen; subtracting the sticker's rotation
                        // below turns it into sticker-local axes.
                        float degrees = (float) Math.toDegrees(Math.atan2(rawY - touchStartY, rawX - touchStartX));
                        if (degrees < 0.0f) {
                            degrees += 360.0f;
                        }
                        int distX = rawX - touchStartX;
                        int distY = rawY - touchStartY;
                        double dist = Math.sqrt(distX * distX + distY * distY);
                        // project the drag onto the sticker's rotated axes
                        int projectedX = (int) (Math.cos(Math.toRadians(degrees - sticker.getRotation())) * dist);
                        int projectedY = (int) (Math.sin(Math.toRadians(degrees - sticker.getRotation())) * dist);
                        // Both sides move, so the size changes by twice the projection while the
                        // margin shifts by one projection, keeping the centre fixed. At rotation
                        // 0, a drag of (30, 0) takes a 400-wide sticker to 460 and lowers
                        // leftMargin by 30. At rotation 90, a drag straight down (0, 30) gives
                        // projectedX 30 and projectedY 0, so it widens the sticker.
                        int w = startWidth + (projectedX * 2);
                        int h = startHeight + (projectedY * 2);
                        // A size is applied only while it stays larger than one handle. Dragging
                        // inward past the centre can make w or h negative; that axis then keeps
                        // its last value. Width and height are checked independently.
                        if (w > handleSize) {
                            layoutParams.width = w;
                            layoutParams.leftMargin = startLeftMargin - projectedX;
                        }
                        if (h > handleSize) {
                            layoutParams.height = h;
                            layoutParams.topMargin = startTopMargin - projectedY;
                        }
                        sticker.setLayoutParams(layoutParams);
                        sticker.performLongClick();
                    }
                } else {
                    // On release the new size becomes the committed size that getComponentInfo
                    // reports. Other actions, such as ACTION_CANCEL, change nothing.
                    defaultWidth = getLayoutParams().width;
                    defaultHeight = getLayoutParams().height;
                }
            }
            // Consuming ACTION_DOWN is what keeps MOVE and UP events coming to this handle for the
            // rest of the gesture.
            return true;
        }
    }

    public class CloseClickListener implements OnClickListener {
        public final StickerView sticker;

        public CloseClickListener(StickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onClick(View view) {
            // The parent is captured now because the removal runs later, when the shrink animation
            // ends. setAnimationListener replaces any listener set on the shared zoomInAnimation
            // by an earlier click.
            final ViewGroup parent = (ViewGroup) this.sticker.getParent();
            sticker.zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parent.removeView(CloseClickListener.this.sticker);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            sticker.mainImageView.startAnimation(sticker.zoomInAnimation);
            // The handles disappear at once, while the image is still animating out.
            sticker.setBorderVisibility(false);
        }
    }

    public class ConfirmClickListener implements OnClickListener {
        public final StickerView sticker;

        public ConfirmClickListener(StickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onClick(View view) {
        }
    }

    public class FlipClickListener implements OnClickListener {
        public final StickerView sticker;

        public FlipClickListener(StickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onClick(View view) {
            ImageView imageView = sticker.mainImageView;
            // Toggles only between 0 and -180; any other current value, such as one restored by
            // setComponentInfo, goes to -180. Only the main image mirrors, and the handles stay in
            // place.
            imageView.setRotationY(sticker.mainImageView.getRotationY() == -180.0f ? 0.0f : -180.0f);
            sticker.mainImageView.invalidate();
            sticker.requestLayout();
        }
    }

    @Override
    public void onStartDragging(View view) {
    }

    @Override
    public void onStopDragging(View view) {
    }

    @Override
    public boolean shouldResize(float x, float y) {
        // Hit test in this view's own coordinates: true only for a point to the right of and below
        // the resize handle's top-left corner. In a 400x400 sticker with a 50-px handle, (380,
        // 390) is inside and (380, 300) is not.
        boolean inResizeCorner = x > ((float) (getWidth() - this.resizeImageView.getWidth())) && y > ((float) (getHeight() - this.resizeImageView.getHeight()));
        // As a side effect, any call made while a listener is set shows the border, whatever the
        // hit test answers.
        if (this.listener != null) {
            setBorderVisibility(true);
        }
        return inResizeCorner;
    }

    /**
     * The size comes from defaultWidth and defaultHeight, so a snapshot taken mid-resize reports
     * the size from before the gesture. Alpha and hue progress are not part of the snapshot.
     */
    public StickerInfo getComponentInfo() {
        StickerInfo componentInfo = new StickerInfo();
        componentInfo.x = getX();
        componentInfo.y = getY();
        componentInfo.width = defaultWidth;
        componentInfo.height = defaultHeight;
        componentInfo.resId = bgResId;
        componentInfo.color = color;
        componentInfo.uri = mainImageUri;
        componentInfo.colorType = colorType;
        componentInfo.bitmap = mainImageBitmap;
        componentInfo.rotation = getRotation();
        componentInfo.rotationY = mainImageView.getRotationY();
        return componentInfo;
    }

    /**
     * Fields are copied first and applied afterwards, so the setters below see the restored
     * values. A non-zero resId wins over the bitmap: resId 0 shows stickerInfo.bitmap, and any
     * other value loads the resource and plays the zoom-out animation.
     */
    @SuppressLint("WrongConstant")
    public void setComponentInfo(StickerInfo stickerInfo) {

            defaultWidth = stickerInfo.width;
            defaultHeight = stickerInfo.height;
            bgResId = stickerInfo.resId;
            mainImageUri = stickerInfo.uri;
            mainImageBitmap = stickerInfo.bitmap;
            color = stickerInfo.color;
            baseRotation = stickerInfo.rotation;
            mainRotationY = stickerInfo.rotationY;
            colorType = stickerInfo.colorType;
            setX(stickerInfo.x);
            setY(stickerInfo.y);
            if (bgResId == 0) {
                mainImageView.setImageBitmap(mainImageBitmap);
            } else {
                setBgDrawable(bgResId);
            }

            setRotation(baseRotation);
            setColor(color);
            setColorType(colorType);
            // Written into the existing params in place; getLayoutParams() is non-null here
            // because the constructor set them.
            getLayoutParams().width = defaultWidth;
            getLayoutParams().height = defaultHeight;

            // The type decides the flip handle: SHAPE hides and disables it, STICKER shows and
            // enables it, and any other value leaves both as they were.
            if ("SHAPE".equals(stickerInfo.type)) {
                flipImageView.setVisibility(GONE);
                flipEnabled = false;
            }
            if ("STICKER".equals(stickerInfo.type)) {
                flipImageView.setVisibility(VISIBLE);
                flipEnabled = true;
            }

            // The flip angle goes on the main image only, the same view FlipClickListener toggles.
            mainImageView.setRotationY(mainRotationY);
    }

    /**
     * Builds a fresh matrix on each call, so hue is absolute, not cumulative. Progress 90 gives
     * pi/2 radians, 300 is clamped to 180 (pi), and 0 leaves the identity matrix. Because an
     * ImageView holds one colour filter, this replaces the tint from setColor, and setColor
     * likewise replaces this.
     */
    public void setHueProg(int progress) {
        this.hueProgress = progress;
        ImageView imageView = this.mainImageView;
        ColorMatrix colorMatrix = new ColorMatrix();
        // hue in radians, clamped to [-180, 180] degrees
        float hueRadians = (((float) Math.min(180, Math.max(-180, progress))) / 180.0f) * 3.1415927f;
        if (hueRadians != 0.0f) {
            double angle = hueRadians;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Turns each colour about the grey axis (luminance weights 0.213, 0.715, 0.072), so
            // greys stay grey and each row still sums to 1.
            colorMatrix.postConcat(new ColorMatrix(new float[]{
                    0.213f + (cos * 0.787f) - (sin * 0.213f), 0.715f - (cos * 0.715f) - (sin * 0.715f), 0.072f - (cos * 0.072f) + (sin * 0.928f), 0.0f, 0.0f,
                    0.213f - (cos * 0.213f) + (sin * 0.143f), 0.715f + (cos * 0.285f) + (sin * 0.140f), 0.072f - (cos * 0.072f) - (sin * 0.283f), 0.0f, 0.0f,
                    0.213f - (cos * 0.213f) - (sin * 0.787f), 0.715f - (cos * 0.715f) + (sin * 0.715f), 0.072f + (cos * 0.928f) + (sin * 0.072f), 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        }
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Uses the system display density and truncates the fraction, so 25 dp at density 1.5 gives 37
     * px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Adds two parent-alignment rules, e.g. ALIGN_PARENT_TOP with ALIGN_PARENT_RIGHT for the flip
     * handle's corner.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule1, int rule2) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule1);
        layoutParams.addRule(rule2);
        return layoutParams;
    }

    public int getAlphaProg() {
        return this.alphaProgress;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisibilty;
    }

    public int getColor() {
        return this.color;
    }

    public String getColorType() {
        return this.colorType;
    }

    public int getHueProg() {
        return this.hueProgress;
    }

    public Bitmap getMainImageBitmap() {
        return this.mainImageBitmap;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    /**
     * Progress is an inverted opacity on the 0-255 image-alpha scale: 0 is fully opaque and 255
     * fully transparent, e.g. 55 gives an image alpha of 200.
     */
    public void setAlphaProg(int progress) {
        this.alphaProgress = progress;
        mainImageView.setImageAlpha(255 - this.alphaProgress);
        this.mainImageView.setAlpha(255 - this.alphaProgress);
    }

    /**
     * Records resId so that getComponentInfo can report it; a non-zero bgResId makes
     * setComponentInfo show the resource rather than any bitmap.
     */
    public void setBgDrawable(int resId) {
        this.mainImageView.setImageResource(resId);
        this.bgResId = resId;
        this.mainImageView.startAnimation(this.zoomOutAnimation);
    }

    @SuppressLint("WrongConstant")
    public void setBorderVisibility(boolean visible) {
        this.borderVisibilty = visible;
        if (!visible) {
            this.borderImageView.setVisibility(GONE);
            this.resizeImageView.setVisibility(GONE);
            this.flipImageView.setVisibility(GONE);
            this.confirmImageView.setVisibility(GONE);
            this.closeImageView.setVisibility(GONE);
            setBackgroundResource(0);
        } else if (this.borderImageView.getVisibility() != VISIBLE) {
            this.borderImageView.setVisibility(VISIBLE);
            this.resizeImageView.setVisibility(VISIBLE);
            if (this.flipEnabled) {
                this.flipImageView.setVisibility(VISIBLE);
            }
            this.closeImageView.setVisibility(VISIBLE);
            this.mainImageView.startAnimation(this.showBorderAnimation);
        }
    }

    /**
     * Tints through ImageView.setColorFilter(int), which blends with SRC_ATOP; color is stored
     * only if that call returns without throwing.
     */
    public void setColor(int color) {
        try {
            this.mainImageView.setColorFilter(color);
            this.color = color;
        } catch (Exception ignored) {
        }
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        // Kept in mainImageBitmap too, so getComponentInfo returns the bitmap shown.
        this.mainImageBitmap = bitmap;
        this.mainImageView.setImageBitmap(bitmap);
    }

    /**
     * Stored for getComponentInfo; mainImageBitmap is left as it was.
     */
    public void setMainImageUri(Uri uri) {
        this.mainImageUri = uri;
        this.mainImageView.setImageURI(uri);
    }
}
