package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import android.media.MediaScannerConnection;

import androidx.viewpager.widget.PagerAdapter;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.wallpaper.list.LocalImagePagerAdapter;
import app.wallpaper.progress.MediaScanListener;

import java.util.ArrayList;

/**
 * The preview pager over a list of images from several categories (popular, featured), handed
 * over in imageList; "selectPos" indexes that list.
 */
public class ImageListPreviewActivity extends ImagePreviewActivity {

    public static ArrayList<ImageModal> imageList;

    @Override
    ArrayList<ImageModal> images(int selectImagePosition) {
        return imageList;
    }

    @Override
    PagerAdapter pagerAdapter(int selectImagePosition) {
        return new LocalImagePagerAdapter(this, thumbnailUrls, selectImagePosition, originalImg, fileNames);
    }

    @Override
    DownloadImageTask downloadTask() {
        return new SaveTask();
    }

    /**
     * The download, then a media scan so the file shows in other apps (none after a failed one).
     */
    public class SaveTask extends DownloadImageTask {
        @Override
        protected void onPostExecute(String destinationFile) {
            super.onPostExecute(destinationFile);
            if (destinationFile != null) {
                MediaScannerConnection.scanFile(ImageListPreviewActivity.this, new String[]{destinationFile}, null, new MediaScanListener(this));
            }
        }
    }
}
