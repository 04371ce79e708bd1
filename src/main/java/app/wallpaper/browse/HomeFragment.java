/*
 * Lists wallpaper categories above a filterable search box. onCreateView fills the list from the
 * JSON cached under "walldatas" in Constant.preferences when that string is non-empty. Otherwise
 * it starts FetchCategoriesTask, whose API call ends in CategoryCallback. Both paths reach
 * showCategories, which builds the CategoryAdapter and decides whether the search box is shown.
 * The search box filters through that adapter, so typing before the data arrives has no effect.
 */
package app.wallpaper.browse;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.list.CategoryAdapter;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiInterface;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;

public class HomeFragment extends Fragment {
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public ProgressBar progressBar;
    public SearchView searchView;
    /**
     * In this file names are only appended, so each further showCategories call adds the full set
     * of names again after the earlier ones.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * doInBackground only enqueues the call, and the result arrives later through
     * CategoryCallback. onPostExecute does nothing, so showCategories (or CategoryCallback, for a
     * failed call) is what hides the progress bar.
     */
    public class FetchCategoriesTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            try {
                // An exception while building or enqueuing the call is swallowed, and then nothing
                // hides the progress bar shown in onPreExecute.
                Call<CategoryModal> call = ApiClient.getClient().create(ApiInterface.class).getData(Constant.basicoth, Constant.key_id);

                call.enqueue(new CategoryCallback(HomeFragment.this));

            } catch (Exception ignored) {

            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the spinner is
            // visible before the request starts.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    public HomeFragment() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);


        searchView = view.findViewById(R.id.searchView);
        progressBar = view.findViewById(R.id.progress_bar);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    // adapter stays null until showCategories runs, and the catch absorbs the
                    // exception from filtering earlier. Returning true marks the change as
                    // handled.
                    adapter.getFilter().filter(s);
                } catch (Exception ignored) {
                }
                return true;
            }
        });


        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Use the cached category data when present, otherwise fetch it from the API
        if (Constant.preferences != null && Constant.preferences.getString("walldatas", "").length() > 0) {
            Gson gson = new Gson();

            // The cached JSON is parsed on the main thread into the same CategoryModal type the
            // API returns, so both sources go through showCategories unchanged.
            CategoryModal categoryModal = gson.fromJson(Constant.preferences.getString("walldatas", ""), new TypeToken<CategoryModal>() {
            }.getType());

            showCategories(categoryModal);
        } else {
            new FetchCategoriesTask().execute();
        }
        return view;
    }

    @SuppressLint("WrongConstant")
    public void showCategories(CategoryModal categoryModal) {

        // For example, three categories add three names in data order. The adapter gets both the
        // data list and this name list.
        for (int i = 0; i < categoryModal.getData().size(); i++) {

            categoryNames.add(categoryModal.getData().get(i).getCategory());
        }
        progressBar.setVisibility(View.GONE);
        adapter = new CategoryAdapter(categoryModal.getData(), getActivity(), categoryNames, categoryModal);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // The search box is shown only when at least one name is in the list; with no categories
        // it stays hidden.
        if (categoryNames != null && categoryNames.size() > 0) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

    }
}
