package com.camera.hdcamera.cameraforiphone14.collageutils.model;

/**
 * One picture on the device, or one album (a folder, shown by one of its pictures).
 */
public class ImageModel {
    public String name, pathFolder, pathFile;
    public boolean selected;

    public ImageModel(String name, String pathFolder, String pathFile) {
        this.name = name;
        this.pathFolder = pathFolder;
        this.pathFile = pathFile;
    }

    public String getName() {
        return name;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public String getPathFile() {
        return pathFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
