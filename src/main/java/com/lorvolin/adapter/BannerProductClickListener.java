package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.activity.ProductDetailActivity;

/**
 * This component is responsible for taking care of the click event on the deal
 * that should navigate the user to the product detail screen for the given product id.
 */
final class BannerProductClickListener implements OnClickListener {

	final BannerPagerAdapter owner;
	final int position;
	
	/**
	 * This constructor will save the current adapter and will use it during onClick event.
	 */
	BannerProductClickListener(BannerPagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * This method will navigate the user to the product detail screen, including forwarding
	 * the product id to the given product detail activity.
	 */
	@Override
	public final void onClick(View view) {
		// The deal's product id comes from the banner itself, not from a banner parameter as with
		// the "Product" banner type.
		String productId = owner.banners.get(position).getProductId();
		
		// Only a null id shows the toast. An empty id still opens the detail screen.
		if (productId != null) {
			Intent product_i = new Intent(owner.activity, ProductDetailActivity.class);
			product_i.putExtra("productId", productId);
			owner.activity.startActivity(product_i);
		}
		else {
			Toast.makeText(owner.activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
	}	
}
