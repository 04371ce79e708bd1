/*
 * Shows a shuffled three-column grid with one randomly picked image per category. The category
 * data comes from the "walldatas" JSON cached in Constant.preferences when it is non-empty.
 * Otherwise it comes from the same API call HomeFragment makes, handled here by an inline
 * callback. Either way, loadPopular builds the PopularAdapter and hides the spinner. Nothing in
 * this file sets the spinner visible; it starts as the layout leaves it.
 */
package app.wallpaper.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.list.PopularAdapter;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiInterface;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularFragment extends Fragment {
    public RecyclerView recyclerView;
    public PopularAdapter adapter;
    public ProgressBar progressBar;

    public PopularFragment() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_popular, container, false);

        progressBar = view.findViewById(R.id.progress_bar);

        recyclerView = view.findViewById(R.id.recyclerView_popular);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);

        // Use the cached category data when present, otherwise fetch it from the API
        if (Constant.preferences != null && Constant.preferences.getString("walldatas", "").length() > 0) {
            Gson gson = new Gson();
            // The cached JSON is parsed on the main thread into the same CategoryModal type the
            // API returns, so both sources reach loadPopular in the same form.
            CategoryModal modal = gson.fromJson(Constant.preferences.getString("walldatas", ""), new TypeToken<CategoryModal>() {
            }.getType());

            loadPopular(modal);
        } else {
            try {
                // Retrofit delivers the callbacks on the main thread on Android, so loadPopular
                // can touch views directly. An exception while building the call is swallowed, and
                // then no grid and no message appear.
                Call<CategoryModal> call = ApiClient.getClient().create(ApiInterface.class).getData(Constant.basicoth, Constant.key_id);

                call.enqueue(new Callback<CategoryModal>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(Call<CategoryModal> call, Response<CategoryModal> response) {
                        CategoryModal categoryModal=response.body();
                        // A non-2xx answer has no body, and ends as a failure does.
                        if (categoryModal != null) {
                            loadPopular(categoryModal);
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onFailure(Call<CategoryModal> call, Throwable t) {
                        // The spinner stops and the user is told the images could not be loaded.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(progressBar.getContext(), R.string.msg_unknown_error, Toast.LENGTH_LONG).show();
                    }
                });


            } catch (Exception ignored) {

            }
        }

        return view;
    }

    @SuppressLint("WrongConstant")
    public void loadPopular(CategoryModal modal) {
        ArrayList<ImageModal> imgs = new ArrayList<>();

        // Pick one random image from each category
        for (int i = 0; i < modal.getData().size(); i++) {
            ArrayList<ImageModal> list = modal.getData().get(i).getImages();
            // Any of the first ten images of a category can be picked; a category with none gives
            // no cell.
            if (list.isEmpty()) {
                continue;
            }
            // Example: on a category with 4 images, nextInt(min(10, 4)) picks an index from 0 to
            // 3; on one with 25 images it picks from 0 to 9. A new Random is created for each
            // category.
            ImageModal imageModal = list.get(new Random().nextInt(Math.min(10, list.size())));
            imgs.add(imageModal);
        }

        // The shuffle reorders the picks, so the cells do not follow category order and differ on
        // each load.
        Collections.shuffle(imgs);

        progressBar.setVisibility(View.GONE);

        // The adapter gets the full modal along with the picked images.
        adapter = new PopularAdapter(imgs, modal, getActivity());

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }
}
