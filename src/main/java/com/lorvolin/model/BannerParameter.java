/*
 * Holds the target parameters of a banner: category ids at three levels, a generic id, a keyword
 * with a search type, and a product id. Only productId has an annotation, which maps it to
 * "ProductId". Under Gson's default naming, every other field uses its Java name as its JSON key,
 * so renaming one of them changes the key it reads.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerParameter implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryId;
    private String id;
    private String keyword;
    private String mainCategoryId;
    /**
     * The only field with a capitalised JSON key. Renaming this field is harmless, unlike renaming
     * the unannotated ones.
     */
    @SerializedName("ProductId")
    private String productId;
    private String searchType;
    private String subCategoryId;

    public String getCategoryId() { return categoryId; }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMainCategoryId(String mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }


}
