/*
 * Merges a banner and a deal product into one item. It has image, title and type fields for
 * banners, price and name fields for products, and a flag telling which kind the item is. It has
 * no JSON annotations and is not Serializable, so its values come only through its setters.
 */
package com.lorvolin.model;

public class BannerDeals {
    private String bannerBackgroundImage;
    private String bannerId;
    private String bannerImage;
    private BannerParameter bannerParameter;
    private String bannerTitle;
    private String bannerType;

    /**
     * Prices are kept as display strings, so they must be parsed before they are compared or used
     * in sums.
     */
    private String productPrice;
    private String originalPrice;

    private String productId;
    private String productName;
    /**
     * Set through setBanner and read through isBanner, following the JavaBeans pattern for a
     * boolean. It defaults to false, so an item reads as non-banner until setBanner(true) is
     * called.
     */
    private boolean isBanner;


    public String getBannerBackgroundImage() {
        return bannerBackgroundImage;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public BannerParameter getBannerParameter() {
        return bannerParameter;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() { return productName; }
    public void setBannerBackgroundImage(String bannerBackgroundImage) {
        this.bannerBackgroundImage = bannerBackgroundImage;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannerParameter(BannerParameter bannerParameter) {
        this.bannerParameter = bannerParameter;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }

    public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; }

    public void setProductId(String productId) { this.productId = productId; }

    public void setProductName(String productName) { this.productName = productName; }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }
}
