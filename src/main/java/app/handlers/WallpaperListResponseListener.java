/*
 * Volley listener for the wallpaper list request. It dismisses the loading dialog, then rebuilds
 * the activity's wallpapers list from the JSON "files" array when "message" equals Success in any
 * letter case. Each entry becomes a Theme built from its thumb and wallpaper strings. The list is
 * then sorted, passed to the application for saving and a background download task, and bound to
 * the grid through a new ThemeGridAdapter. A reply without Success shows "Server Error", and any
 * parse failure shows the exception text.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.AWallPaperActivity;
import com.google.gson.Gson;

import app.ads.LoadingDialog;

import app.ads.AdsApplication;
import e.d.a.a.ui.EmptySerializable;
import e.d.a.a.ui.Theme;
import e.d.a.a.ui.ThemeGridAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WallpaperListResponseListener implements Response.Listener {

    public final AWallPaperActivity activity;
    public final LoadingDialog loadingDialog;

    public WallpaperListResponseListener(AWallPaperActivity activity, LoadingDialog loadingDialog) {
         this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
         // The loading dialog is dismissed first, so it closes on every outcome, including errors.
         loadingDialog.dismiss();
        try {
             // The list is replaced before the reply is checked, so a failed response leaves the
             // activity holding an empty wallpapers list.
             activity.wallpapers = new ArrayList<>();
            String json = response.toString();
            // The Gson parse into EmptySerializable only checks that the body parses; a missing
            // "message" key throws a JSONException and goes to the outer catch.
            if ((EmptySerializable)(new Gson()).fromJson(json, EmptySerializable.class) != null && response.getString("message").equalsIgnoreCase("Success")) {
                 activity.wallpapers.clear();
                 activity.gridView.setVisibility(View.VISIBLE);
                JSONArray files = response.getJSONArray("files");
                for (int i = 0; i < files.length(); ++i) {
                     activity.wallpapers.add(new Theme(files.getJSONObject(i).getString("thumb").toString(), files.getJSONObject(i).getString("wallpaper").toString()));

                }
                Collections.sort( activity.wallpapers, new ItemComparator( activity));
                try {
                    // Saving and the download task are best effort: their failures are ignored, so
                    // the grid is still shown.
                    AdsApplication.instance.saveWallpapers( activity.wallpapers);
                    AdsApplication.instance.new WallpaperDownloadTask().execute();
                } catch (Exception e) {
                }
                 activity.wallpaperAdapter = new ThemeGridAdapter( activity.context,  activity.wallpapers,  activity.columnWidth);
                 activity.gridView.setAdapter( activity.wallpaperAdapter);
                 activity.wallpaperAdapter.notifyDataSetChanged();
            } else Toast.makeText( activity.context, "Server Error", Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            Toast.makeText( activity.context, e + ".", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
