/*
 * Plain holder for one wallpaper item: category name, image name, full image URL and thumbnail
 * string. Every field starts as an empty string, not null.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal;

public class wallpaperitem {

    public String catname = "";
    public String imagename= "";
    public String imageurl= "";
    public String thumb = "";

    public String getCatname() {
        return catname;
    }

    public String getImagename() {
        return imagename;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
