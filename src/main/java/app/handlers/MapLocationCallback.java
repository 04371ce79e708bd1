/*
 * Ad-flow callback in the gallery that hides both menu views and opens a maps URL for the latitude
 * and longitude of the media at the pager's current position.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;

import java.util.Locale;

/** Hides the menu and opens the location of the current media in a map. */
public final class MapLocationCallback implements AdController.AdResultCallback {
    public final IphoneCam_ProGalleryActivity activity;

    @Override
    public final void onResult(String message) {
        activity.menuCard.setVisibility(View.GONE);
        activity.menuLayout.setVisibility(View.GONE);
        // Locale.ENGLISH keeps a decimal point in %f; a locale that uses a decimal comma would
        // blur the coordinates into the comma that separates them. For example, lat 12.5 and lng
        // 77.25 give six decimals each, and the query becomes loc:12.500000,77.250000.
        activity.startActivity(
                new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                                String.format(
                                        Locale.ENGLISH,
                                        "http://maps.google.com/maps?q=loc:%f,%f",
                                        Double.valueOf(
                                                activity.mediaList
                                                        .get(activity.galleryPager.getCurrentItem())
                                                        .lat),
                                        Double.valueOf(
                                                activity.mediaList
                                                        .get(activity.galleryPager.getCurrentItem())
                                                        .lng)))));
        // Logs the raw coordinates and reads the current item from the list again for each value.
        Log.d(
                "lat_long",
                activity.mediaList.get(activity.galleryPager.getCurrentItem()).lat
                        + "  "
                        + activity.mediaList.get(activity.galleryPager.getCurrentItem()).lng);
    }

    public MapLocationCallback(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
