/*
 * Holds one banner as Gson reads it from JSON: its images and link, title, type, placeholder
 * content, an analytics category, and a nested parameter object. Each field takes the value of the
 * key in its annotation, so the Java names can change freely but the annotation strings must match
 * the keys in the JSON.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banners implements Serializable {
    private static final  long serialVersionUID = 1L;
    @SerializedName("BannerBackgroundImage")
    private String bannerBackgroundImage;

    @SerializedName("BannerId")
    private String bannerId;

    @SerializedName("BannerImage")
    private String bannerImage;

    @SerializedName("BannerImageLink")
    private String bannerImageLink;

    /**
     * The JSON key is "Parameters". The nested object is read with BannerParameter's own rules, in
     * which only productId has an explicit key.
     */
    @SerializedName("Parameters")
    private BannerParameter bannerParameter;

    /**
     * Null when the key is absent, like every other field here, since none has a default.
     */
    @SerializedName("BannerPlaceHolderContent")
    private String bannerPlaceHolderContent;

    @SerializedName("BannerTitle")
    private String bannerTitle;

    /**
     * Kept as a raw string, so any branching on the banner kind compares text, and case and
     * spelling must match the JSON exactly.
     */
    @SerializedName("BannerType")
    private String bannerType;

    @SerializedName("GoogleAnalyticsCategoryMain")
    private String googleAnalyticsCategoryMain;

    public String getBannerBackgroundImage() {
        return bannerBackgroundImage;
    }

    public void setBannerBackgroundImage(String bannerBackgroundImage) {
        this.bannerBackgroundImage = bannerBackgroundImage;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public void setBannerImageLink(String bannerImageLink) {
        this.bannerImageLink = bannerImageLink;
    }

    public BannerParameter getBannerParameter() {
        return bannerParameter;
    }

    public void setBannerParameter(BannerParameter bannerParameter) {
        this.bannerParameter = bannerParameter;
    }

    public String getBannerPlaceHolderContent() {
        return bannerPlaceHolderContent;
    }

    public void setBannerPlaceHolderContent(String bannerPlaceHolderContent) {
        this.bannerPlaceHolderContent = bannerPlaceHolderContent;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getGoogleAnalyticsCategoryMain() {
        return googleAnalyticsCategoryMain;
    }

    public void setGoogleAnalyticsCategoryMain(String googleAnalyticsCategoryMain) {
        this.googleAnalyticsCategoryMain = googleAnalyticsCategoryMain;
    }
}
