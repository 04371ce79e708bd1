/*
 * Handles the Volley JSON reply to IphoneFragment's wallpaper request. It builds a Theme list from
 * the "files" array and sorts it by thumbnail name. It then stores the list in AdsApplication,
 * starts its download task and binds a new ThemeGridAdapter. It writes straight into the
 * fragment's public fields, so that fragment's context, gridView and columnWidth must already be
 * set.
 */
package app.wallpaper.browse;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.ads.AdsApplication;
import e.d.a.a.ui.EmptySerializable;
import e.d.a.a.ui.Theme;
import e.d.a.a.ui.ThemeGridAdapter;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.ads.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WallpaperResponseListener implements Response.Listener {
    public final IphoneFragment fragment;
    public final LoadingDialog loadingDialog;

    public WallpaperResponseListener(IphoneFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResponse(Object response) {
        IphoneFragment owner = this.fragment;
        LoadingDialog dialog = this.loadingDialog;
        JSONObject json = (JSONObject) response;
        // The dialog closes before parsing, so it goes away on every reply, whether parsing then
        // succeeds or not.
        dialog.dismiss();
        try {
            // wallpapers is replaced before any checks, so a failed reply leaves the fragment with
            // an empty list.
            owner.wallpapers = new ArrayList<>();
            String body = json.toString();
            Gson gson = new Gson();
            // parsed is only tested for null; the entries themselves are read through org.json
            // below.
            EmptySerializable parsed = gson.fromJson(body, EmptySerializable.class);
            // getString throws JSONException when "message" is missing, and the outer catch turns
            // that into a toast. "Success" is matched ignoring case.
            if (parsed != null && json.getString("message").equalsIgnoreCase("Success")) {
                owner.wallpapers.clear();
                owner.gridView.setVisibility(View.VISIBLE);
                JSONArray files = json.getJSONArray("files");
                int i = 0;
                for(int count = files.length(); i < count; ++i) {
                    ArrayList<Theme> list = owner.wallpapers;
                    // Each element needs string "thumb" and "wallpaper" keys. A single missing key
                    // ends the loop through the outer catch, before the grid is bound.
                    String thumb = files.getJSONObject(i).getString("thumb");
                    String wallpaper = files.getJSONObject(i).getString("wallpaper");
                    list.add(new Theme(thumb, wallpaper));
                }
                Collections.sort(owner.wallpapers, new ThumbNameComparator(owner));
                try {
                    // A failure to save the list or start the download is swallowed, so the grid
                    // is still bound below.
                    AdsApplication.instance.saveWallpapers(owner.wallpapers);
                    AdsApplication.instance.new WallpaperDownloadTask().execute();
                }
                catch (Exception ignored) {
                }
                Context context = owner.context;
                ArrayList<Theme> wallpapers = owner.wallpapers;
                owner.gridAdapter = new ThemeGridAdapter(context, wallpapers, owner.columnWidth);
                owner.gridView.setAdapter(owner.gridAdapter);
                owner.gridAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(owner.context, "Server Error", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            Toast.makeText(owner.context, e + ".", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
