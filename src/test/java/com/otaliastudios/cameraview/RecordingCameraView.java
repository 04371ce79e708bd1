package com.otaliastudios.cameraview;

import android.content.Context;

import com.otaliastudios.cameraview.controls.PictureFormat;

/**
 * Stands in for the device camera, which Robolectric can't run: it counts snapshot requests, and
 * hands a CameraView's listeners a picture as the library does once a snapshot is taken.
 */
public class RecordingCameraView extends CameraView {
    public int snapshots;

    public RecordingCameraView(Context context) {
        super(context);
    }

    @Override
    public void takePictureSnapshot() {
        snapshots++;
    }

    public static void deliverPicture(CameraView view, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg;
        stub.format = PictureFormat.JPEG;
        PictureResult result = new PictureResult(stub);
        for (CameraListener listener : view.mListeners) {
            listener.onPictureTaken(result);
        }
    }
}
