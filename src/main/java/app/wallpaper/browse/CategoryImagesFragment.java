/*
 * Shows the images of one category as a three-column grid of ImageAdapter cells. The four-argument
 * constructor keeps the category data in fields and also writes the index and name into the
 * arguments bundle. onCreateView uses those fields when they are set. Otherwise it restores them
 * from the arguments and from the hosting activity's intent extra "modal1". The chosen category's
 * image list, the whole CategoryModal and the index are then handed to ImageAdapter together.
 */
package app.wallpaper.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.list.ImageAdapter;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import java.util.ArrayList;

public class CategoryImagesFragment extends Fragment {
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public ProgressBar progressBar;
    public int categoryIndex;
    public CategoryModal categoryModal;

    public String categoryName;



    /**
     * The fragment manager makes the page again with this one after the screen is recreated; the
     * page then reads its index and name from its arguments and the data from the screen's intent.
     */
    public CategoryImagesFragment() {
    }

    /**
     * The image list argument is not stored; the grid's images are read later from categoryModal
     * at categoryIndex in onCreateView.
     */
    public CategoryImagesFragment(ArrayList<ImageModal> imageModal, CategoryModal categoryModal, int pos, String categoryName) {

        this.categoryIndex = pos;
        this.categoryModal = categoryModal;
        this.categoryName = categoryName;
        Bundle args = new Bundle();
        // The "POSITION" and "category" keys here must match the ones read back in onCreateView,
        // or a re-created page opens the wrong category.
        args.putInt("POSITION", pos);
        args.putString("category", categoryName);
        setArguments(args);
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recyclerView_list);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);

        // A null categoryModal means the page was built by the no-argument constructor, so all
        // three values come from saved state. An intent without a "modal1" extra leaves it null,
        // and the lookup below then throws.
        if (categoryModal == null) {
            categoryModal = (CategoryModal) getActivity().getIntent().getSerializableExtra("modal1");
            categoryIndex = getArguments().getInt("POSITION");
            categoryName = getArguments().getString("category");
        }
        // categoryIndex must lie within 0..size-1 of getData(), or get throws
        // IndexOutOfBoundsException.
        CategoryNameModal model = categoryModal.getData().get(categoryIndex);

        ArrayList<ImageModal> list = model.getImages();

        String category = model.getCategory();

        if (category.equals(categoryName)) {
            model.getPriority();
        }
        // The image list is already in memory, so the spinner is hidden before the adapter is
        // attached rather than after a load.
        progressBar.setVisibility(View.GONE);
        adapter = new ImageAdapter(list, categoryModal, getActivity(), categoryIndex);

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        return view;
    }
}
