/*
 * Finishes a save on MainCameraActivity2. It deletes the given file, switches the GL preview back
 * to continuous rendering, hides the loading view and opens CameraPhotoSaveActivity. The path
 * handed on is temp_4.jpg in a Temp folder under the Pictures directory, built here independently
 * of the deleted file.
 */
package app.camera.capture;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.View;

import app.text.TextHelpers;

import com.syneno.livefacefiltersandeditor.CameraPhotoSaveActivity;
import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

import java.io.File;

public final class ShowSavedPhotoRunnable implements Runnable {
    public final MainCameraActivity2.CaptureCallback.SaveListener holder;
    public final File file;

    public ShowSavedPhotoRunnable(MainCameraActivity2.CaptureCallback.SaveListener holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void run() {
        File directory = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/Temp"));
        File imageFile = new File(directory, "temp_4.jpg");

        file.delete();
        // Continuous mode makes the GLSurfaceView redraw every frame without waiting for
        // requestRender.
        holder.enclosing.owner.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        holder.enclosing.owner.loadingView.setVisibility(View.GONE);
        holder.enclosing.owner.startActivity(new Intent(holder.enclosing.owner, CameraPhotoSaveActivity.class)
                .putExtra("savedUri", imageFile.getAbsolutePath()));
    }


}
