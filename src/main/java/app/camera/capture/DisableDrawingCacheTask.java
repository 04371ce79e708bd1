/*
 * Runnable that turns off the drawing cache of the editor's main image view, which it reaches
 * through the activity of its owning save task.
 */
package app.camera.capture;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

public class DisableDrawingCacheTask implements Runnable {
    public final PhotoFilterEditorActivity.TempSaveTask owner;

    public DisableDrawingCacheTask(PhotoFilterEditorActivity.TempSaveTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        owner.activity.mainImage.setDrawingCacheEnabled(false);
    }
}
