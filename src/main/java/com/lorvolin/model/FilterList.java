package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Three filter groups from one response. Each list is null, not empty, when its key is missing, so
 * a response with only "PriceOptions" leaves attributeFilters and categoryFilters null.
 */
public class FilterList implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "AttributesList")
	private List<AttributeFilter> attributeFilters;

	/**
	 * Mapped from "CategoriesList", and the field name differs from the key, so trace the JSON by
	 * the key.
	 */
	@SerializedName(value = "CategoriesList")
	private List<CategoryFilter> categoryFilters;

	@SerializedName(value = "PriceOptions")
	private List<PriceFilter> priceFilters;

	/**
	 * @return the attributeFilters
	 */
	public List<AttributeFilter> getAttributeFilters() {
		return attributeFilters;
	}

	/**
	 * @return the categoryFilters
	 */
	public List<CategoryFilter> getCategoryFilters() {
		return categoryFilters;
	}

	/**
	 * @return the priceFilters
	 */
	public List<PriceFilter> getPriceFilters() {
		return priceFilters;
	}

	/**
	 * @param attributeFilters
	 *            the attributeFilters to set
	 */
	public void setAttributeFilters(List<AttributeFilter> attributeFilters) {
		this.attributeFilters = attributeFilters;
	}

	/**
	 * @param categoryFilters
	 *            the categoryFilters to set
	 */
	public void setCategoryFilters(List<CategoryFilter> categoryFilters) {
		this.categoryFilters = categoryFilters;
	}

	/**
	 * @param priceFilters
	 *            the priceFilters to set
	 */
	public void setPriceFilters(List<PriceFilter> priceFilters) {
		this.priceFilters = priceFilters;
	}

}
