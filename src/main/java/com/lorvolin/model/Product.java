/*
 * Models one product entry filled by Gson from the JSON keys named in @SerializedName, plus one
 * flag the app sets itself. Apart from uniqueCartIdx and notifyMe, every field is a String, so
 * prices, ratings, counts and markers are stored exactly as sent and are null when their key is
 * missing. Getters and setters only read and write fields; nothing here parses, validates or
 * derives a value. ProductDetail declares the same JSON keys in its own fields without extending
 * this class, so a key changed here has to be changed there too.
 */
package com.lorvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {
    /**
     * ProductDetail holds a List of these objects, so Java serialization of a ProductDetail also
     * writes each Product through this class. A fixed UID lets earlier streams still load after
     * compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * app specific flag for displaying the notify me button
     */
    @Expose
    private boolean notifyMe = false;

    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("IsProductDisplay")
    private String isProductDisplay;

    @SerializedName("IsProductBOMarked")
    private String isProductBOMarked;

    @SerializedName("IsProductImported")
    private String isProductImported;

    @SerializedName("ProductETAForDisplay")
    private String productETAForDisplay;

    @SerializedName("ProductTotalRatingCount")
    private String productTotalRatingCount;

    /**
     * The id is a String, so two ids match only with equals, not ==. "7" and "07" count as
     * different ids.
     */
    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductSKU")
    private String productSKU;

    @SerializedName("ProductImageQuantity")
    private String productImageQuantity;

    @SerializedName("ProductAvgReviewRating")
    private String productAvgReviewRating;

    @SerializedName("MPLogo")
    private String mpLogo;

    /**
     * The displayed price and the original price are separate strings. Nothing here computes one
     * from the other or checks either against the saved amount or percentage.
     */
    @SerializedName("ProductPrice")
    private String productPrice;

    /**
     * Five tiered price strings follow, each stored on its own. This class has no logic that picks
     * a tier for a given quantity, so that choice is left to callers.
     */
    @SerializedName("PriceFor1")
    private String priceFor1;

    @SerializedName("PriceFor2To9")
    private String priceFor2To9;

    @SerializedName("PriceFor10To19")
    private String priceFor10To19;

    @SerializedName("PriceFor20To49")
    private String priceFor20To49;

    @SerializedName("PriceFor50AndAbove")
    private String priceFor50AndAbove;

    @SerializedName("ProductOrginalPrice")
    private String productOrginalPrice;

    @SerializedName("AmountSaved")
    private String amountSaved;

    @SerializedName("PercentSavings")
    private String percentSavings;

    /**
     * Flags like this one are strings, not booleans, so a test has to compare text. A missing key
     * leaves null, and calling equals on a null field throws NullPointerException, so call equals
     * on the literal instead.
     */
    @SerializedName("IsPreOrderItem")
    private String isPreOrderItem;

    @SerializedName("PreOrderItemNextShipDate")
    private String preOrderItemNextShipDate;

    /**
     * Status and code are two independent strings, with no check here that they agree.
     */
    @SerializedName("AvailabilityStatus")
    private String availabilityStatus;

    @SerializedName("AvailabilityCode")
    private String availabilityCode;

    @SerializedName("SubCategoryName")
    private String subCategoryName;

    @SerializedName("SubCategoryId")
    private String subCategoryId;

    @SerializedName("MainCategoryName")
    private String mainCategoryName;

    @SerializedName("MainCategoryId")
    private String mainCategoryId;

    @SerializedName("ProductRanking")
    private String productRanking;

    /**
     * This is the only numeric JSON field. A missing key leaves the default of 0, and a
     * non-numeric value makes Gson throw JsonSyntaxException for the whole parse.
     */
    @SerializedName("UniqueCartIdx")
    private int uniqueCartIdx;

    public String getAmountSaved() {
        return amountSaved;
    }

    public String getAvailabilityCode() {
        return availabilityCode;
    }

    public String getAvailabilityStatus() {
        return availabilityStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIsPreOrderItem() {
        return isPreOrderItem;
    }

    public String getIsProductBOMarked() {
        return isProductBOMarked;
    }

    public String getIsProductDisplay() {
        return isProductDisplay;
    }

    public String getIsProductImported() {
        return isProductImported;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getMpLogo() {
        return mpLogo;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public String getPercentSavings() {
        return percentSavings;
    }

    public String getPreOrderItemNextShipDate() {
        return preOrderItemNextShipDate;
    }

    public String getPriceFor1() {
        return priceFor1;
    }

    public String getPriceFor10To19() {
        return priceFor10To19;
    }

    public String getPriceFor20To49() {
        return priceFor20To49;
    }

    public String getPriceFor2To9() {
        return priceFor2To9;
    }

    public String getPriceFor50AndAbove() {
        return priceFor50AndAbove;
    }

    public String getProductAvgReviewRating() {
        return productAvgReviewRating;
    }

    public String getProductETAForDisplay() {
        return productETAForDisplay;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImageQuantity() {
        return productImageQuantity;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOrginalPrice() {
        return productOrginalPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductRanking() {
        return productRanking;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public String getProductTotalRatingCount() {
        return productTotalRatingCount;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    /**
     * Returns 0 when the key was missing, which cannot be told apart from a real index of 0.
     */
    public int getUniqueCartIdx() {
        return uniqueCartIdx;
    }

    public void setAmountSaved(String amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setAvailabilityCode(String availabilityCode) {
        this.availabilityCode = availabilityCode;
    }

    public void setAvailabilityStatus(String availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsPreOrderItem(String isPreOrderItem) {
        this.isPreOrderItem = isPreOrderItem;
    }

    public void setIsProductBOMarked(String isProductBOMarked) {
        this.isProductBOMarked = isProductBOMarked;
    }

    public void setIsProductDisplay(String isProductDisplay) {
        this.isProductDisplay = isProductDisplay;
    }

    public void setIsProductImported(String isProductImported) {
        this.isProductImported = isProductImported;
    }

    public void setMainCategoryId(String mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public void setMainCategoryName(String mainCategoryName) {
        this.mainCategoryName = mainCategoryName;
    }

    public void setMpLogo(String mpLogo) {
        this.mpLogo = mpLogo;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    public void setPercentSavings(String percentSavings) {
        this.percentSavings = percentSavings;
    }

    public void setPreOrderItemNextShipDate(String preOrderItemNextShipDate) {
        this.preOrderItemNextShipDate = preOrderItemNextShipDate;
    }

    public void setPriceFor1(String priceFor1) {
        this.priceFor1 = priceFor1;
    }

    public void setPriceFor10To19(String priceFor10To19) {
        this.priceFor10To19 = priceFor10To19;
    }

    public void setPriceFor20To49(String priceFor20To49) {
        this.priceFor20To49 = priceFor20To49;
    }

    public void setPriceFor2To9(String priceFor2To9) {
        this.priceFor2To9 = priceFor2To9;
    }

    public void setPriceFor50AndAbove(String priceFor50AndAbove) {
        this.priceFor50AndAbove = priceFor50AndAbove;
    }

    public void setProductAvgReviewRating(String productAvgReviewRating) {
        this.productAvgReviewRating = productAvgReviewRating;
    }

    public void setProductETAForDisplay(String productETAForDisplay) {
        this.productETAForDisplay = productETAForDisplay;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImageQuantity(String productImageQuantity) {
        this.productImageQuantity = productImageQuantity;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOrginalPrice(String productOrginalPrice) {
        this.productOrginalPrice = productOrginalPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductRanking(String productRanking) {
        this.productRanking = productRanking;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public void setProductTotalRatingCount(String productTotalRatingCount) {
        this.productTotalRatingCount = productTotalRatingCount;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Stores the index as given; nothing here checks that it is unique or non-negative.
     */
    public void setUniqueCartIdx(int uniqueCartIdx) {
        this.uniqueCartIdx = uniqueCartIdx;
    }
}
