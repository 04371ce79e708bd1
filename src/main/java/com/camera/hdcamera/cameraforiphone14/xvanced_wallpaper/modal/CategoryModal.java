/*
 * Gson target for the whole response of the wallpaper endpoint. It holds a message string, a
 * result string and the list of categories read from the JSON key data.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModal implements Serializable {

    /**
     * These two fields have no SerializedName, so Gson matches them only to JSON keys spelled
     * exactly Responsemsg and Result.
     */
    private String Responsemsg;
    private String Result;
    /**
     * If the key is missing, this stays null, so callers of getData must handle null.
     */
    @SerializedName("data")
    private ArrayList<CategoryNameModal> data;

    public ArrayList<CategoryNameModal> getData() {
        return data;
    }

    public String getResponsemsg() {
        return Responsemsg;
    }

    public String getResult() {
        return Result;
    }

    public void setData(ArrayList<CategoryNameModal> data) {
        this.data = data;
    }

    public void setResponsemsg(String responsemsg) {
        Responsemsg = responsemsg;
    }

    public void setResult(String result) {
        Result = result;
    }

    public CategoryModal(String responsemsg, String result, ArrayList<CategoryNameModal> data) {
        Responsemsg = responsemsg;
        Result = result;
        this.data = data;
    }
}
