/*
 * Robolectric tests of the splash screen. It reads the `cam` config node from the JSON file named
 * by the system property "firebase.database.file", saves it through AdsApplication, sets the
 * wallpaper base URLs, and picks the next screen. `useCam` writes a changed copy of the node to a
 * temporary file and repoints the property. The @After method restores the value captured when the
 * test instance was created. `startSplash` clears `AdsApplication.appOpenManager` and waits until
 * the splash sets it again. The last test covers the no-connection panel and its retry button.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.AdsApplication;
import e.d.a.a.ui.AppConfig;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String DATABASE = "firebase.database.file";
    /**
     * JUnit makes a new instance per test, so this holds the property as it was before that test
     * changed it.
     */
    private final String stubDatabase = System.getProperty(DATABASE);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreDatabase() {
        System.setProperty(DATABASE, stubDatabase);
    }

    /** Points the database stand-in at a copy of the `cam` node with the given changes. */
    private void useCam(AppAdAllData_Pojo cam) throws IOException {
        JsonObject root = new JsonObject();
        // The node is serialized with Gson and placed under the "cam" key, the node the splash
        // reads.
        root.add("cam", new Gson().toJsonTree(cam));
        File file = folder.newFile();
        Files.write(file.toPath(), root.toString().getBytes());
        System.setProperty(DATABASE, file.getPath());
    }

    private static boolean saved() {
        return AdsApplication.instance.prefs.getBoolean("datasaved", false);
    }

    /** Starts the splash and runs it until it has read the config and set up the ad managers. */
    private static SplashActivity startSplash() {
        // Cleared first, so the wait below can only end once this start has set a manager; a
        // manager left by an earlier start would otherwise pass at once.
        AdsApplication.appOpenManager = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WallpaperServerRule.waitFor(() -> AdsApplication.appOpenManager != null);
        return splash;
    }

    private static Class<?> nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when the splash has started nothing yet.
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void startReadsTheConfigSavesItAndOpensTheScreenItNames() {
        SplashActivity splash = startSplash();

        assertTrue(saved());
        AppAdAllData_Pojo cam = StubConfig.cam();
        assertEquals(cam.getPackagename(), AdsApplication.instance.getAdData().getPackagename());
        // The wallpaper base URL comes from the node's wallpaper2 field, while Constant.url ends
        // up as a fixed local address.
        assertEquals(cam.getWallpaper2(), AppConfig.baseUrl);
        assertEquals("http://127.0.0.1:8089/", Constant.url);

        // The move to the home screen is delayed, so one simulated second passes before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(IphoneCam_HomeActivity.class, nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondStartReusesTheSavedDataUnlessThePackageDiffers() throws IOException {
        AppAdAllData_Pojo saved = StubConfig.cam();
        // The saved copy has counter "99", and "datasaved" marks it as already stored.
        saved.setCommancounter("99");
        AdsApplication.instance.saveAdData(saved);
        AdsApplication.instance.prefs.edit().putBoolean("datasaved", true).apply();

        startSplash();
        // Same package as the node, so the saved copy is kept and "99" survives.
        assertEquals("99", AdsApplication.instance.getAdData().getCommancounter());

        // Another package name (here none at all) refetches the whole node.
        AppAdAllData_Pojo changed = StubConfig.cam();
        changed.setPackagename(null);
        useCam(changed);
        startSplash();
        // The node from `useCam` has a different (null) package, so it is fetched again and its
        // own counter "30" replaces "99".
        assertEquals("30", AdsApplication.instance.getAdData().getCommancounter());
    }

    @Test
    public void withAppLiveStatusOneTheAppOpenManagerMovesOn() throws IOException {
        AppAdAllData_Pojo cam = StubConfig.cam();
        // Live status "1" together with these ad ids sends the splash to SecondActivity instead of
        // the home screen.
        cam.setApplivestatus("1");
        cam.setAdmobopenappadbetaid("local-admob-app-open");
        cam.setAdmobappid("0");
        useCam(cam);

        SplashActivity splash = startSplash();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SecondActivity.class, nextScreen(splash));
    }

    @Test
    public void aCancelledFirstReadStillOpensTheSecondScreen() {
        // Points at a file that does not exist, so the config read fails.
        System.setProperty(DATABASE, new File(folder.getRoot(), "missing.json").getPath());

        SplashActivity splash = startSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(SecondActivity.class, nextScreen(splash));
        // With no config at all the screen it opens still starts.
        Robolectric.buildActivity(SecondActivity.class).setup();
        Robolectric.buildActivity(IphoneCam_HomeActivity.class).setup();
    }

    @Test
    public void withoutAConnectionTheRetryGoesOnOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the splash shows the no-internet panel instead of reading the
        // config.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View panel = splash.findViewById(R.id.dialognointernet);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Retrying while still offline only shows a toast and leaves the panel up.
        splash.findViewById(R.id.yes).performClick();
        assertEquals("Please Connect Internet \nConnection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, a retry hides the panel and the config eventually loads.
        splash.findViewById(R.id.yes).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        WallpaperServerRule.waitFor(() -> AdsApplication.instance.getAdData() != null);
    }
}
