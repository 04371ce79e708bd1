/*
 * Click listener for one entry in the more-apps list. It opens that entry's market URL with an
 * ACTION_VIEW intent started from the adapter's activity.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.RecentAppsData;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.MoreAppActivity;

public class MarketLinkListener implements View.OnClickListener {
    public final RecentAppsData recentApp;
    public final MoreAppActivity.RecentAppsAdapter owner;

    public MarketLinkListener(MoreAppActivity.RecentAppsAdapter owner, RecentAppsData recentApp) {
        this.owner = owner;
        this.recentApp = recentApp;
    }

    @Override
    public void onClick(View v) {
        // If no installed app can handle the URL, ActivityNotFoundException is caught and the
        // click does nothing.
        try {
            this.owner.activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(this.recentApp.getMarket_url())));
        } catch (ActivityNotFoundException unused) {
        }
    }
}
