/*
 * Shows one product's large image above a horizontal strip of gallery entries for the same
 * product, driven by the productId and imageCount extras of the launching intent. onCreate
 * inflates the layout into the drawer shell and loads the first large image into productImageView.
 * It hands the count and id to ProductGalleryAdapter, and taps on the strip go to
 * ProductGalleryItemClickListener, which is given this activity and so can reach the public
 * productImageView. onStart and onStop pair the analytics start and stop calls.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.ProductGalleryAdapter;
import com.lorvolin.custom.components.HorizontalListView;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class ProductGalleryActivity extends BaseActivity {

	String productId;
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:" +  ProductGalleryActivity.class.getSimpleName();
	private HorizontalListView frequentProductList;
	public ImageView productImageView;
	/**
	 * Number of gallery entries, read from the imageCount extra; it defaults to 0 when the extra
	 * is absent, so the adapter then gets a count of zero.
	 */
	private int imageCount;
	
	@Override
    final public void onSuccess(OperationalResult result) {
        super.onSuccess(result);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_product_gallery, null);
		initDrawerContent(R.layout.activity_product_gallery, view);
		Logger.logDebug(LOG_TAG, "onCreate");
	    
		productImageView = (ImageView)this.findViewById(R.id.productIV);
		frequentProductList = (HorizontalListView)findViewById(R.id.frequentProductHLV);
		Intent intent = getIntent();
		if(intent != null)
		{
			productId = intent.getStringExtra("productId");
			imageCount = intent.getIntExtra("imageCount", 0);
			// The large image name is the trimmed product id followed by "1.jpg", so an id of "
			// A12 " gives the file name A121.jpg, and the whole address is passed through
			// encodeUrl before loading.
			String imageUrl = InputValidator.encodeUrl("https://images.store.example/productlargeimages/" + productId.trim() + "1.jpg");
			HttpClientProvider.getClient().load(imageUrl).fit().into(productImageView);
			ProductGalleryAdapter adapter = new ProductGalleryAdapter(this, imageCount, productId);	    	
	    	frequentProductList.setAdapter(adapter);
	    	frequentProductList.setOnItemClickListener(new ProductGalleryItemClickListener(this));
		}else{
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
