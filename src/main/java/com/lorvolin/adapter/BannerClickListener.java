/*
 * Handles a tap on a banner page. It reads the banner at a fixed position from the adapter's list
 * and, matching its type case-insensitively, starts the subcategory, promotion, product detail,
 * product search list or category screen, passing that banner's parameters as extras. A missing
 * parameter object, or a missing id that a branch needs, shows the no-data toast instead.
 */
package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.activity.CategoryActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.activity.PromotionBannerActivity;
import com.lorvolin.activity.SubCategoryActivity;
import com.lorvolin.model.BannerParameter;

/**
 * This component is responsible for establishing the onclick listener for a single banner. For
 * every banner click it will navigate the user to another screen based on the content of the banner.
 */
final class BannerClickListener implements OnClickListener {

	/**
	 * Supplies both the banner list and the activity that builds the intents and shows the toasts.
	 */
	final BannerPagerAdapter owner;
	/**
	 * Index into owner.banners, fixed when the page is built; the list itself is read only at
	 * click time.
	 */
	final int position;
	
	/**
	 * This constructor will save the current adapter and will use it during onClick event.
	 */
	BannerClickListener(BannerPagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * This method will navigate the user to another screen based on the banner
	 * content.
	 */
	@Override
	public final void onClick(View view) {
		// Compared with equalsIgnoreCase below, so "product" and "PRODUCT" both pick the product
		// branch.
		String type = owner.banners.get(position).getBannerType();	
		BannerParameter param = owner.banners.get(position).getBannerParameter();
		// The title becomes the categoryName extra, used only by the two category branches.
		String categoryName = owner.banners.get(position).getBannerTitle();
		
		// No branch can build an intent without parameters, so a null here goes straight to the
		// toast.
		if (param != null) {
			if (type.equalsIgnoreCase("SubCategory")) {
				String mainCategoryId = param.getMainCategoryId();
				String categoryId = param.getCategoryId();
				
				// Both ids are needed; if either is null, only the toast shows.
				if (mainCategoryId != null && categoryId != null) {
					Intent category_i = new Intent(owner.activity, SubCategoryActivity.class);
					// Extras are read by key, so these keys, = and & included, must match the keys
					// the receiving screen reads.
					category_i.putExtra("mainCategoryId=", mainCategoryId);
					category_i.putExtra("&categoryId=", categoryId);
					category_i.putExtra("categoryName", categoryName);
					owner.activity.startActivity(category_i);
				}
				else {
					Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
			}
			else if (type.equalsIgnoreCase("Promotion")) {
				String bannerId = param.getId();
				
				if (bannerId != null) {
					Intent banner_i = new Intent(owner.activity, PromotionBannerActivity.class);
					// The promotion screen gets the parameter's id under the "bannerContent" key.
					banner_i.putExtra("bannerContent", bannerId);
					owner.activity.startActivity(banner_i);
				}
				else {
					Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
			}
			else if (type.equalsIgnoreCase("Product")) {
				String productId = param.getProductId();
				
				if (productId != null) {
					Intent product_i = new Intent(owner.activity, ProductDetailActivity.class);
					product_i.putExtra("productId", productId);
					owner.activity.startActivity(product_i);
				}
				else {
					Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
			}
			else if (type.equalsIgnoreCase("Search")) {
				String productName = param.getKeyword();
				
				if (productName != null) {
					Intent product_i = new Intent(owner.activity, ProductListActivity.class);
					product_i.putExtra("keyword", productName);
					// The search branch sends the keyword together with productListFlag set to
					// true.
					product_i.putExtra("productListFlag", true);
					
					owner.activity.startActivity(product_i);
				}
				else {
					Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
			}
			else if (type.equalsIgnoreCase("category")) {
				// Here the main category id is sent under the "&categoryId=" key, and no main
				// category extra is added.
				String categoryId = param.getMainCategoryId();
				
				if (categoryId != null) {
					Intent category_i = new Intent(owner.activity, CategoryActivity.class);
					category_i.putExtra("&categoryId=", categoryId);
					category_i.putExtra("categoryName", categoryName);
					owner.activity.startActivity(category_i);
				}
				else {
					Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
			}
		}
		else {
			Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
	}	
}
