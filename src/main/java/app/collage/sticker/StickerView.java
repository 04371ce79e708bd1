/*
 * Builds one movable, resizable sticker: a border image sits behind the main image, and small
 * handle images are pinned to the corners (close top-left, flip top-right, confirm bottom-left,
 * scale bottom-right). Body drags go through a StickerDragListener that calls back into this view
 * as its drag target, and the scale handle has its own touch listener that rewrites the view's
 * layout width, height and margins. The logical state (position, size, image source, color,
 * rotation, mirroring) is copied out to a StickerInfo by getComponentInfo and restored from one by
 * setComponentInfo. Tint, hue and transparency are applied to the main image only, so the border
 * and handles keep their own look.
 */
package app.collage.sticker;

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

import app.sticker.StickerDragListener;
import app.sticker.StickerInfo;
import app.text.TextHelpers;

import com.camera.hdcamera.cameraforiphone14.R;

/**
 * Acts as the drag target for its own body touches and reports drag start and stop to an optional
 * StickerCallback.
 */
public class StickerView extends RelativeLayout implements StickerDragListener.DragTarget {
    /**
     * width and height hold the saved logical size, not the live measured size; they change only
     * in the constructor, at the end of a resize and in setComponentInfo.
     */
    public int width;
    public Context context;
    public boolean flipEnabled = true;
    public int height;
    public int buttonSize;
    /**
     * Zero means the main image comes from a bitmap rather than a drawable resource, and
     * setComponentInfo branches on that.
     */
    public int bgResourceId;
    public float mainRotationY;
    public float rotation;
    public View.OnTouchListener resizeTouchListener;
    public StickerCallback callback = null;
    public ImageView mainImageView;
    public ImageView scaleImageView;
    public ImageView flipImageView;
    public ImageView confirmImageView;
    public ImageView closeImageView;
    public ImageView borderImageView;
    public Uri mainImageUri;
    /**
     * Start values captured on the scale handle's ACTION_DOWN; each ACTION_MOVE measures from them
     * rather than from the previous move, so rounding does not build up.
     */
    public int startWidth, startHeight;
    public int touchStartX, touchStartY;
    public float initialRotation;
    public Animation scaleAnim, zoomOutAnim, zoomInAnim;
    public boolean borderVisible;
    public int startLeftMargin, startTopMargin;
    public float initialScale;

    public int alphaProgress ;
    public Bitmap mainImageBitmap;

    public String colorType;
    public int hueProgress ;
    public int color ;

    public StickerView(Context context) {
        super(context);
        this.resizeTouchListener = new ScaleTouchListener(this);
        this.mainImageUri = null;
        this.initialScale = -1f;
        this.initialRotation = -1f;
        this.alphaProgress = 0;
        this.mainImageBitmap = null;

        this.colorType = "color";
        this.hueProgress = 0;
        this.color = 0;

        this.borderVisible = false;
        this.flipEnabled = true;
        this.callback = null;
        this.context = context;
        this.mainImageView = new ImageView(context);

        this.scaleImageView = new ImageView(context);
        this.borderImageView = new ImageView(context);
        this.flipImageView = new ImageView(context);
        this.confirmImageView = new ImageView(context);
        this.closeImageView = new ImageView(context);

        // All three sizes are truncated to whole pixels by dpToPx, which reads the system display
        // density and not the passed context's.
        buttonSize = dpToPx(context, 25);
        width = dpToPx(context,200);
        height = dpToPx(context,200);
        scaleImageView.setImageResource(R.drawable.resize);
        borderImageView.setImageResource(R.drawable.sticker_border);
        flipImageView.setVisibility(GONE);
        flipImageView.setImageResource(R.drawable.flip);
        closeImageView.setImageResource(R.drawable.close);


        LayoutParams layoutParams = new LayoutParams(width,height);
        LayoutParams imgParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, not dp, so the main image's inset inside the border stays
        // the same on every screen density.
        imgParams.setMargins(5,5,5,5);
        imgParams.addRule(RelativeLayout.END_OF);
        LayoutParams scaleImageParams = TextHelpers.createLayoutParams(buttonSize,buttonSize,ALIGN_PARENT_BOTTOM,ALIGN_PARENT_RIGHT);
        scaleImageParams.setMargins(5,5,5,5);

        LayoutParams flipButtonParams = TextHelpers.createLayoutParams(buttonSize,buttonSize,ALIGN_PARENT_TOP,ALIGN_PARENT_RIGHT);
        flipButtonParams.setMargins(5,5,5,5);

        LayoutParams confirmButtonParams = TextHelpers.createLayoutParams(buttonSize,buttonSize,ALIGN_PARENT_BOTTOM,ALIGN_PARENT_LEFT);
        confirmButtonParams.setMargins(5,5,5,5);

        LayoutParams closeButtonParams = TextHelpers.createLayoutParams(buttonSize,buttonSize,ALIGN_PARENT_TOP,ALIGN_PARENT_LEFT);
        closeButtonParams.setMargins(5,5,5,5);

        LayoutParams borderImageParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);


        setLayoutParams(layoutParams);
        // Children are added border first and scale handle last, so the border draws behind the
        // image and every handle draws on top of it.
        addView(borderImageView);
        borderImageView.setLayoutParams(borderImageParams);
        borderImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        borderImageView.setTag("border_iv");
        addView(mainImageView);
        mainImageView.setLayoutParams(imgParams);
        mainImageView.setTag("main_iv");

        addView(flipImageView);
        flipImageView.setLayoutParams(flipButtonParams);
        flipImageView.setOnClickListener(new FlipClickListener(this));

        addView(confirmImageView);
        confirmImageView.setLayoutParams(confirmButtonParams);
        confirmImageView.setOnClickListener(new ConfirmClickListener(this));

        addView(closeImageView);
        closeImageView.setLayoutParams(closeButtonParams);
        closeImageView.setOnClickListener(new DeleteClickListener(this));

        addView(scaleImageView);
        scaleImageView.setLayoutParams(scaleImageParams);
        // The scale handle consumes its own touches, so a drag that starts on it resizes rather
        // than moves the sticker.
        scaleImageView.setOnTouchListener(this.resizeTouchListener);
        scaleImageView.setTag("scale_iv");

        rotation = getRotation();
        this.scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_anim);
        this.zoomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_zoom_out);
        this.zoomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_zoom_in);

        // Body touches go to the drag listener, which calls onStartDragging, onStopDragging and
        // shouldResize on this view.
        StickerDragListener stickerTouchListener = new StickerDragListener();
        stickerTouchListener.dragEnabled = true;
        stickerTouchListener.dragTarget = this;

        setOnTouchListener(stickerTouchListener);
    }


    /**
     * Snapshots the state needed to rebuild the sticker; size comes from the width and height
     * fields, so it reflects the last finished resize, not a drag still in progress.
     */
    public StickerInfo getComponentInfo(){
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.x = getX();
        stickerInfo.y = getY();
        stickerInfo.width = this.width;
        stickerInfo.height = this.height;
        stickerInfo.resId = this.bgResourceId;
        stickerInfo.color = this.color;

        stickerInfo.uri = mainImageUri;
        stickerInfo.colorType = this.colorType;
        stickerInfo.bitmap = this.mainImageBitmap;


        // Rotation is read from the whole view, while mirroring is read from the main image alone,
        // because flipping only turns the main image about its Y axis.
        stickerInfo.rotation = this.getRotation();
        stickerInfo.rotationY = this.mainImageView.getRotationY();

        return stickerInfo;
    }

    /**
     * Restores a snapshot made by getComponentInfo; the image source must be set before setColor
     * so the tint applies to the new image.
     */
    @SuppressLint("WrongConstant")
    public void setComponentInfo(StickerInfo stickerInfo) {
        this.width = stickerInfo.width;
        this.height = stickerInfo.height;
        this.bgResourceId = stickerInfo.resId;
        this.mainImageUri = stickerInfo.uri;
        this.mainImageBitmap = stickerInfo.bitmap;
        this.color = stickerInfo.color;
        this.rotation = stickerInfo.rotation;
        this.mainRotationY = stickerInfo.rotationY;
        this.colorType = stickerInfo.colorType;
        setX(stickerInfo.x);
        setY(stickerInfo.y);
        // A resource id of 0 selects the bitmap; any other id loads the drawable and plays the
        // zoom-out animation through setBgDrawable.
        if (bgResourceId == 0){
            mainImageView.setImageBitmap(this.mainImageBitmap);
        }else {
            setBgDrawable(bgResourceId);
        }
        setRotation(rotation);
        setColor(color);
        setColorType(colorType);
        // The layout params already exist, because the constructor set them, so their size can be
        // changed in place here.
        getLayoutParams().width = this.width;
        getLayoutParams().height = this.height;

        // Only the types SHAPE and STICKER change the flip state; any other type leaves
        // flipEnabled and the flip handle as they were.
        if ("SHAPE".equals(stickerInfo.type)){
            flipImageView.setVisibility(GONE);
            flipEnabled = false;
        }
        if ("STICKER".equals(stickerInfo.type)){
            flipImageView.setVisibility(VISIBLE);
            flipEnabled = true;
        }
        mainImageView.setRotationY(mainRotationY);
    }


    /**
     * Deletes the sticker with an animation: the border and handles hide at once, and the view
     * leaves its parent only after the zoom-in animation ends.
     */
    public class DeleteClickListener implements View.OnClickListener {
        public final StickerView owner;


        @Override
        public void onClick(View view) {
            // The parent is captured at click time, so the later removal targets the container the
            // sticker was in when tapped.
            final ViewGroup stickerContainer = (ViewGroup) this.owner.getParent();
            // zoomInAnim belongs to the owner, so each click replaces any listener left on it by
            // an earlier click.
            this.owner.zoomInAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    stickerContainer.removeView(DeleteClickListener.this.owner);
                }
            });
            this.owner.mainImageView.startAnimation(this.owner.zoomInAnim);
            this.owner.setBorderVisibility(false);
        }


        public DeleteClickListener(StickerView stickerView) {
            super();
            this.owner = stickerView;
        }
    }


    public class ConfirmClickListener implements View.OnClickListener {
        public final StickerView owner;

        @Override
        public void onClick(View view) {
        }


        public ConfirmClickListener(StickerView stickerView) {
            super();
            this.owner = stickerView;
        }

    }



    /**
     * Mirrors only the main image; the border and the handles keep their orientation.
     */
    public class FlipClickListener implements View.OnClickListener {
        public final StickerView owner;

        public FlipClickListener(StickerView stickerView) {
            super();
            this.owner = stickerView;
        }

        @Override
        public void onClick(View view) {
            // Toggles between 0 and -180 degrees; any other value, such as one restored by
            // setComponentInfo, goes to -180 first.
            this.owner.mainImageView.setRotationY(this.owner.mainImageView.getRotationY() == -180f ? 0f : -180f);
            this.owner.mainImageView.invalidate();
            this.owner.requestLayout();
        }
    }

    // Resizes the sticker symmetrically around its center while the scale handle is dragged
    public class ScaleTouchListener implements OnTouchListener{
        public final StickerView owner;

        public ScaleTouchListener(StickerView stickerView) {
            super();
            this.owner = stickerView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();

            LayoutParams layoutParams =
                    (LayoutParams) this.owner.getLayoutParams();

            switch (motionEvent.getAction()) {
                // Records the finger position, the current measured size and the current margins
                // as the baseline for this resize.
                case MotionEvent.ACTION_DOWN:
                    owner.invalidate();
                    owner.touchStartX = rawX;
                    owner.touchStartY = rawY;
                    owner.startWidth = owner.getWidth();
                    owner.startHeight = owner.getHeight();
                    owner.getLocationOnScreen(new int[2]);
                    owner.startLeftMargin = layoutParams.leftMargin;
                    owner.startTopMargin = layoutParams.topMargin;
                    break;
                // Copies the final layout size into the width and height fields so that
                // getComponentInfo and later snapshots see it.
                case MotionEvent.ACTION_UP:
                    owner.width = owner.getLayoutParams().width;
                    owner.height = owner.getLayoutParams().height;
                    break;
                case MotionEvent.ACTION_MOVE:
                    StickerView stickerView = owner;
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (rawY - stickerView.touchStartY), (double) (rawX - stickerView.touchStartX)));
                    // atan2 gives -180 to 180 degrees; adding 360 to negative results maps the
                    // angle into [0, 360), e.g. -90 becomes 270.
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    int dx = rawX - stickerView.touchStartX;
                    int dy = rawY - stickerView.touchStartY;
                    stickerView = owner;
                    double sqrt =
                            Math.sqrt((double) ((dx * dx) + (dy * dy)));
                    // Subtracting the sticker's rotation projects the drag onto the sticker's own
                    // axes. With rotation 0 and a drag of (30, 40), the distance is 50 and the
                    // angle is about 53.13 degrees, so projectedX = 30 and projectedY = 40. Casting to int
                    // truncates toward zero.
                    int projectedX = (int) (sqrt * Math.cos(Math.toRadians((double) (degrees - owner.getRotation()))));
                    int projectedY = (int) (sqrt * Math.sin(Math.toRadians((double) (degrees - owner.getRotation()))));
                    // The size changes by twice the projection because the margin moves back by
                    // the same amount. The sticker grows on both sides around its center: start
                    // width 200 and projectedX 30 give width 260 and leftMargin start - 30.
                    int newWidth =
                            (projectedX * 2) + stickerView.startWidth;
                    int newHeight = (projectedY * 2) + stickerView.startHeight;

                    // Each axis is updated only while the new size is larger than one handle; when
                    // a drag would shrink it further, that axis keeps its last accepted size and
                    // margin while the other axis can still change.
                    if (newWidth > stickerView.buttonSize) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = stickerView.startLeftMargin - projectedX;
                    }
                    if (newHeight > stickerView.buttonSize) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = stickerView.startTopMargin - projectedY;
                    }
                    // Writing the params back makes the parent lay the sticker out again with the
                    // new size and margins.
                    this.owner.setLayoutParams(layoutParams);
                    owner.performLongClick();
                    break;
            }
            // Returning true consumes every touch on the handle, including ones this switch
            // ignores, so none reaches the sticker's body listener.
            return true;
        }
    }

    // A drag of the body: the screen hears of it, and the touched sticker shows its border. The
    // resize handle takes its own touches, so no body touch is a resize.
    @Override
    public void onStartDragging(View view) {
        if (this.callback != null) {
            this.callback.onTouchDown(view);
        }
        setBorderVisibility(true);
    }

    /**
     * Only the callback is told; the border stays visible after the drag ends until something
     * calls setBorderVisibility(false).
     */
    @Override
    public void onStopDragging(View view) {
        if (this.callback != null) {
            this.callback.onTouchUp(view);
        }
    }

    @Override
    public boolean shouldResize(float x, float y) {
        return false;
    }

    public interface StickerCallback {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }


    /**
     * Uses the system display metrics, so the context argument does not affect the result; 25 dp
     * at density 3.0 gives 75 px, and at density 2.625 it gives 65 px after truncation.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Stores the id so getComponentInfo can save it, and plays the zoom-out animation on every
     * call, including during a restore.
     */
    public void setBgDrawable(int drawId){
        this.mainImageView.setImageResource(drawId);
        this.bgResourceId = drawId;
        this.mainImageView.startAnimation(this.zoomOutAnim);
    }

    public int getAlphaProg(){
        return this.alphaProgress;
    }
    public boolean getBorderVisbilty(){
        return this.borderVisible;
    }

    public int getColor(){
        return this.color;
    }


    public String getColorType(){
        return this.colorType;
    }

    public int getHueProg(){
        return this.hueProgress;
    }

    public Bitmap getMainImageBitmap(){
        return this.mainImageBitmap;
    }

    public Uri getMainImageUri(){
        return this.mainImageUri;
    }


    /**
     * Progress counts transparency upward: 0 gives an image alpha of 255, fully opaque, and 255
     * gives an image alpha of 0, so progress should stay within 0 to 255.
     */
    public void setAlphaProg(int progress){
        this.alphaProgress = progress;
        this.mainImageView.setImageAlpha( 255 - progress);
        this.mainImageView.setAlpha(255 - progress);
    }


    /**
     * Hiding always clears every handle and the background, and showing reveals the border, the
     * scale and close handles, and the flip handle only when flipping is enabled.
     */
    @SuppressLint("WrongConstant")
    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        if (!visible) {
            this.borderImageView.setVisibility(View.GONE);
            this.scaleImageView.setVisibility(View.GONE);

            this.flipImageView.setVisibility(View.GONE);
            this.confirmImageView.setVisibility(View.GONE);
            this.closeImageView.setVisibility(View.GONE);
            setBackgroundResource(0);
        } else if (this.borderImageView.getVisibility() != VISIBLE) {
            this.borderImageView.setVisibility(View.VISIBLE);
            this.scaleImageView.setVisibility(View.VISIBLE);
            if (flipEnabled) {
                this.flipImageView.setVisibility(View.VISIBLE);
            }
            this.closeImageView.setVisibility(View.VISIBLE);
            this.mainImageView.startAnimation(this.scaleAnim);
        }
    }

    public void setColor(int color) {
        // The color is stored only if applying the filter succeeds; a thrown exception leaves the
        // previous color in the field.
        try {
            // The int overload tints with SRC_ATOP, so color 0, which is fully transparent, leaves
            // the image as it was.
            this.mainImageView.setColorFilter(color);
            this.color = color;
        } catch (Exception e) {
        }
    }

    public void setColorType(String colorType){
        this.colorType = colorType;
    }

    // Applies a color filter built from the hue angle, clamped to [-180, 180] degrees
    public void setHueProg(int progress) {
        this.hueProgress = progress;

        ImageView imageView = this.mainImageView;
        ColorMatrix colorMatrix = new ColorMatrix();
        // The progress is read as degrees and converted to radians: 90 gives π/2, so cos is 0 and
        // sin is 1, and 400 is clamped to 180, giving π.
        float hueRadians = Math.min(180.0f, Math.max(-180.0f, (float) progress)) / 180.0f * 3.1415927f;
        // A progress of 0 skips the rotation and leaves the identity matrix, which still becomes
        // the image's filter below.
        if (hueRadians != 0.0f) {
            double angle = hueRadians;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);

            // Turns each colour about the grey axis (luminance weights 0.213, 0.715, 0.072), so
            // greys stay grey and each row still sums to 1.
            ColorMatrix adjustMatrix = new ColorMatrix(new float[]{
                    0.213f + (cos * 0.787f) - (sin * 0.213f), 0.715f - (cos * 0.715f) - (sin * 0.715f), 0.072f - (cos * 0.072f) + (sin * 0.928f), 0.0f, 0.0f,
                    0.213f - (cos * 0.213f) + (sin * 0.143f), 0.715f + (cos * 0.285f) + (sin * 0.140f), 0.072f - (cos * 0.072f) - (sin * 0.283f), 0.0f, 0.0f,
                    0.213f - (cos * 0.213f) - (sin * 0.787f), 0.715f - (cos * 0.715f) + (sin * 0.715f), 0.072f + (cos * 0.928f) + (sin * 0.072f), 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
            colorMatrix.postConcat(adjustMatrix);
        }
        // The image view holds one color filter, so this replaces any tint set by setColor, and a
        // later setColor call replaces this hue filter in turn.
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

    }

    /**
     * Setting a bitmap does not reset bgResourceId, so a snapshot keeps whatever resource id was
     * set before.
     */
    public void setMainImageBitmap(Bitmap bitmap){
        this.mainImageBitmap = bitmap;
        this.mainImageView.setImageBitmap(bitmap);
    }

    /**
     * The URI is kept for snapshots; the image view loads the image from it straight away.
     */
    public void setMainImageUri(Uri uri){
        this.mainImageUri = uri;
        this.mainImageView.setImageURI(this.mainImageUri);
    }
}
