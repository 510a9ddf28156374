/*
 * Opens the product detail screen for a tapped row of ProductListActivity. The product is read at
 * click time from the activity's productList at the same position, so the adapter must show that
 * list in the same order.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Product;

final class ProductListItemClickListener
	implements AdapterView.OnItemClickListener
{

	ProductListItemClickListener(ProductListActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		Product product = (Product)activity.productList.getProductData().get(position);
		Class class1 = ProductDetailActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", product.getProductId());
		activity.startActivity(intent);
	}

	final ProductListActivity activity;
}
