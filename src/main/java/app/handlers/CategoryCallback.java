package app.handlers;

import android.annotation.SuppressLint;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.google.gson.Gson;

import n.c0;
import n.d_2;
import n.f_2;

/**
 * Stores the fetched category data as JSON for later reads from the shared preferences.
 */
public class CategoryCallback implements f_2<CategoryModal> {
    @Override
    @SuppressLint({"WrongConstant"})
    public void a(d_2<CategoryModal> call, Throwable th) {
    }

    /**
     * The task argument is never stored.
     */
    public CategoryCallback(IphoneCam_HomeActivity.HomeActivityTask homeActivityTask) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void b(d_2<CategoryModal> call, c0<CategoryModal> response) {
        CategoryModal body = response.b;
        // Overwrites the previous "walldatas" value on every successful call.
        Constant.preferences.edit().putString("walldatas", new Gson().toJson(body)).apply();
    }
}
