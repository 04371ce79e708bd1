package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal;

import java.io.Serializable;

/**
 * One image of a category in the response of getData. The field names are the JSON keys.
 */
public class ImageModal implements Serializable {

    private String name;
    private String thumbnail;
    private String original;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginal() {
        return original;
    }
}
