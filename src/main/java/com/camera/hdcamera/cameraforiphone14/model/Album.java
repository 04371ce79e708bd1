package com.camera.hdcamera.cameraforiphone14.model;

/** A media folder: its path and its display name. */
public class Album {
    public String path;
    public String name;

    public Album(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
