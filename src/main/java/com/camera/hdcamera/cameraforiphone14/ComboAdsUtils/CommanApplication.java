/*
 * Application subclass that starts the Audience Network, Firebase Analytics and Mobile Ads SDKs in
 * onCreate, then serves as the shared store other classes reach through getInstance. Ad
 * configuration, recent apps and wall data are each saved as a Gson JSON string under their own
 * key in the AdsDataPrefs SharedPreferences. They are parsed again on every read, so a getter
 * returns a new object reflecting the last set call. onCreate must run before any getter or
 * setter, because it assigns both mInstance and preferences. The class also opens the configured
 * link and offers two connectivity checks.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import b.d.a.c_2;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.RecentAppsData;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.c.a.a.n.a_2;
import d.c.a.a.o.h_2;
import d.c.a.a.o.j_2;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CommanApplication extends Application {
    /**
     * Keys for the JSON strings stored inside the MyPREFERENCES file.
     */
    private static final String PREF_ALLADS_DETAILS = "allads_details";
    private static final String PREF_RECETAPPS_DATA = "recentapps_data";
    private static final String PREF_wall = "wall_data";

    public ArrayList<a_2> allRingtoneList = new ArrayList<>();
    private AppAdAllData_Pojo appAdAllDataPojo;
    private j_2 pref;
    public static FirebaseAnalytics mFirebaseAnalytics;
    // Global Variable
    public static String splashscreenname = "SplashActivity";

    // Variable For Open App Ad
    public static AppOpenManager appOpenManager;
    /**
     * Name of the SharedPreferences file opened in onCreate.
     */
    public static final String MyPREFERENCES = "AdsDataPrefs";
    private static Context context;
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static CommanApplication mInstance;
    public ArrayList<RecentAppsData> recentAppsData;
    public SharedPreferences preferences;

    /**
     * Opens the URL from getQurekaurl and does nothing when that URL is null or empty. The first
     * attempt adds the custom-tab session, toolbar colour and instant-apps extras, fixes the
     * target package, and passes the intent and URL on through c_2. If any step throws, a plain
     * VIEW intent for the same URL is started instead, and a failure there is only printed.
     */
    public static void OpenQurekaurlTab(Context context) {
        String url = getInstance().getAllAdsData().getQurekaurl();
        try {
            if (url != null && !url.isEmpty()) {
                Intent customTabIntent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabIntent.putExtras(extras);
                customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#202124"));
                customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                c_2 customTabsIntent = new c_2(customTabIntent, null);
                customTabsIntent.a.setPackage("com.android.chrome");
                customTabsIntent.a.setFlags(268435456);
                customTabsIntent.a(context, Uri.parse(url));
            }
        } catch (Exception e) {
            try {
                Intent myIntent = new Intent("android.intent.action.VIEW");
                myIntent.setData(Uri.parse(url));
                myIntent.setFlags(268435456);
                context.startActivity(myIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Shows the view when checkqureca is true and sets it GONE otherwise. It returns the same
     * result so callers can branch on it.
     */
    public static boolean QvisibleorNot(View view) {
        Boolean qurekastatus = getApp().checkqureca();
        view.setVisibility(qurekastatus ? View.VISIBLE : View.GONE);
        return qurekastatus;
    }

    /**
     * Returns the stored instance, creating one only when onCreate has not yet stored it.
     */
    public static CommanApplication getApp() {
        if (mInstance == null) {
            mInstance = new CommanApplication();
        }
        return mInstance;
    }

    public static Context getContext() {
        return context;
    }

    public static CommanApplication getInstance() {
        return mInstance;
    }

    /**
     * Runs one ping to a fixed host as a child process and blocks the calling thread until it
     * exits. Exit code 0 gives true; any other code or any exception gives false.
     */
    public boolean checkinternet() {
        try {
            Runtime runtime = Runtime.getRuntime();
            Process  mIpAddrProcess = runtime.exec("ping -c 1 www.google.com");
            int mExitValue = mIpAddrProcess.waitFor();
            // 0 is success
            if (mExitValue == 0) {
                return  true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Waits at most tiomeout milliseconds for a background task whose result is cast to
     * InetAddress. shutdown lets that task finish while refusing new ones. Example: with tiomeout
     * 2000 and a task needing 5 s, get throws TimeoutException, the exception is logged, address
     * stays null and the method returns false.
     */
    public boolean checkinternetspeed(int tiomeout) {
        boolean is_it_ok = true;
        InetAddress address = null;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> future = executor.submit(d.c.a.a.a.a_2.b);
            executor.shutdown();
            address = (InetAddress) future.get((long) tiomeout, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
        }
        if (address == null || address.equals("")) {
            is_it_ok = false;
        }
        return is_it_ok;
    }

    /**
     * True only when the stored qurekastatus is exactly "1".
     */
    public boolean checkqureca() {
        if (getInstance().getAllAdsData().getQurekastatus().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Parses the stored JSON on every call, so each call returns a new object. Changes to that
     * object are not kept unless it is passed to setAllAdsData.
     */
    public AppAdAllData_Pojo getAllAdsData() {
        return (AppAdAllData_Pojo) new Gson().fromJson(this.preferences.getString(PREF_ALLADS_DETAILS, ""), AppAdAllData_Pojo.class);
    }

    /**
     * Returns the stored pref, creating it with this application if it is still null.
     */
    public j_2 getPrefManger() {
        if (this.pref == null) {
            this.pref = new j_2(this);
        }
        return this.pref;
    }

    public ArrayList<RecentAppsData> getRecentAppsDetails() {
        return (ArrayList) new Gson().fromJson(this.preferences.getString(PREF_RECETAPPS_DATA, ""), new TypeToken<ArrayList<RecentAppsData>>() {
        }.getType());
    }

    public ArrayList<h_2> getwallDetails() {
        return (ArrayList) new Gson().fromJson(this.preferences.getString(PREF_wall, ""), new TypeToken<ArrayList<h_2>>() {
        }.getType());
    }

    public void initializeOpenAppAd() {
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        context = getApplicationContext();
        mInstance = this;
        b.v.a_2.e(this);
        // Must be assigned before any getter runs. The next line reaches preferences through
        // getInstance, which works only because mInstance was set just above.
        this.preferences = getApplicationContext().getSharedPreferences(MyPREFERENCES, 0);
        // Writes isdatawritefirst as true on every launch.
        getInstance().preferences.edit().putBoolean("isdatawritefirst", true).apply();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.pref = new j_2(this);
    }

    public void setAllAdsData(AppAdAllData_Pojo appAdAllDatapojo) {
        this.preferences.edit().putString(PREF_ALLADS_DETAILS, new Gson().toJson((Object) appAdAllDatapojo)).apply();
    }

    public void setRecentAppsDetails(ArrayList<RecentAppsData> recentAppsData2) {
        // Keeps the list in memory as well as saving it, but getRecentAppsDetails still reads back
        // from the saved JSON.
        this.recentAppsData = recentAppsData2;
        this.preferences.edit().putString(PREF_RECETAPPS_DATA, new Gson().toJson((Object) recentAppsData2)).apply();
    }

    public void setwallpaperdetail(ArrayList<h_2> recentAppsData2) {
        this.preferences.edit().putString(PREF_wall, new Gson().toJson((Object) recentAppsData2)).apply();
    }
}
