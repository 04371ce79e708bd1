/*
 * Shows a vertical list of other apps, taken from the shared ad data held by AdsApplication, or a
 * "no apps" view when that data is empty or switched off. onCreate reads the list and its status
 * flag once and decides which of the two views is visible. The inner adapter binds each entry's
 * logo and name and hands row clicks to a MarketLinkListener. Leaving the screen goes through the
 * back ad, which decides when the activity actually closes.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.RecentAppsData;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.MarketLinkListener;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RecentAppsAdapter adapter;
    /**
     * Starts empty but is replaced in onCreate by the list held in the ad data, which may be null.
     */
    public ArrayList<RecentAppsData> recentApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recent_apps);

        try {
            recentApps = AdsApplication.instance.getAdData().getRecentAppsDatalist();
            String recentappstatus = AdsApplication.instance.getAdData().getRecentappstatus();
            // The list is shown only when it has at least one entry and the status is anything
            // other than "2"; for example, three apps with status "1" fill the list, while the
            // same three apps with status "2" show no_apps instead.
            if (recentApps != null && recentApps.size() != 0 && !recentappstatus.equals("2")) {
                recyclerView.setVisibility(View.VISIBLE);
                findViewById(R.id.no_apps).setVisibility(View.GONE);
                adapter = new RecentAppsAdapter(recentApps);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
            else {
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.no_apps).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("TAGrobin", "onCreate: " + e);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Back does not close the screen right away: the normal back behaviour runs only inside the
     * callback that showBackAd invokes, and the isCompleted value is ignored.
     */
    @Override
    public void onBackPressed() {
        AdController.getInstance().showBackAd(MoreAppActivity.this,
                isCompleted -> {
                    super.onBackPressed();
                });
    }

    /**
     * Binds RecentAppsData entries to rows of recent_app_list_row_horizontal; it holds the list
     * reference it was given rather than a copy.
     */
    public class RecentAppsAdapter extends RecyclerView.Adapter<RecentAppsAdapter.AppViewHolder> {

        public List<RecentAppsData> apps;
        public final MoreAppActivity activity = MoreAppActivity.this;

        public class AppViewHolder extends RecyclerView.ViewHolder {

            public ImageView logoImage;
            public TextView nameText;

            public AppViewHolder(View view) {
                super(view);

                logoImage = view.findViewById(R.id.ivAppLogo);
                nameText = view.findViewById(R.id.tvAppName);

            }
        }

        public RecentAppsAdapter(List<RecentAppsData> appList) {
            this.apps = appList;
        }

        @Override
        public RecentAppsAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recent_app_list_row_horizontal, parent, false);

            return new RecentAppsAdapter.AppViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecentAppsAdapter.AppViewHolder holder, int position) {
            // Position always comes from RecyclerView and so lies between zero and getItemCount()
            // minus one.
            RecentAppsData app = apps.get(position);

            // Glide loads the logo asynchronously, tied to the activity's lifecycle.
            Glide.with(MoreAppActivity.this).load(app.getApp_logo()).into(holder.logoImage);
            holder.nameText.setText(app.getName());
            // Each bind sets a fresh listener, so a recycled row never keeps the previous app's
            // click target.
            holder.itemView.setOnClickListener(new MarketLinkListener(this, app));
        }


        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
