/*
 * Describes a product shown in a banner listing: ids at several category levels, name, deal price,
 * rating figures, availability and pre-order flags, and a local notify-me toggle. Most values,
 * even the rating and the pre-order flag, are kept as strings. With no key annotations, Gson under
 * default naming reads each field from the JSON key spelt exactly like the field.
 */
package com.lorvolin.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BannerProduct implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Capitalised unlike its neighbours, so its JSON key is "DealSalePrice", while its accessors are
   * still getDealSalePrice and setDealSalePrice.
   */
  private String DealSalePrice;
  private String availabilityCode;
  private String availabilityStatus;
  private String categoryId;
  /**
   * Held as a string rather than a boolean, so callers test its text.
   */
  private String isPreOrderItem;
  private String mainCategoryId;
  private String mpLogo;
  @Expose
  private boolean notifyMe = false;
  private String numberOfRating;
  private String productId;
  private String productName;
  private String rating;
  private String subCategoryId;

  public String getAvailabilityCode() {
    return availabilityCode;
  }

  public String getAvailabilityStatus() {
    return availabilityStatus;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public String getDealSalePrice() {
    return DealSalePrice;
  }

  public String getIsPreOrderItem() {
    return isPreOrderItem;
  }

  public String getMainCategoryId() {
    return mainCategoryId;
  }

  public String getMpLogo() {
    return mpLogo;
  }

  public String getNumberOfRating() {
    return numberOfRating;
  }

  public String getProductId() {
    return productId;
  }

  public String getProductName() {
    return productName;
  }

  public String getRating() {
    return rating;
  }

  public String getSubCategoryId() {
    return subCategoryId;
  }

  public boolean isNotifyMe() {
    return notifyMe;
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

  public void setDealSalePrice(String dealSalePrice) {
    this.DealSalePrice = dealSalePrice;
  }

  public void setIsPreOrderItem(String isPreOrderItem) {
    this.isPreOrderItem = isPreOrderItem;
  }

  public void setMainCategoryId(String mainCategoryId) {
    this.mainCategoryId = mainCategoryId;
  }

  public void setMpLogo(String mpLogo) {
    this.mpLogo = mpLogo;
  }

  public void setNotifyMe(boolean notifyMe) {
    this.notifyMe = notifyMe;
  }

  public void setNumberOfRating(String numberOfRating) {
    this.numberOfRating = numberOfRating;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public void setSubCategoryId(String subCategoryId) {
    this.subCategoryId = subCategoryId;
  }
}
