/*
 * Opens the product specification screen for the product on ProductDetailActivity, passing the
 * activity's productId string unchanged as the "productId" extra.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ProductSpecificationClickListener
	implements View.OnClickListener
{

	ProductSpecificationClickListener(ProductDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Class class1 = ProductSpecificationActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", activity.productId);
		activity.startActivity(intent);
	}

	final ProductDetailActivity activity;
}
