package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Price range bounds used for filtering, where any absent key leaves its field null.
 */
public class FilterMetaData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Prices and the level count arrive as Strings, so parse them before comparing, since text
	 * order puts "100" before "20".
	 */
	@SerializedName(value="MaxPrice")
	private String maxPrice;
	@SerializedName(value="MinPrice")
	private String minPrice;
	@SerializedName(value="NumberOfPricingLevels")
	private String numberOfPricingLevels;
	
	/**
	 * 
	 * @return Maximum price
	 */
	public String getMaxPrice() {
		return maxPrice;
	}
	/**
	 * 
	 * @return Minimum price
	 */
	public String getMinPrice() {
		return minPrice;
	}
	/**
	 *  
	 * @return Number of Price levels
	 */
	public String getNumberOfPricingLevels() {
		return numberOfPricingLevels;
	}
	
	/**
	 * 
	 * @param maxPrice to set
	 */
	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}
	
	/**
	 * 
	 * @param minPrice to set
	 */
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	
	/**
	 * 
	 * @param numberOfPricingLevels to set
	 */
	public void setNumberOfPricingLevels(String numberOfPricingLevels) {
		this.numberOfPricingLevels = numberOfPricingLevels;
	}
	
}
