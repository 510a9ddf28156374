/*
 * Models the full detail response for one product as Gson parses it. It carries the same product
 * keys that Product maps, plus recommended products, a display weight, message strings and
 * flat-rate price options. Scalar values are Strings that stay null when their key is absent. Gson
 * builds the nested values from the declared generic types, a List of Product and a TreeMap of
 * String to String. Getters and setters only store and return fields, and toString prints a
 * four-field summary. Because this class does not extend Product, a detail cannot be used where a
 * Product is expected without copying fields across.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class ProductDetail implements Serializable {
    /**
     * Java serialization of a detail also writes its recommended products and price map. That
     * works because Product is Serializable and Gson fills these fields with an ArrayList and a
     * TreeMap, both serializable. A non-serializable list set through the setter would make
     * writing throw NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The keys from here through ProductRanking mirror those in Product one for one, so both
     * classes have to change together when a key changes.
     */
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

    @SerializedName("ProductPrice")
    private String productPrice;

    /**
     * As in Product, the five tier prices are stored separately and nothing here chooses among
     * them by quantity.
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

    @SerializedName("IsPreOrderItem")
    private String isPreOrderItem;

    @SerializedName("PreOrderItemNextShipDate")
    private String preOrderItemNextShipDate;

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
     * Gson builds one Product per array element. A missing key leaves null rather than an empty
     * list, so callers must check for null before iterating.
     */
    @SerializedName("RecommendedProducts")
    private List<Product> recommendedProducts;

    /**
     * The display weight is a ready-made string, and it is one of the four fields toString prints.
     */
    @SerializedName("DisplayProductWeight")
    private String displayProductWeight;

    /**
     * Error and message text sit beside the product data in the same object, so both can be
     * non-null at once. Nothing here decides which one takes precedence.
     */
    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * Declared as a TreeMap, so entries iterate by key in String order rather than JSON order. For
     * example, keys sent as "2", "10", "1" iterate as "1", "10", "2", not by numeric value. A key
     * repeated in the JSON makes Gson throw JsonSyntaxException.
     */
    @SerializedName("FlatRatePriceOptions")
    private TreeMap<String, String> flatRatePriceOptions;

    /**
     * Eligibility is a text flag held apart from the options map. Nothing here requires the map to
     * be present when the flag is set, or empty when it is not.
     */
    @SerializedName("IsFlatRateEligible")
    private String isFlatRateEligible;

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

    public String getDisplayProductWeight() {
        return displayProductWeight;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it show up in this object.
     */
    public TreeMap<String, String> getFlatRatePriceOptions() {
        return flatRatePriceOptions;
    }

    public String getIsFlatRateEligible() {
        return isFlatRateEligible;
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

    public String getMessage() {
        return message;
    }

    public String getMpLogo() {
        return mpLogo;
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

    /**
     * Returns the stored list itself, or null when the key was missing.
     */
    public List<Product> getRecommendedProducts() {
        return recommendedProducts;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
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

    public void setDisplayProductWeight(String displayProductWeight) {
        this.displayProductWeight = displayProductWeight;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the caller's map without copying, so the caller's later changes are visible through
     * the getter.
     */
    public void setFlatRatePriceOptions(TreeMap<String, String> flatRatePriceOptions) {
        this.flatRatePriceOptions = flatRatePriceOptions;
    }

    public void setIsFlatRateEligible(String isFlatRateEligible) {
        this.isFlatRateEligible = isFlatRateEligible;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMpLogo(String mpLogo) {
        this.mpLogo = mpLogo;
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

    /**
     * Stores the list reference as given. Null is accepted and makes the getter return null.
     */
    public void setRecommendedProducts(List<Product> recommendedProducts) {
        this.recommendedProducts = recommendedProducts;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Prints only isProductDisplay, isFlatRateEligible, flatRatePriceOptions and
     * displayProductWeight. A null string renders as null inside the quotes, as in
     * isProductDisplay='null', and the map renders through TreeMap.toString as {key=value, ...} in
     * key order.
     */
    @Override
    public String toString() {
        return "ProductDetail{" + "isProductDisplay='" + isProductDisplay + '\'' + ", isFlatRateEligible='"
                + isFlatRateEligible + '\'' + ", flatRatePriceOptions=" + flatRatePriceOptions
                + ", displayProductWeight='" + displayProductWeight + '\'' + '}';
    }
}
