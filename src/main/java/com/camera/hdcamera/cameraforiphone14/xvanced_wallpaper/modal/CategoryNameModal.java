/*
 * One category entry of the response. It holds the category name, its image string, a priority
 * kept as text, and the ImageModal list that Gson reads from the JSON key images.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryNameModal implements Serializable {

    /**
     * Unannotated fields map to JSON keys with the same spelling. Any key absent from the JSON
     * leaves its field null, and that includes images.
     */
    private String category;
    private String category_image;
    @SerializedName("images")
    private ArrayList<ImageModal> images ;
    private String  priority;

    public String getCategory() {
        return category;
    }

    public String getCategory_image() {
        return category_image;
    }

    public ArrayList<ImageModal> getImages() {
        return images;
    }

    public String getPriority() {
        return priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public void setImages(ArrayList<ImageModal> images) {
        this.images = images;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Takes priority before images, which is not the order the fields are declared in, so
     * positional arguments must follow this signature.
     */
    public CategoryNameModal(String category, String category_image, String priority, ArrayList<ImageModal> images) {
        this.category = category;
        this.category_image = category_image;
        this.priority = priority;
        this.images = images;
    }
}
