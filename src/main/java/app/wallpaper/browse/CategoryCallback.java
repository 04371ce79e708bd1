package app.wallpaper.browse;

import android.annotation.SuppressLint;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import n.c0;
import n.d_2;
import n.f_2;

/**
 * Bridges the category API call to HomeFragment.showCategories.
 */
public class CategoryCallback implements f_2<CategoryModal> {
    public final HomeFragment fragment;

    public CategoryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void b(d_2<CategoryModal> call, c0<CategoryModal> response) {
        CategoryModal categoryModal=response.b;
        fragment.showCategories(categoryModal);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void a(d_2<CategoryModal> call, Throwable t) {

    }
}
