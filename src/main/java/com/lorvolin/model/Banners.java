package com.lorvolin.model;

import com.google.gson.a.c;

import java.io.Serializable;

/**
 * Serializable together with its BannerParameter, so a whole banner can pass through Java
 * serialization; every field is null until set.
 */
public class Banners implements Serializable {
    /**
     * The fixed id keeps earlier serialized banners readable after fields are added; a field
     * renamed since then comes back null.
     */
    private static final  long serialVersionUID = 1L;
    @c(a = "BannerBackgroundImage")
    private String bannerBackgroundImage;

    @c(a = "BannerId")
    private String bannerId;

    @c(a = "BannerImage")
    private String bannerImage;

    @c(a = "BannerImageLink")
    private String bannerImageLink;

    @c(a = "Parameters")
    private BannerParameter bannerParameter;

    @c(a = "BannerPlaceHolderContent")
    private String bannerPlaceHolderContent;

    @c(a = "BannerTitle")
    private String bannerTitle;

    @c(a = "BannerType")
    private String bannerType;

    @c(a = "GoogleAnalyticsCategoryMain")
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
