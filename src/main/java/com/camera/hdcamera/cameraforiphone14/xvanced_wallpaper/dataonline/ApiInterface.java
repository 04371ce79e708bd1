package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import n.d_2;
import n.j0.f_2;
import n.j0.i_2;

public interface ApiInterface {

    /**
     * The path is relative to BASE_URL. Both header values are sent on every call.
     */
    @f_2("4KWallpaper.php")
    d_2<CategoryModal> getData(@i_2("Authorization") String const_key,
                               @i_2("key") String keyid);
}
