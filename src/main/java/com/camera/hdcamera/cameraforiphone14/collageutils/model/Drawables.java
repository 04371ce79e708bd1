package com.camera.hdcamera.cameraforiphone14.collageutils.model;

/**
 * One collage background: a drawable resource, and whether it is the chosen one.
 */
public class Drawables {
    public int image;
    public boolean selected;

    public Drawables(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
