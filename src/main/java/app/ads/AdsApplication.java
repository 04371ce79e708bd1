package app.ads;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import e.d.a.a.model.RingtoneEntry;
import e.d.a.a.ui.AppConfig;
import e.d.a.a.ui.Theme;

/**
 * Holds static instance and appContext for the ad classes. Ad config and the wallpaper list are
 * stored as Gson JSON in the "AdsDataPrefs" preferences.
 */
public class AdsApplication extends Application {

    public static AdsApplication instance;
    public static Context appContext;

    public static AppOpenManager appOpenManager;


    private static final int PERMISSION_REQUEST_CODE = 124;

    public SharedPreferences prefs;
    public ArrayList<RingtoneEntry> ringtoneList = new ArrayList<>();
    public boolean adShown;

    @Override
    public void onCreate() {
        super.onCreate();


        // Audience Network is initialized before any ad class can request ads.
        com.facebook.ads.AudienceNetworkAds.initialize(this);
        appContext = getApplicationContext();
        // getAdData and the other accessors use instance.prefs, so they need onCreate to have run.
        instance = this;
        androidx.multidex.MultiDex.install(this);

        prefs = getApplicationContext().getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);

        // Written on every launch, so this flag reads true after any start.
        instance.prefs.edit().putBoolean("isdatawritefirst", true).apply();

        Constant.preferences = getSharedPreferences("walldata",MODE_PRIVATE);

        com.google.firebase.analytics.FirebaseAnalytics.getInstance(AdsApplication.this);




        FirebaseApp.initializeApp(this);



        // The completion listener is empty; nothing waits for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });





    }


    /**
     * Downloads each saved wallpaper as JPEG into the cache folder <gallery_name>, sets its
     * fullUrl to the file path and saves the list back.
     */
    public class WallpaperDownloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // Actions to be performed before the background task starts
            // This is called on the UI thread
        }



        @Override
        public Void doInBackground(Void... voids) {
            // The code that will run on the background thread
            Bitmap wall_bitmap = null;

            try {
                ArrayList<Theme> wallpapers = instance.getWallpapers();

                // Check if wallpapers list is not null and contains items
                if (wallpapers != null && wallpapers.size() > 0) {
                    for (int i = 0; i < wallpapers.size(); i++) {
                        // The URL uses the raw wallpaperName, while the file name below uses the
                        // trimmed one.
                        String path = AppConfig.baseUrl + "/wallpapers/" + wallpapers.get(i).wallpaperName;

                        // Using HttpURLConnection to download the image
                        try {
                            URL url = new URL(path);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            // decodeStream returns null for undecodable data; that wallpaper is
                            // then skipped.
                            wall_bitmap = BitmapFactory.decodeStream(input);
                            input.close();
                            connection.disconnect();
                        } catch (IOException e) {
                            e.printStackTrace();
                            wall_bitmap = null;
                        }

                        // If bitmap is successfully downloaded, save it
                        if (wall_bitmap != null) {
                            Theme wallpaper = wallpapers.get(i);
                            SharedPreferences prefs = AdsApplication.this.getApplicationContext().getSharedPreferences("IphoneWallpaper", MODE_PRIVATE);
                            String wallName = wallpapers.get(i).wallpaperName.trim();
                            String fileName = "Wallpaper_" + wallName + ".jpg";
                            String directoryName = prefs.getString("gallery_name", "IphoneWallpaper");
                            // Not the Downloads folder, which lists the user's own downloads.
                            File direct = new File(getCacheDir(), directoryName);
                            direct.mkdirs();
                            String path1 = null;
                            File img_file = new File(direct, fileName);
                            // An existing file is reused as is, so the first saved copy for a name
                            // is kept.
                            if (img_file.exists()) {
                                path1 = img_file.getAbsolutePath();
                            } else {
                                try {
                                    FileOutputStream out = new FileOutputStream(img_file);
                                    wall_bitmap.compress(Bitmap.CompressFormat.JPEG, 99, out);
                                    out.flush();
                                    out.close();
                                    path1 = img_file.getAbsolutePath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // fullUrl becomes "" when writing fails, and stays unchanged
                                    // when the download fails.
                                    path1 = "";
                                }
                            }
                            wallpaper.fullUrl = path1;
                        }
                    }
                    instance.saveWallpapers(wallpapers);
                }
            } catch (Exception e) {
                // An exception here stops the loop, so the remaining wallpapers are skipped.
                e.printStackTrace();
            }
            return null;
        }






        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            // Actions to be performed after the background task completes
            // This is called on the UI thread
        }
    }



    /**
     * True only when ConnectivityChecker yields a non-null address within timeout ms. It blocks
     * the calling thread for up to that long. A timeout, interruption or failure returns false.
     * Each call creates a new single-thread executor, whose thread ends after its one task.
     */
    public boolean checkInternetSpeed(int timeout) {
        InetAddress inetAddress = null;

        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Callable<InetAddress> callable = ConnectivityChecker.instance;
            Future<InetAddress> future = executor.submit(callable);
            executor.shutdown();
            inetAddress = future.get(timeout, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException ex) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + ex);
        } catch (ExecutionException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
        } catch (TimeoutException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
        }

        return inetAddress != null && !inetAddress.equals("");
    }

    /**
     * Returns true if the permission is already granted. Otherwise it requests it with code 124
     * and returns false; the grant arrives later in the activity's permission callback.
     */
    public static boolean requestStoragePermission(Activity context) {
        String permission;

        // Android 13 replaced broad storage reads with READ_MEDIA_IMAGES for images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            // For Android 12 and below
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(context, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }

        return false;
    }

    /**
     * Returns null when nothing is saved, because Gson maps "" to null; callers check for null.
     * Malformed JSON throws JsonSyntaxException.
     */
    public AppAdAllData_Pojo getAdData() {
        // Retrieve the JSON string from SharedPreferences
        String jsonAdData = prefs.getString("allads_details", "");

        // Convert the JSON string back to the AppAdAllData_Pojo object
        AppAdAllData_Pojo adData;
        Gson gson = new Gson();

        adData = gson.fromJson(jsonAdData, AppAdAllData_Pojo.class);

        return adData;
    }
    /**
     * apply() writes to disk asynchronously, but the in-memory value updates at once, so getAdData
     * sees it immediately.
     */
    public void saveAdData(AppAdAllData_Pojo adData) {
        // Convert the adData object to a JSON string
        Gson gson = new Gson();

        String jsonAdData = gson.toJson(adData);

        // Save the JSON string to SharedPreferences
        prefs.edit().putString("allads_details", jsonAdData).apply();
    }



    /**
     * Returns null when nothing is saved. The TypeToken makes Gson build Theme elements instead of
     * generic maps.
     */
    public ArrayList<Theme> getWallpapers() {
        // Retrieve the JSON string from SharedPreferences
        String jsonWallpapers = prefs.getString("wall_data", "");

        // Convert the JSON string back to ArrayList<Theme> object
        ArrayList<Theme> wallpapers;

        // Define the type for Gson
        Type wallpapersType = new TypeToken<ArrayList<Theme>>(){}.getType();

        // Deserialize the JSON string back into ArrayList<Theme>
        wallpapers = new Gson().fromJson(jsonWallpapers, wallpapersType);

        return wallpapers;
    }
    public void saveWallpapers(ArrayList<Theme> wallpapers) {
        // Convert the wallpapers ArrayList to a JSON string
        String jsonWallpapers = new Gson().toJson(wallpapers);

        // Save the JSON string to SharedPreferences
        prefs.edit().putString("wall_data", jsonWallpapers).apply();
    }



    /**
     * Each call creates a new AppOpenManager and replaces the static one.
     */
    public void initAppOpenManager() {
        appOpenManager = new AppOpenManager(this);
    }
}
