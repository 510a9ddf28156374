/*
 * Describes a promotion banner read from JSON. It holds image references, a link, a title,
 * disclaimer text, a deal end date and an analytics category string, plus "Message" and
 * "ErrorMessage" for the response status. The list of BannerCategory entries is the only field
 * marked with @Expose alone, so under default Gson naming it is read from a "categoryList" key.
 * Every value, including the flag and the date, stays a String, and this class does no conversion.
 */
package com.lorvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionBanner implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("BannerBackgroundImage")
    private String bannerBackgroundImage;

    @SerializedName("BannerImage")
    private String bannerImage;

    @SerializedName("BannerImageLink")
    private String bannerImageLink;

    @Expose
    private List<BannerCategory> categoryList;

    /**
     * The deal end date is an unparsed String, so comparing it with the current time needs parsing
     * elsewhere.
     */
    @SerializedName("DealEndDate")
    private String dealEndDate;

    @SerializedName("Disclaimer")
    private String disclaimer;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("GoogleAnalyticsCategoryForProduct")
    private String googleAnalyticsCategoryForProduct;

    /**
     * Despite the "Is" prefix this is a String, not a boolean, so checks must compare its text
     * rather than test a flag.
     */
    @SerializedName("IsSingleCategory")
    private String isSingleCategory;

    @SerializedName("Message")
    private String message;

    @SerializedName("PromoTitle")
    private String promoTitle;

    public String getBannerBackgroundImage() {
        return bannerBackgroundImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public List<BannerCategory> getCategoryList() {
        return categoryList;
    }

    public String getDealEndDate() {
        return dealEndDate;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGoogleAnalyticsCategoryForProduct() {
        return googleAnalyticsCategoryForProduct;
    }

    public String getIsSingleCategory() {
        return isSingleCategory;
    }

    public String getMessage() {
        return message;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public void setBannerBackgroundImage(String bannerBackgroundImage) {
        this.bannerBackgroundImage = bannerBackgroundImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannerImageLink(String bannerImageLink) {
        this.bannerImageLink = bannerImageLink;
    }

    public void setCategoryList(List<BannerCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public void setDealEndDate(String dealEndDate) {
        this.dealEndDate = dealEndDate;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGoogleAnalyticsCategoryForProduct(String googleAnalyticsCategoryForProduct) {
        this.googleAnalyticsCategoryForProduct = googleAnalyticsCategoryForProduct;
    }

    public void setIsSingleCategory(String isSingleCategory) {
        this.isSingleCategory = isSingleCategory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoTitle(String promoTitle) {
        this.promoTitle = promoTitle;
    }

}
