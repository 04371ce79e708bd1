package app.wallpaper.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.wallpaper.browse.CategoryImagesFragment;

import java.util.ArrayList;

/**
 * Builds one CategoryImagesFragment per page. Every page shares the same images list and category;
 * only the index differs.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter
{
    /** Page count. */
    public int count;
    /** Browsed images list we hand to every page fragment. */
    public ArrayList<ImageModal> images;
    /** Parent category modal handed to each page fragment. */
    public CategoryModal category;
    /** Category label handed to each page fragment. */
    public String categoryName;

    public ImagePagerAdapter (Context context, FragmentManager fragmentManager, int pageCount, ArrayList<ImageModal> images, CategoryModal categoryModal, int selectedPosition, String categoryName)
    {
        // The page count goes to count, which getCount() returns.
        super(fragmentManager);
        count = pageCount;
        this.images = images;
        category = categoryModal;
        this.categoryName = categoryName;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        return new CategoryImagesFragment(images, category, i, categoryName);
    }
}
