/*
 * Clears everything drawn in the photo editor when the confirming dialog button is pressed, then
 * closes that dialog.
 */
package app.camera.capture;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.syneno.livefacefiltersandeditor.Comman.DrawingView;
import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

public class ClearDrawingClickListener implements View.OnClickListener {
    public final PhotoFilterEditorActivity activity;
    public final Dialog dialog;

    public ClearDrawingClickListener(PhotoFilterEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DrawingView drawingView = activity.drawingView;
        // Empties both the drawn and the undone path and paint lists, so neither undo nor redo can
        // bring strokes back after clearing.
        drawingView.paths.clear();
        drawingView.paints.clear();
        drawingView.undonePaths.clear();
        drawingView.undonePaints.clear();
        // CLEAR mode wipes the backing canvas to transparent pixels, and invalidate forces a
        // redraw of the now-empty view.
        drawingView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawingView.invalidate();
        // Also drops the bitmap shown in the separate drawing image view.
        activity.drawImageView.setImageBitmap(null);
        dialog.dismiss();
    }
}
