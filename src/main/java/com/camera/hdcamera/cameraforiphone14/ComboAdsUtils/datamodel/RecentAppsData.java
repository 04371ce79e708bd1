/*
 * Holds one recent-app entry as four strings, app_id, name, app_logo and market_url, with plain
 * accessors; it is the element type of the recent app list in AppAdAllData_Pojo.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel;

public class RecentAppsData {


    /**
     * The no-argument constructor lets Gson create entries and then fill fields by name; the
     * four-argument one sets every field at once.
     */
    public RecentAppsData() {
    }

    public RecentAppsData(String app_id, String name, String app_logo, String market_url) {
        this.app_id = app_id;
        this.name = name;
        this.app_logo = app_logo;
        this.market_url = market_url;
    }

    private String app_id;
    private String name;
    private String app_logo;
    private String market_url;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getMarket_url() {
        return market_url;
    }

    public String getName() {
        return name;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public void setMarket_url(String market_url) {
        this.market_url = market_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
