/*
 * Declares one GET call to 4KWallpaper.php, resolved against the client's base URL. It sends both
 * values as request headers and parses the reply into a CategoryModal.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ApiInterface {

    @GET("4KWallpaper.php")
    Call<CategoryModal> getData(@Header("Authorization") String authorization,
                               @Header("key") String key);
}
