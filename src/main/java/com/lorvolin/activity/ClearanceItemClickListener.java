/*
 * Opens the detail screen for the tapped clearance product, passing only its product id.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Clearance;
import com.lorvolin.model.Product;

final class ClearanceItemClickListener implements AdapterView.OnItemClickListener
{

    /** Outer class instance **/
    final ClearanceActivity	activity;
    final Clearance			clearance;

    /**
     * Constructor
     * 
     * @param clearanceActivity
     * @param clearance1
     */
    ClearanceItemClickListener(ClearanceActivity clearanceActivity, Clearance clearance1)
    {
        activity = clearanceActivity;
        clearance = clearance1;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        // The tapped position indexes clearance.getProductData() directly, so that list must be in
        // the adapter's order and hold Product items.
        final Product product = (Product) clearance.getProductData().get(arg2);

        final Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", product.getProductId());
        // Started with startActivity, so no result comes back to the clearance screen.
        activity.startActivity(intent);
    }
}
