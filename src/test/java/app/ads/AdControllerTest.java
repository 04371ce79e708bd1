/*
 * Robolectric tests of AdController's show and load flows on top of the singleton ad managers.
 * Each test stores ad data, or none, through StubConfig or AdsApplication. It calls the controller
 * with results::add as the callback and runs the main looper where answers come later. It then
 * compares the strings handed on, such as "No ads", "dismissed" and status texts, and the slot
 * containers' visibility and children. After each test the singletons and the show counter are
 * cleared, so no test starts from another's state.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /**
     * A fresh set-up activity per test instance gives the controller a real context and window to
     * build views in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    /**
     * The managers keep static instances and a static counter, so without this reset a later test
     * would inherit loaded ads, cooldowns or counts.
     */
    @After
    public void resetSingletons() {
        AdController.instance = null;
        AdManager.instance = null;
        FbAdManager.instance = null;
        AdManager.adShowCount = 0;
    }

    @Test
    public void withoutAdDataEveryFlowGoesOnAtOnce() {
        AdController.getInstance().showInterstitialFlow(activity, results::add);
        AdController.getInstance().showBackAd(activity, results::add);
        FrameLayout banner = new FrameLayout(activity);
        AdController.getInstance().loadBanner(activity, banner);

        // Two entries for three calls: loadBanner reports nothing to the callback, and a banner
        // without ad data is shown only by hiding its container.
        assertEquals(List.of("No ads", "No ads"), results);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aRewardedAdAskedForBeforeTheAdDataArrivesAnswersAtOnce() {
        AdController.getInstance().showRewardAd(activity, results::add);

        // With no ad data stored, the rewarded flow answers at once with the status text "status
        // 2".
        assertEquals(List.of("status 2"), results);
    }

    @Test
    public void interstitialsAlternateNetworksAndAlwaysGoOn() {
        StubConfig.save();

        AdController.getInstance().showInterstitialFlow(activity, results::add);
        AdController.getInstance().showBackAd(activity, results::add);
        // Running the looper lets any posted ad callbacks finish before the results and the show
        // counter are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Facebook first, then AdMob: neither has an ad, so both answer at once and the app goes on.
        assertEquals(List.of("dismissed", "dismissed"), results);
        assertEquals(1, AdManager.adShowCount);
    }

    @Test
    public void anInterstitialAskedForWhileTheNextOneLoadsAnswersAtOnce() {
        // A status of "2" switches a network off; the test with both set to "2" proves it by
        // getting "No ads".
        AppAdAllData_Pojo facebookOnly = StubConfig.cam();
        facebookOnly.setAdmobadstatus("2");
        AdsApplication.instance.saveAdData(facebookOnly);

        // The first call finds nothing loaded and starts a load; the second comes before it ends.
        AdController.getInstance().showInterstitialFlow(activity, results::add);
        AdController.getInstance().showBackAd(activity, results::add);

        // Both answers are checked before the looper runs, so the second call must answer
        // synchronously rather than wait for the load started by the first.
        assertEquals(List.of("dismissed", "dismissed"), results);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper afterwards must not add a late third answer from the finished load.
        assertEquals(2, results.size());
    }

    @Test
    public void interstitialsComeBackAtAStartThatFindsAdsOnAgain() {
        // A start without ad data, then one with Facebook on, as the splash sets the manager up.
        FbAdManager.getInstance().initInterstitial(activity);
        AppAdAllData_Pojo facebookOnly = StubConfig.cam();
        facebookOnly.setAdmobadstatus("2");
        AdsApplication.instance.saveAdData(facebookOnly);
        FbAdManager.getInstance().initInterstitial(activity);

        AdController.getInstance().showInterstitialFlow(activity, results::add);

        // Not held back by a cooldown that never started.
        assertEquals(List.of("dismissed"), results);
    }

    @Test
    public void bothNetworksOffAnswersNoAds() {
        AppAdAllData_Pojo off = StubConfig.cam();
        off.setAdmobadstatus("2");
        off.setFacebookadstatus("2");
        AdsApplication.instance.saveAdData(off);

        AdController.getInstance().showInterstitialFlow(activity, results::add);
        AdController.getInstance().showRewardAd(activity, results::add);

        assertEquals(List.of("No ads", "status 2"), results);
    }

    @Test
    public void rewardedAdThatFailsToLoadFallsBackAndPassesItsStatusOn() {
        StubConfig.save();

        // With ad data present the rewarded flow answers asynchronously, so nothing has arrived
        // yet.
        AdController.getInstance().showRewardAd(activity, results::add);
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // StatusRouter shows an interstitial (none loaded) and then hands on the original status.
        assertEquals(List.of("status_filedtoload"), results);
        // The loading dialog must be gone once the status has been handed on.
        assertFalse(LoadingDialog.getInstance().dialog.isShowing());
    }

    @Test
    public void aScreenWithOnlyNativeSlotsRequestsItsAds() {
        StubConfig.save();
        // A parent is used so the slots carry LinearLayout params, as they would in an inflated
        // screen.
        LinearLayout parent = new LinearLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        FrameLayout nativeBanner = new FrameLayout(activity);
        parent.addView(nativeAd);
        parent.addView(nativeBanner);

        // No banner or interstitial has been asked for first; AdMob serves both slots.
        AdController.getInstance().loadNativeAd(activity, nativeAd);
        AdController.getInstance().loadNativeBanner(activity, nativeBanner);

        // Each slot shows its loader while its ad is requested.
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        // Two children per slot while the load runs: the loader and whatever the controller adds
        // beside it.
        assertEquals(2, nativeAd.getChildCount());
        assertEquals(View.VISIBLE, nativeBanner.getVisibility());
        assertEquals(2, nativeBanner.getChildCount());
    }

    @Test
    public void bannerAndNativeSlotsStayUsableWhenNoAdFills() {
        StubConfig.save();
        LinearLayout parent = new LinearLayout(activity);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        FrameLayout nativeBanner = new FrameLayout(activity);
        parent.addView(banner);
        parent.addView(nativeAd);
        parent.addView(nativeBanner);

        AdController.getInstance().loadBanner(activity, banner);
        AdController.getInstance().loadNativeAd(activity, nativeAd);
        AdController.getInstance().loadNativeBanner(activity, nativeBanner);
        shadowOf(Looper.getMainLooper()).idle();

        // AdMob serves first: its loader and ad view sit in the visible banner container; the
        // native containers are hidden once their loads fail.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getChildCount());
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.GONE, nativeBanner.getVisibility());
        // Hiding the slot must keep the LinearLayout params its parent gave it, not swap them for
        // another type.
        assertTrue(nativeBanner.getLayoutParams() instanceof LinearLayout.LayoutParams);

        // The next banner alternates to Facebook in the same container.
        AdController.getInstance().loadBanner(activity, banner);
        shadowOf(Looper.getMainLooper()).idle();
        // The second banner load goes to Facebook, so the AdMob banner flag stays false and a
        // Facebook AdView fills the container.
        assertFalse(AdManager.getInstance().bannerShown);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void whenNoAdFillsNoSlotKeepsItsLoader() {
        StubConfig.save();
        LinearLayout screen = new LinearLayout(activity);
        // Attaching the screen to the window lets ProgressBar.isShown return true at all; detached
        // views report false.
        activity.setContentView(screen);
        for (int i = 0; i < 6; i++) {
            screen.addView(new FrameLayout(activity));
        }
        // Two of each slot on one screen: AdMob serves the first of each, Facebook the second.
        for (int i = 0; i < 2; i++) {
            // With i = 0 the slots are 0, 2 and 4 and go to AdMob; with i = 1 they are 1, 3 and 5
            // and go to Facebook.
            AdController.getInstance().loadBanner(activity, (FrameLayout) screen.getChildAt(i));
            AdController.getInstance().loadNativeAd(activity, (FrameLayout) screen.getChildAt(2 + i));
            AdController.getInstance().loadNativeBanner(activity, (FrameLayout) screen.getChildAt(4 + i));
        }
        // A loader must be visible before the looper runs, so the later all-false check is not
        // passing on an empty screen.
        assertTrue(showsLoader(screen));
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 6; i++) {
            assertFalse("slot " + i, showsLoader(screen.getChildAt(i)));
        }
    }

    /**
     * Walks the tree depth-first and returns true at the first ProgressBar that is shown; any
     * other leaf view counts as false.
     */
    private static boolean showsLoader(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsLoader(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
