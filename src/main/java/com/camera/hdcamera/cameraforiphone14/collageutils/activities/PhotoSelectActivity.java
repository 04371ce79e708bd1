/*
 * Builds the album list from one MediaStore scan by grouping picture paths by parent folder, and
 * keeps selectedImages as the state shared by the chosen-photo strip, the count label and the done
 * button. Checking an album goes through onAlbumChecked, which runs queryImages again for that
 * folder and adds pictures through addSelectedImage, using isSelected to skip ones already chosen.
 * The strip's adapter holds the same list object, so every change to selectedImages needs a notify
 * call and showCount to stay in step. The done button copies the chosen file paths and hands them
 * to the ad flow with an OpenCollageListener.
 */
package com.camera.hdcamera.cameraforiphone14.collageutils.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.ads.AdController;
import app.camera.photo.editor.collage.callback.ImageSelectCallback;
import app.camera.photo.editor.collage.callback.ImageToggleCallback;
import app.collage.ui.FileDateComparator;
import app.collage.ui.OpenCollageListener;
import app.collage.ui.RemoveImageClickListener;
import collage.adapter.AlbumAdapter;
import collage.adapter.ImageAdapter;

/**
 * Picks the collage's photos: the albums (folders of the device's pictures, newest first), the
 * pictures of the tapped album, and the strip of chosen ones with their count. Between
 * KEY_LIMIT_MIN_IMAGE and KEY_LIMIT_MAX_IMAGE photos go on to PhotoCollageActivity as "imageList".
 */
public class PhotoSelectActivity extends AppCompatActivity implements ImageToggleCallback, ImageSelectCallback {
    /**
     * Static, so this field refers to the view of whichever instance of this activity was created
     * last.
     */
    public static ProgressBar progressBar;
    public TextView imageCountText, albumTitle;
    public ArrayList<ImageModel> albums = new ArrayList<>();
    public ArrayList<ImageModel> images = new ArrayList<>();
    /**
     * Keeps the order of adding; the strip shows that order and the done button passes the paths
     * in it.
     */
    public List<ImageModel> selectedImages = new ArrayList<>();
    public ImageAdapter imageAdapter;
    public GridView imageGrid;
    public SelectedImagesAdapter selectAdapter;
    public RecyclerView selectedList;
    public int maxImages, minImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        // Missing extras fall back to 10 and 1; maxImages caps only album checks, and minImages is
        // checked only on done.
        maxImages = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 10);
        minImages = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        progressBar = findViewById(R.id.progress);
        albumTitle = findViewById(R.id.album_title);
        imageCountText = findViewById(R.id.text_images);
        imageGrid = findViewById(R.id.grid_image);
        selectedList = findViewById(R.id.list_selected);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectAdapter = new SelectedImagesAdapter();
        selectedList.setAdapter(selectAdapter);
        // Formats the count into R.string.text_images straight away, so the label reads 0 before
        // any pick.
        showCount();

        // One album per folder, shown by its newest picture.
        HashSet<String> folders = new HashSet<>();
        for (ImageModel image : queryImages(null)) {
            // add returns false for a folder already seen, so the first row per folder wins, and
            // queryImages returns rows by DATE_MODIFIED descending.
            if (folders.add(image.getPathFolder())) {
                // The album's name is the folder's last path part, for example
                // "/storage/emulated/0/DCIM/Camera" gives "Camera".
                albums.add(new ImageModel(new File(image.getPathFolder()).getName(), image.getPathFolder(), image.getPathFile()));
            }
        }
        Collections.sort(albums, new FileDateComparator(new SelectComparatorHolder()));
        AlbumAdapter albumAdapter = new AlbumAdapter(this, R.layout.piclist_row_album_s, albums);
        albumAdapter.callback = this;
        ((ListView) findViewById(R.id.list_album)).setAdapter(albumAdapter);

        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            // With minImages 1 and nothing chosen, only the toast shows and nothing is passed on.
            if (selectedImages.size() < minImages) {
                Toast.makeText(this, "Select at least " + minImages + " photo", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (ImageModel image : selectedImages) {
                paths.add(image.getPathFile());
            }
            AdController.getInstance().showInterstitialFlow(this, new OpenCollageListener(this, paths));
        });
    }

    /** The device's pictures, newest first; only those directly in folder unless it is null. */
    public List<ImageModel> queryImages(String folder) {
        List<ImageModel> result = new ArrayList<>();
        // Only the DATA column, the file path, is read, and there is no selection clause, so the
        // folder filter runs in Java on every row.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            // Rows whose path has no parent are dropped in both modes; folder "/a/b" matches
            // "/a/b/x.jpg" but not "/a/b/c/x.jpg".
            if (file.getParent() != null && (folder == null || folder.equals(file.getParent()))) {
                result.add(new ImageModel(file.getName(), file.getParent(), file.getPath()));
            }
        }
        cursor.close();
        return result;
    }

    public void addSelectedImage(ImageModel image) {
        selectedImages.add(image);
        selectAdapter.notifyDataSetChanged();
        // Scrolls to the new last item so the latest pick is in view; with one item that is
        // position 0.
        selectedList.scrollToPosition(selectedImages.size() - 1);
        showCount();
    }

    public void showCount() {
        imageCountText.setText(String.format(getResources().getString(R.string.text_images), selectedImages.size()));
    }

    /** A checked album adds its pictures while there is room; unchecked, they leave the selection. */
    public void onAlbumChecked(int position, boolean isChecked) {
        String folder = albums.get(position).getPathFolder();
        if (!isChecked) {
            // Walking backwards means remove(i) shifts only items already checked, so no index is
            // skipped.
            for (int i = selectedImages.size() - 1; i >= 0; i--) {
                if (selectedImages.get(i).getPathFolder().equals(folder)) {
                    selectedImages.remove(i);
                }
            }
            // One notify after all removals, since this path does not go through addSelectedImage.
            selectAdapter.notifyDataSetChanged();
            showCount();
            return;
        }
        for (ImageModel image : queryImages(folder)) {
            // The cap is checked per picture: with maxImages 10 and 7 chosen, at most 3 more of
            // the folder's pictures are added, newest first, with paths already chosen skipped.
            if (selectedImages.size() < maxImages && !isSelected(image)) {
                addSelectedImage(image);
            }
        }
    }

    /**
     * Compares by file path, not by object, since queryImages builds new ImageModel objects on
     * every call.
     */
    public boolean isSelected(ImageModel image) {
        for (ImageModel selected : selectedImages) {
            if (selected.getPathFile().equals(image.getPathFile())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // From an album's pictures, back returns to the albums.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            albumTitle.setText(R.string.albums);
        } else {
            // Otherwise normal back handling applies to the activity.
            super.onBackPressed();
        }
    }

    /** Loads the pictures of one album into images and shows them in the grid. */
    public class LoadImagesTask extends AsyncTask<Void, Void, List<ImageModel>> {
        public final String folder;

        public LoadImagesTask(String folder) {
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<ImageModel> doInBackground(Void... voids) {
            // The same query as the album scan, filtered to folder, run off the UI thread.
            return queryImages(folder);
        }

        @Override
        protected void onPostExecute(List<ImageModel> result) {
            // Refills images in place rather than replacing it, so anything holding this list
            // object sees the new pictures.
            images.clear();
            images.addAll(result);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** The strip of chosen photos, each with a button that takes it out. */
    public class SelectedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PhotoSelectActivity owner = PhotoSelectActivity.this;
        /**
         * The same list object as selectedImages, not a copy, so getItemCount follows every add
         * and remove.
         */
        public final List<ImageModel> images = selectedImages;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.piclist_row_selected_s, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(owner).load(images.get(position).getPathFile()).into((ImageView) holder.itemView.findViewById(R.id.imageItem));
            // A new listener is made on every bind with the position bound at that time, so that
            // position holds only until the list changes and the strip is rebound.
            holder.itemView.findViewById(R.id.btn_remove).setOnClickListener(new RemoveImageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /** FileDateComparator's constructor argument; it holds nothing. */
    public class SelectComparatorHolder {
    }
}
