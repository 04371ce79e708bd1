package app.camera.capture;

import com.google.android.gms.vision.CameraSource;
import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

/**
 * A face-mode still of the live filter camera: saved through the filter as the plain still is.
 */
public class SecondPictureSaveCallback implements CameraSource.PictureCallback {
    public final MainCameraActivity2 activity;

    public SecondPictureSaveCallback(MainCameraActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] bytes) {
        activity.new CaptureCallback().onPictureTaken(bytes, null);
    }
}
