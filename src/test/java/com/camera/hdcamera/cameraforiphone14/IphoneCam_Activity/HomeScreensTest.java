/*
 * Drives the app's home-type screens under Robolectric and checks where each button leads. Each
 * test first stores the stub configuration, builds a screen with start, and then uses click. That
 * helper finds a view by the text of a string resource, presses it and returns the last activity
 * it launched, and that intent is checked with assertOpens or assertViews. Some tests change
 * status fields on the saved ad data and save it again before starting a new screen, to show how
 * those values change what the screen offers. The rule field applies around every test.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.Cat_WallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.syneno.livefacefiltersandeditor.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.ads.AdsApplication;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    /**
     * setup() takes the activity through create, start, post-create and resume and makes it
     * visible, so its views are laid out and can be clicked.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view showing this text, as a user would, and returns what the screen started. */
    private static Intent click(Activity activity, int text) {
        // The search starts at the decor view and matches the text the user sees, so the tests do
        // not depend on view ids.
        View view = find(activity.getWindow().getDecorView(), activity.getString(text));
        // The looked-up string is the failure message, so a missing button is named by its text.
        assertNotNull(activity.getString(text), view);
        // Work posted during setup runs now, so that anything it starts is drained by the next
        // call and not mistaken for this click's result.
        shadowOf(Looper.getMainLooper()).idle();
        // This call drains the started-activity queue, so the call after the click returns only
        // what this click launched and nothing from an earlier click or from onCreate.
        lastStarted(activity);
        ((View) (view.isClickable() ? view : view.getParent())).performClick();
        return lastStarted(activity);
    }

    /** The screen most recently started (permission requests aside). */
    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Each getNextStartedActivity call removes one intent from the queue, so the loop empties
        // it and keeps the last one; the result is null when nothing was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Robolectric records runtime permission requests as started activities with this
            // action, and they would otherwise hide the screen the click opened.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                last = next;
            }
        }
        return last;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string; contentEquals also matches styled text, and buttons match because they are
     * TextViews.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only the target class name is compared; extras and flags are not checked, and a null intent
     * fails with a NullPointerException instead of an assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static void assertViews(String uri, Intent started) {
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void secondScreenButtonsEachOpenTheirScreen() {
        // The stub configuration is stored before the screen is built, so the screen starts with
        // it.
        StubConfig.save();
        SecondActivity second = start(SecondActivity.class);
        // The expected rate link is built from the running package name, so it does not depend on
        // the application id.
        String market = "market://details?id=" + second.getPackageName();

        assertOpens(StartActivity.class, click(second, R.string.home_photo_editor));
        assertOpens(SelectImageListActivity.class, click(second, R.string.gallery));
        assertOpens(ListWallpaperActivity.class, click(second, R.string.wallpapers));
        assertOpens(RingToneActivity.class, click(second, R.string.ringtones));
        assertOpens(MoreFunctionActivity.class, click(second, R.string.home_more_functions));
        assertOpens(IphoneCam_HomeActivity.class, click(second, R.string.home_settings));
        assertOpens(MoreAppActivity.class, click(second, R.string.more_apps));
        assertViews("https://privacy.example/home/", click(second, R.string.home_privacy));
        assertViews(market, click(second, R.string.home_rate));
        // Share opens a chooser; the intent it wraps must carry text ending in the package name.
        Intent share = click(second, R.string.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(second.getPackageName()));
        // Close returns no intent, so only the hidden more-apps button is checked.
        click(second, R.string.home_close);
        assertEquals(View.GONE, second.findViewById(R.id.moreapps_btn).getVisibility());

        // The camera button comes last because opening the camera also finishes this screen.
        assertOpens(IphoneCam_ProCameraActivity.class, click(second, R.string.home_camera));
        assertTrue(second.isFinishing());
    }

    @Test
    public void secondScreenAsksForPermissionsMakesTheFolderStartsAdsAndBackLeaves() {
        StubConfig.save();
        SecondActivity asking = start(SecondActivity.class);
        // With nothing granted, the first start asks for permissions under request code 123, and
        // ads are started at once anyway.
        assertEquals(123, shadowOf(asking).getLastRequestedPermission().requestCode);
        // Consent is not required here, so the ads start at once.
        assertTrue(asking.adsInitialized.get());

        // After all five permissions are granted, a second instance no longer needs to ask, and it
        // creates the icamera folder under the public Downloads directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        SecondActivity second = start(SecondActivity.class);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "icamera").isDirectory());
        // No dialog may be showing; the case where no dialog was ever created also passes.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Back finishes the screen and sets the static exit flag on AppOpenManager.
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertTrue(AppOpenManager.exitRequested);
    }

    @Test
    public void anotherAppVersionAsksToUpdate() {
        AppAdAllData_Pojo cam = StubConfig.cam();
        // The saved configuration is given a version string other than the app's own, which makes
        // the screen show an update dialog when it starts.
        cam.setApp_version("1.2.47");
        AdsApplication.instance.saveAdData(cam);
        SecondActivity second = start(SecondActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This drains the queue, so the only intent read afterwards is the one the positive button
        // started.
        lastStarted(second);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's effect is posted, so the looper runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertViews("market://details?id=" + second.getPackageName(), lastStarted(second));
    }

    @Test
    public void homeScreenButtonsAndItsCategoryPrefetch() {
        AppAdAllData_Pojo cam = StubConfig.save();
        // Removing the cached categories makes the home screen fetch them when it starts.
        Constant.preferences.edit().remove("walldatas").apply();
        IphoneCam_HomeActivity home = start(IphoneCam_HomeActivity.class);
        // The fetch runs off the main thread, so the test waits until the stored text contains a
        // "category" key.
        WallpaperServerRule.waitFor(() -> Constant.preferences.getString("walldatas", "").contains("\"category\""));

        assertOpens(SecondActivity.class, click(home, R.string.home_start));
        assertOpens(SelectImageListActivity.class, click(home, R.string.gallery));
        assertOpens(Cat_WallpaperActivity.class, click(home, R.string.wallpapers));
        assertOpens(MoreAppActivity.class, click(home, R.string.more_apps));
        assertViews("market://details?id=" + home.getPackageName(), click(home, R.string.home_rate));
        // The back arrow finishes the home screen.
        home.findViewById(R.id.ivBack).performClick();
        assertTrue(home.isFinishing());

        // "3" sends More Apps to the developer's store page; the cached categories are not fetched again.
        cam.setRecentappstatus("3");
        AdsApplication.instance.saveAdData(cam);
        // A non-empty cached value must stop a new fetch; the last assert shows that the value was
        // not overwritten.
        Constant.preferences.edit().putString("walldatas", "cached").apply();
        IphoneCam_HomeActivity again = start(IphoneCam_HomeActivity.class);
        assertViews("market://dev?id=Sample+Apps", click(again, R.string.more_apps));
        assertEquals("cached", Constant.preferences.getString("walldatas", ""));
    }

    @Test
    public void moreFunctionsOpenTheirScreensAndHideByStatus() {
        AppAdAllData_Pojo cam = StubConfig.save();
        MoreFunctionActivity more = start(MoreFunctionActivity.class);
        assertOpens(IphoneCam_ProCameraActivity.class, click(more, R.string.home_camera));
        assertOpens(RingToneActivity.class, click(more, R.string.ringtones));
        assertOpens(WallpaperActivity.class, click(more, R.string.wallpapers));
        assertViews("https://play.google.com/store/apps/details?id=com.iphone.ringtone.iphoneringtones.ringtoneforiphone14",
                click(more, R.string.home_ringtone_app));

        // An advance status of "2" hides the camera and ringtone entries on a newly started
        // screen.
        cam.setAdvancestatus("2");
        AdsApplication.instance.saveAdData(cam);
        MoreFunctionActivity limited = start(MoreFunctionActivity.class);
        assertEquals(View.GONE, limited.findViewById(R.id.hdcam).getVisibility());
        assertEquals(View.GONE, limited.findViewById(R.id.ringtone).getVisibility());
    }

    @Test
    public void exitScreenCancelsHomeOrLeavesTheApp() {
        StubConfig.save();
        ExitActivity exit = start(ExitActivity.class);
        // This drains what the exit screen started during setup, so the cancel click's intent is
        // read alone.
        lastStarted(exit);
        exit.findViewById(R.id.cancel).performClick();
        assertOpens(IphoneCam_HomeActivity.class, lastStarted(exit));
        assertViews("market://details?id=" + exit.getPackageName(), click(exit, R.string.home_rate));

        // The flag is static and can still be set from earlier, so it is cleared here to show that
        // this click sets it.
        AppOpenManager.exitRequested = false;
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(AppOpenManager.exitRequested);

        // Back on a fresh exit screen only finishes it; the exit flag is not checked here.
        ExitActivity back = start(ExitActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
