package app.wallpaper.browse;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges the category API call to HomeFragment.showCategories; a failed call stops its spinner.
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
        // A non-2xx answer has no body, and ends as a failure does.
        if (categoryModal != null) {
            fragment.showCategories(categoryModal);
        } else {
            onFailure(call, null);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onFailure(Call<CategoryModal> call, Throwable t) {
        // The spinner stops and the user is told the categories could not be loaded.
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.progressBar.getContext(), R.string.msg_unknown_error, Toast.LENGTH_LONG).show();
    }
}
