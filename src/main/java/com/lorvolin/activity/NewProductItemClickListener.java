/*
 * Opens the product detail screen for a tapped row of the new-products list, sending the id of the
 * Product at the tapped position.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.NewProduct;
import com.lorvolin.model.Product;

final class NewProductItemClickListener
	implements AdapterView.OnItemClickListener
{

	NewProductItemClickListener(NewProductActivity activity, NewProduct newproduct)
	{
		this.activity = activity;
		product = newproduct;
	}

	public final void onItemClick(AdapterView parent, View arg1, int arg2, long arg3)
	{
		// The tapped position indexes the NewProduct data captured at construction, so the adapter
		// must show that same list in the same order.
		Product Product = (Product)product.getProductData().get(arg2);
		Class class1 = ProductDetailActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", Product.getProductId());
		activity.startActivity(intent);
	}

	final NewProductActivity activity;
	final NewProduct product;

}
