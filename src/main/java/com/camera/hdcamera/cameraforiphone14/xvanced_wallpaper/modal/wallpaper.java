/*
 * Mutable holder for one wallpaper entry and the element type of Constant.Wallpaperlist. It
 * carries the category fields, an image string, a local File, a new-marker kept as text, and a
 * selection flag.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal;

import java.io.File;

public class wallpaper {

    /**
     * The string fields start as empty strings rather than null, so reading them before any setter
     * returns an empty string. Only file starts as null.
     */
    public String category= "";
    public String category_image = "";
    public File file;
    public String images = "";
    public String is_new = "";
    /**
     * isIsselect and setIsselect read and write this flag directly, and nothing here reports when
     * it changes.
     */
    public boolean isselect= false;
    public String priority= "";

    public String getCategory() {
        return category;
    }

    public String getCategory_image() {
        return category_image;
    }

    public File getFile() {
        return file;
    }

    public String getImages() {
        return this.images;
    }

    public String getIs_new() {
        return this.is_new;
    }

    public String getPriority() {
        return this.priority;
    }

    public boolean isIsselect() {
        return this.isselect;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
