package app.wallpaper.browse;

import android.view.View;

import app.wallpaper.list.FeaturedAdapter;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import java.util.ArrayList;

/**
 * The trending tab: the popular grid's data (cache, else the API), showing every image of every
 * category in order. A tap opens ImageListPreviewActivity over this list.
 */
public class TrendingFragment extends PopularFragment {

    @Override
    public void loadPopular(CategoryModal modal) {
        ArrayList<ImageModal> imgs = new ArrayList<>();
        for (CategoryNameModal category : modal.getData()) {
            imgs.addAll(category.getImages());
        }
        progressBar.setVisibility(View.GONE);
        recyclerView.setAdapter(new FeaturedAdapter(imgs, modal, getActivity()));
    }
}
