package app.wallpaper.browse;

import android.annotation.SuppressLint;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges the category API call to HomeFragment.showCategories.
 */
public class CategoryCallback implements Callback<CategoryModal> {
    public final HomeFragment fragment;

    public CategoryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(Call<CategoryModal> call, Response<CategoryModal> response) {
        CategoryModal categoryModal=response.body();
        // A non-2xx answer has no body.
        if (categoryModal != null) {
            fragment.showCategories(categoryModal);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onFailure(Call<CategoryModal> call, Throwable t) {

    }
}
