/*
 * Shows category cards in a RecyclerView, each loading its category image with Glide, and routes a
 * tap through the ad flow to the wallpaper screen. onBindViewHolder and getItemCount both read
 * displayedCategories, which CategoryFilter swaps for a matching subset of allCategories before
 * calling notifyDataSetChanged. categoryNames and categoryModal are held here so
 * OpenWallpaperAction can put them into its launch intent.
 */
package app.wallpaper.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable
{
    public List<CategoryNameModal> displayedCategories;
    public List<CategoryNameModal> allCategories;
    public Context context;
    public ArrayList<String> categoryNames;
    public CategoryModal categoryModal;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CategoryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.cat_name);
        }
    }

    public CategoryAdapter(List<CategoryNameModal> displayedCategories, Context context, ArrayList<String> categoryNames, CategoryModal categoryModal) {
        this.displayedCategories = displayedCategories;
        // Both fields start as the same list; filtering only reassigns displayedCategories, so
        // allCategories keeps the full set that every search runs against.
        this.allCategories = displayedCategories;
        this.context = context;
        this.categoryNames = categoryNames;
        this.categoryModal = categoryModal;
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.category_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder categoryViewHolder, final int i)
    {
        // The position indexes the current, possibly filtered, list: with two matches, position 1
        // is the second match, not the second category overall.
        CategoryNameModal categoryNameModal = displayedCategories.get(i);
        Glide.with(context).load(categoryNameModal.getCategory_image()).into(categoryViewHolder.image);
        // A new listener per bind captures this position and item; the position later becomes the
        // POSITION extra.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, categoryNameModal));
    }

    @Override
    public Filter getFilter() {
        // Each call builds a fresh filter bound to this adapter.
        return new CategoryFilter(this);
    }

    @Override
    public int getItemCount() {
        return displayedCategories.size();
    }
}
