/*
 * Round-trip tests of AdsApplication's stored ad data and cached wallpaper list. Each starts with
 * nothing stored, saves through the application or StubConfig, reads back through the getter and
 * compares fields.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import e.d.a.a.ui.Theme;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsApplicationTest {

    @Test
    public void adDataFromTheConfigRoundTrips() {
        // The store must start empty, so the values read later can only come from this save.
        assertNull(AdsApplication.instance.getAdData());

        AppAdAllData_Pojo saved = StubConfig.save();
        AppAdAllData_Pojo read = AdsApplication.instance.getAdData();

        assertEquals(saved.getPackagename(), read.getPackagename());
        // "30" and the two recent apps, the second named "Sound Board", come from StubConfig's
        // saved data.
        assertEquals("30", read.getCommancounter());
        assertEquals(2, read.getRecentAppsDatalist().size());
        assertEquals("Sound Board", read.getRecentAppsDatalist().get(1).getName());
    }

    @Test
    public void wallpaperListCacheRoundTrips() {
        assertNull(AdsApplication.instance.getWallpapers());
        // The second name has a space inside, and fullUrl is set after construction, so the check
        // covers odd names and a field the constructor does not take.
        ArrayList<Theme> themes = new ArrayList<>(List.of(new Theme("001.jpg", "001.jpg"), new Theme("002.jpg", "002 .jpg")));
        themes.get(1).fullUrl = "/sdcard/Download/IphoneWallpaper/Wallpaper_002.jpg";

        AdsApplication.instance.saveWallpapers(themes);
        ArrayList<Theme> read = AdsApplication.instance.getWallpapers();

        assertEquals(2, read.size());
        assertEquals("002 .jpg", read.get(1).wallpaperName);
        assertEquals(themes.get(1).fullUrl, read.get(1).fullUrl);
    }
}
