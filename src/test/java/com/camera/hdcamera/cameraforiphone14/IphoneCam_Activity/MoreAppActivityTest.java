/*
 * Tests that the more-apps screen fills its list from the stored ad config and opens each row's
 * store page, and that an empty list hides the list and shows the "no apps" view instead. The
 * first test keeps the config that StubConfig.save returns so it can compare the intent's URL with
 * it. The second builds a config with an empty list and saves it through the application instance
 * before starting the activity.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.ads.AdsApplication;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    @Test
    public void listsTheConfiguredAppsAndOpensTheTappedOnesStorePage() {
        AppAdAllData_Pojo cam = StubConfig.save();
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recent_apps);
        // RecyclerView binds rows only after it is measured and laid out, so without this the
        // child count would be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, activity.findViewById(R.id.no_apps).getVisibility());
        // Two rows are expected; the second row's name, "Sound Board", comes from the stub
        // config's list.
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Sound Board", ((TextView) second.findViewById(R.id.tvAppName)).getText().toString());

        second.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The view intent's data is the market URL of entry 1, so row position maps directly to
        // list index.
        assertEquals(cam.getRecentAppsDatalist().get(1).getMarket_url(), opened.getDataString());
    }

    @Test
    public void anEmptyListShowsNoApps() {
        AppAdAllData_Pojo cam = StubConfig.cam();
        cam.setRecentAppsDatalist(new ArrayList<>());
        // The config is saved before buildActivity, because the screen reads it during setup.
        AdsApplication.instance.saveAdData(cam);

        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_apps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recent_apps).getVisibility());
    }
}
