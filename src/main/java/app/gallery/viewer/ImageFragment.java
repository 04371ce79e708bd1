/*
 * Shows one image in a zoomable subsampling view and can rotate the stored file itself. When the
 * view is created, the image is turned by the EXIF orientation read through the content resolver.
 * rotateAndSaveImage decodes the file at the URI's path, turns it 90 degrees with rotateBitmap,
 * rewrites the file as JPEG at quality 100, reloads the view, and broadcasts a media-scan request
 * for the file. onDestroy recycles the view, so onViewCreated must have run before it.
 */
package app.gallery.viewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.gallery.model.Media;

import com.camera.hdcamera.cameraforiphone14.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFragment
extends MediaFragment {
    public SubsamplingScaleImageView imageView;

    // Rotates the image by 90 degrees and overwrites the original file.
    public void rotateAndSaveImage() {
        // The URI's path is used directly as a filesystem path, so this relies on a file URI,
        // unlike onViewCreated, which opens the URI through the content resolver.
        String path = this.media.getUri().getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(new File(path).getAbsolutePath());
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            exifInterface = null;
        }
        if (exifInterface != null) {
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        try {
            // rotateBitmap gives null when decoding failed, after showing a retry toast, and then
            // nothing is written.
            Bitmap rotated = this.rotateBitmap(bitmap, 90);
            if (rotated == null) {
                return;
            }
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            // Opening a FileOutputStream truncates the existing file, so the rotated JPEG fully
            // replaces the old bytes.
            FileOutputStream stream = new FileOutputStream(new File(path));
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            // Setting the same URI again makes the view decode the rewritten file.
            this.imageView.setImage(ImageSource.uri(this.media.getUri()));
            this.scanMediaFile(this.media.getUri().getPath());
            return;
        }
        catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return;
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
    }

    /**
     * Sends the scan-file broadcast so the media store picks up the changed file. getActivity is
     * used, so the fragment must be attached.
     */
    public final void scanMediaFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        this.getActivity().sendBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.frag_single_media, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        this.imageView.recycle();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SubsamplingScaleImageView scaleImageView = this.imageView = (SubsamplingScaleImageView)view.findViewById(R.id.ivImage);
        Media currentMedia = this.media;
        // With no media the view stays empty; media comes from the arguments read in the base
        // class's onCreate.
        if (currentMedia != null) {
            Uri uri = currentMedia.getUri();
            Context context = this.getContext();
            int rotation = 0;
            // Read the EXIF orientation so the image is shown upright
            try {
                InputStream stream = context.getContentResolver().openInputStream(uri);
                if (stream == null) {
                    if (stream != null) {
                        stream.close();
                    }
                } else {
                    try {
                        // Maps the EXIF tag to degrees: ROTATE_90 becomes 90, ROTATE_180 becomes
                        // 180, ROTATE_270 becomes 270, and any other value, including NORMAL and
                        // the mirrored tags, leaves 0. For example, tag value 6 (ROTATE_90) sets
                        // 90. Each branch closes the stream.
                        int orientation = new androidx.exifinterface.media.ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            stream.close();
                            rotation = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            stream.close();
                            rotation = 90;
                        } else if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                            stream.close();
                        } else {
                            stream.close();
                            rotation = 270;
                        }
                    }
                    catch (Throwable throwable) {
                        stream.close();
                    }
                }
            }
            catch (IOException iOException) {}
            // The view turns the image when drawing and leaves the file's pixels unchanged, unlike
            // rotateAndSaveImage.
            scaleImageView.setOrientation(rotation);
            this.imageView.setImage(ImageSource.uri(this.media.getUri()));
        }
        DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering, and createBitmap sizes the
     * result to the rotated bounds. For example, a 4000x3000 bitmap turned 90 degrees comes back
     * 3000x4000. A null input shows a retry toast and is returned as null.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Toast.makeText(this.getActivity(), "Please retry!!!", Toast.LENGTH_SHORT).show();
        return bitmap;
    }
}
