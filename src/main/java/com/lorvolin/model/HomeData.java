/*
 * Holds a response of featured products with their label, banners, today's deals and a message.
 * Each part is read by Gson from the key in its annotation. Both product lists use the Product
 * type but come from separate keys.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list and its label come from separate keys, so the label can be present while this list
	 * is null.
	 */
	@SerializedName(value = "FeaturedProducts")
	private List<Product> featuredProducts;

	@SerializedName(value = "FeaturedProductsLabel")
	private String featuredProductsLabel;

	@SerializedName(value = "Banners")
	private List<Banners> banners;

	/**
	 * Uses the same Product type as featuredProducts but its own key, so either list can be null
	 * independently of the other.
	 */
	@SerializedName(value = "TodaysDeals")
	private List<Product> todaysDeals;

	@SerializedName(value = "Message")
	private String message;

	public List<Banners> getBanners() {
		return banners;
	}

	public List<Product> getFeaturedProducts() {
		return featuredProducts;
	}

	public String getFeaturedProductsLabel() {
		return featuredProductsLabel;
	}

	public String getMessage() {
		return message;
	}

	public List<Product> getTodaysDeals() {
		return todaysDeals;
	}

	public void setBanners(List<Banners> banners) {
		this.banners = banners;
	}

	public void setFeaturedProducts(List<Product> featuredProducts) {
		this.featuredProducts = featuredProducts;
	}

	public void setFeaturedProductsLabel(String featuredProductsLabel) {
		this.featuredProductsLabel = featuredProductsLabel;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTodaysDeals(List<Product> todaysDeals) {
		this.todaysDeals = todaysDeals;
	}

}
