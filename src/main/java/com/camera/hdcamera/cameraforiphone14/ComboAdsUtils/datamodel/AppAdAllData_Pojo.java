/*
 * Holds one parsed configuration record as plain string fields plus a list of RecentAppsData
 * entries, filled either by Gson or by the setters and read back through matching getters. Nothing
 * is validated or converted here: every status, counter, id and url stays a String exactly as
 * received, so callers do all parsing and null checks. The class implements Serializable so a
 * record can go through Java serialization.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppAdAllData_Pojo implements Serializable {

    @SerializedName("packagename")
    private String packagename;

    /**
     * Status values are kept as raw strings with no defaults, so a key absent from the JSON leaves
     * the field null and any caller comparing it must handle that.
     */
    private String applivestatus;

    private String commanadstatus;

    private String recentappstatus;



    /**
     * This group and the admob group below each pair a status string with several id strings; the
     * class does not link them, so reading an id never checks its status.
     */
    private String facebookadstatus;

    private String fbadappid;

    private String fbbannerid;

    private String fbintertialid;

    private String fbnativeid;

    private String fbrewardid;

    private String fbnativebannerid;




    private String admobadstatus;

    private String admobappid;

    private String admobbannerid;

    private String admobintertialid;

    private String admobnativeid;

    private String admobrewardid;

    private String admobopenappadbetaid;

    /**
     * commancounter is stored as a String even though it holds a count, so a caller needing a
     * number must parse it and handle empty or non-digit text.
     */
    private String commancounter;


    private String advancestatus;

    private String privacyurl;

    private String qurekaurl;

    private String qurekapredchap;


    /**
     * The underscore is part of the name, so the JSON key is app_version exactly as written; the
     * getter and setter keep the same spelling.
     */
    private String app_version;

    private String other_id_or_url;

    private String qurekastatus;

    /**
     * These fields have no separating blank lines but behave like the rest; fbadappid2 and
     * admobappid2 sit alongside the first app ids and do not replace them.
     */
    private String wallpaper1;
    private String wallpaper2;
    private String backad;
    private String fbadappid2;

    private String admobappid2;


    // for recent app data
    private ArrayList<RecentAppsData> recentAppsDatalist = new ArrayList<>();


    /**
     * Getters return the stored value directly and never substitute a default, so any field Gson
     * did not fill reads as null.
     */
    public String getAdmobadstatus() {
        return admobadstatus;
    }

    public String getAdmobappid() {
        return admobappid;
    }

    public String getAdmobappid2() {
        return admobappid2;
    }

    public String getAdmobbannerid() {
        return admobbannerid;
    }

    public String getAdmobintertialid() {
        return admobintertialid;
    }

    public String getAdmobnativeid() {
        return admobnativeid;
    }

    public String getAdmobopenappadbetaid() {
        return admobopenappadbetaid;
    }

    public String getAdmobrewardid() {
        return admobrewardid;
    }

    public String getAdvancestatus() {
        return advancestatus;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApplivestatus() {
        return applivestatus;
    }

    public String getBackad() {
        return backad;
    }

    public String getCommanadstatus() {
        return commanadstatus;
    }

    public String getCommancounter() {
        return commancounter;
    }

    public String getFacebookadstatus() {
        return facebookadstatus;
    }

    public String getFbadappid() {
        return fbadappid;
    }

    public String getFbadappid2() {
        return fbadappid2;
    }

    public String getFbbannerid() {
        return fbbannerid;
    }

    public String getFbintertialid() {
        return fbintertialid;
    }

    public String getFbnativebannerid() {
        return fbnativebannerid;
    }

    public String getFbnativeid() {
        return fbnativeid;
    }

    public String getFbrewardid() {
        return fbrewardid;
    }

    public String getOther_id_or_url() {
        return other_id_or_url;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getPrivacyurl() {
        return privacyurl;
    }

    public String getQurekapredchap() {
        return qurekapredchap;
    }

    public String getQurekastatus() {
        return qurekastatus;
    }

    public String getQurekaurl() {
        return qurekaurl;
    }

    /**
     * Returns the list object itself rather than a copy, so adding or removing entries through it
     * changes this record; because the field starts as an empty list, a record built without this
     * key reads as empty instead of null.
     */
    public ArrayList<RecentAppsData> getRecentAppsDatalist() {
        return recentAppsDatalist;
    }

    public String getRecentappstatus() {
        return recentappstatus;
    }

    public String getWallpaper1() {
        return wallpaper1;
    }

    public String getWallpaper2() {
        return wallpaper2;
    }

    /**
     * Setters overwrite without any checks; null is accepted and later returned by the matching
     * getter.
     */
    public void setAdmobadstatus(String admobadstatus) {
        this.admobadstatus = admobadstatus;
    }

    public void setAdmobappid(String admobappid) {
        this.admobappid = admobappid;
    }

    public void setAdmobappid2(String admobappid2) {
        this.admobappid2 = admobappid2;
    }

    public void setAdmobbannerid(String admobbannerid) {
        this.admobbannerid = admobbannerid;
    }

    public void setAdmobintertialid(String admobintertialid) {
        this.admobintertialid = admobintertialid;
    }

    public void setAdmobnativeid(String admobnativeid) {
        this.admobnativeid = admobnativeid;
    }

    public void setAdmobopenappadbetaid(String admobopenappadbetaid) {
        this.admobopenappadbetaid = admobopenappadbetaid;
    }

    public void setAdmobrewardid(String admobrewardid) {
        this.admobrewardid = admobrewardid;
    }

    public void setAdvancestatus(String advancestatus) {
        this.advancestatus = advancestatus;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setApplivestatus(String applivestatus) {
        this.applivestatus = applivestatus;
    }

    public void setBackad(String backad) {
        this.backad = backad;
    }

    public void setCommanadstatus(String commanadstatus) {
        this.commanadstatus = commanadstatus;
    }

    public void setCommancounter(String commancounter) {
        this.commancounter = commancounter;
    }

    public void setFacebookadstatus(String facebookadstatus) {
        this.facebookadstatus = facebookadstatus;
    }

    public void setFbadappid(String fbadappid) {
        this.fbadappid = fbadappid;
    }

    public void setFbadappid2(String fbadappid2) {
        this.fbadappid2 = fbadappid2;
    }

    public void setFbbannerid(String fbbannerid) {
        this.fbbannerid = fbbannerid;
    }

    public void setFbintertialid(String fbintertialid) {
        this.fbintertialid = fbintertialid;
    }

    public void setFbnativebannerid(String fbnativebannerid) {
        this.fbnativebannerid = fbnativebannerid;
    }

    public void setFbnativeid(String fbnativeid) {
        this.fbnativeid = fbnativeid;
    }

    public void setFbrewardid(String fbrewardid) {
        this.fbrewardid = fbrewardid;
    }

    public void setOther_id_or_url(String other_id_or_url) {
        this.other_id_or_url = other_id_or_url;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPrivacyurl(String privacyurl) {
        this.privacyurl = privacyurl;
    }

    public void setQurekapredchap(String qurekapredchap) {
        this.qurekapredchap = qurekapredchap;
    }

    public void setQurekastatus(String qurekastatus) {
        this.qurekastatus = qurekastatus;
    }

    public void setQurekaurl(String qurekaurl) {
        this.qurekaurl = qurekaurl;
    }

    /**
     * Replaces the list reference, so the list passed in stays shared with the caller, and passing
     * null makes getRecentAppsDatalist return null instead of the empty default.
     */
    public void setRecentAppsDatalist(ArrayList<RecentAppsData> recentAppsDatalist) {
        this.recentAppsDatalist = recentAppsDatalist;
    }

    public void setRecentappstatus(String recentappstatus) {
        this.recentappstatus = recentappstatus;
    }

    public void setWallpaper1(String wallpaper1) {
        this.wallpaper1 = wallpaper1;
    }

    public void setWallpaper2(String wallpaper2) {
        this.wallpaper2 = wallpaper2;
    }
}
