/*
 * Retrofit callback for the wallpaper category request. A successful response body is serialized
 * back to JSON with Gson and cached in Constant.preferences under "walldatas"; failures are
 * dropped with no retry or log.
 */
package app.handlers;

import android.annotation.SuppressLint;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryModal> {
    /**
     * A failure leaves any earlier cached "walldatas" value in place.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onFailure(Call<CategoryModal> call, Throwable th) {
    }

    /**
     * The home activity's WallpaperLoadTask is accepted but not stored, so the callback holds no
     * reference to the task or the activity.
     */
    public CategoryCallback(IphoneCam_HomeActivity.WallpaperLoadTask homeActivityTask) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onResponse(Call<CategoryModal> call, Response<CategoryModal> response) {
        CategoryModal body = response.body();
        // Overwrites the previous "walldatas" value on every successful call. A non-2xx answer has
        // no body and is not cached.
        if (body != null) {
            Constant.preferences.edit().putString("walldatas", new Gson().toJson(body)).apply();
        }
    }
}
