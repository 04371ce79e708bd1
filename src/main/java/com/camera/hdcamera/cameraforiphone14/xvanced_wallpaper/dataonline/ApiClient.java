package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    /**
     * Copied from Constant.url when this class is first initialized; the client reads Constant.url
     * itself when it is built, in case the splash has not set it by then.
     */
    public static final String BASE_URL = Constant.url;

    /**
     * Builds the client once on the first call that finds Constant.url set. Every later call
     * returns that same instance, whatever the base URL is by then.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks are posted to the main thread, where the screens touch their views.
            retrofit = new Retrofit.Builder().baseUrl(Constant.url)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
        }
        return retrofit;
    }
}
