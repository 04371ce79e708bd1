/*
 * Case-insensitive substring search over the adapter's allCategories: performFiltering builds the
 * matching list, and publishResults assigns it to displayedCategories and refreshes the view.
 */
package app.wallpaper.list;

import android.widget.Filter;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter extends Filter
{
    public final CategoryAdapter adapter;

    public CategoryFilter (CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    public FilterResults performFiltering (CharSequence charSequence)
    {
        FilterResults filterResults = new FilterResults();
        // A null or empty query hands back the full list itself, not a copy.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = adapter.allCategories.size();
            filterResults.values = adapter.allCategories;
        } else {
            charSequence = charSequence.toString().toLowerCase();
            ArrayList<CategoryNameModal> arrayList = new ArrayList();
            for (CategoryNameModal categoryNameModal : adapter.allCategories) {
                // Both sides are lowercased, so the query "Ani" matches the category "Animals".
                if (categoryNameModal.getCategory().toLowerCase().contains(charSequence)) {
                    arrayList.add(categoryNameModal);
                }
            }
            filterResults.count = arrayList.size();
            filterResults.values = arrayList;
        }
        return filterResults;
    }

    @Override
    public void publishResults (CharSequence charSequence, FilterResults filterResults) {
        // Filter calls this on the UI thread with what performFiltering produced; both branches
        // above store a List, so the cast holds.
        adapter.displayedCategories = (List) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
