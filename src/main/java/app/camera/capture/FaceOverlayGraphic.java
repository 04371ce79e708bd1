/*
 * Draws the selected sticker bitmap over one detected face on a GraphicOverlay. setFace stores the
 * latest Face, rescales the sticker to the face width and requests a redraw. draw then places the
 * sticker from that face's position and the overlay's scale factors, mirroring the horizontal
 * position for the front camera.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.Face;
import com.syneno.livefacefiltersandeditor.GraphicOverlay;
import com.syneno.livefacefiltersandeditor.MainCameraActivity;

public class FaceOverlayGraphic extends GraphicOverlay.Graphic
{
    /**
     * Volatile because setFace and draw can run on different threads; draw copies it to a local
     * once per frame.
     */
    public volatile Face face;
    public Paint fillPaint;
    public Paint textPaint;
    public Paint outlinePaint;
    public static final int[] COLORS = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW,
    };
    /**
     * Shared by all instances and advanced before use, so the first graphic gets index 1 (CYAN)
     * and the seventh wraps to 0 (BLUE).
     */
    public static int colorIndex = 0;
    public Bitmap sticker = MainCameraActivity.stickerBitmap;
    public FaceOverlayGraphic(GraphicOverlay overlay)
    {
        super(overlay);

        colorIndex = (colorIndex + 1) % COLORS.length;
        final int selectedColor = COLORS[colorIndex];

        fillPaint = new Paint();
        fillPaint.setColor(selectedColor);
        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(40);
        outlinePaint = new Paint();
        outlinePaint.setColor(selectedColor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(5);
    }

    @Override
    public void draw(Canvas canvas)
    {
        Face face = this.face;
        if (face == null) {
            return;
        }
        float y = face.getEulerY();
        float z = face.getEulerZ();
        // Horizontal face center in frame coordinates: position.x 100 and width 200 give 200; with
        // the front camera, a 1080-wide overlay and widthScaleFactor 2, it becomes 1080 - 400 =
        // 680.
        float x = face.getPosition().x + (face.getWidth() / 2.0f);

        // Mirror the horizontal position for the front camera
        if(overlay.facing == CameraSource.CAMERA_FACING_FRONT)
            x = overlay.getWidth() - x * overlay.widthScaleFactor;
        else
            x *= overlay.widthScaleFactor;
        float y1 = (face.getPosition().y + (face.getHeight()/2.0f))*overlay.heightScaleFactor - 180;
        x -=scaleX(face.getWidth() / 2);
        y1 -=scaleY(face.getHeight()/2);


        canvas.drawBitmap(sticker,x+2,y1-116,new Paint());
    }

    /**
     * Updates the face instance from the detection of the most recent frame, rescales the
     * sticker to the face width and invalidates the overlay to trigger a redraw.
     */
    public void setFace(Face face)
    {
        this.face = face;
        // The height keeps the sticker's aspect ratio: a 200-wide face and a 400x300 sticker give
        // 200*300/400 = 150 before scaleY. The face must be non-null here.
        sticker = Bitmap.createScaledBitmap(MainCameraActivity.stickerBitmap,(int) scaleX(face.getWidth()),(int) scaleY((face.getWidth()*MainCameraActivity.stickerBitmap.getHeight())/MainCameraActivity.stickerBitmap.getWidth()),false);
        overlay.postInvalidate();
    }

}
