/*
 * On click, wipes the activity's DrawingView and the separate drawingImage, then dismisses the
 * dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;
import com.syneno.livefacefiltersandeditor.Comman.DrawingView;

// Clears the drawing canvas and dismisses the dialog.
public class ClearClickListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;
    public final Dialog dialog;
    public ClearClickListener(PhotoCollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        DrawingView drawingView = this.activity.drawingView;
        drawingView.paths.clear();
        drawingView.paints.clear();
        // The undone lists are emptied as well, so all four path and paint lists are empty
        // together afterwards.
        drawingView.undonePaths.clear();
        drawingView.undonePaints.clear();
        // drawColor with colour 0 and PorterDuff CLEAR sets every pixel the canvas draws into to
        // transparent; invalidate then asks for a redraw.
        drawingView.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        drawingView.invalidate();

        this.activity.drawingImage.setImageBitmap(null);
        this.dialog.dismiss();
    }
}
