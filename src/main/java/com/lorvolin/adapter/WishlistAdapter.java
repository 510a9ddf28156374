/*
 * Renders each wishlist row from its item's product: an image loaded by product id, the name, the
 * price, a halved rating, the review count, and which action button shows based on the pre-order
 * and availability values. The views of a row are looked up once when it is inflated and kept in a
 * WishlistRowHolder set as the view's tag, so recycled views skip the lookups. Each getView call
 * attaches three listeners built with this adapter and the row position, and those listeners read
 * items, activity, tracker and callback through package-visible fields.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.activity.WishlistActivity;
import com.lorvolin.model.Product;
import com.lorvolin.model.WishlistItem;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * This class provides the wishlist adapter that is responsible
 * for handling the wishlist screen.
 */
public final class WishlistAdapter extends ArrayAdapter<WishlistItem> {

	/**
	 * Static, so every instance uses the inflater from whichever adapter was constructed last.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Reassigned on every getView call to the holder of the row being bound.
	 */
	private WishlistRowHolder rowHolder;
	BaseActivity activity;
	/**
	 * Taken from the activity; the three row listeners log their click events through it.
	 */
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker = null;
	/**
	 * Passed to the add-to-cart service by the add-to-cart listener.
	 */
	com.lorvolin.listener.ResponseListener callback;
	/**
	 * Read by the row listeners by position when a button is clicked.
	 */
	List<WishlistItem> items;
	
	/**
	 * This class constructor keeps the given items, activity and listener, gets the layout
	 * inflater from the activity and takes the activity's analytics tracker.
	 */
	public WishlistAdapter(WishlistActivity activity, int textViewResourceId,
			List<WishlistItem> items, com.lorvolin.listener.ResponseListener listener) {
		super(activity, textViewResourceId, items);
		this.items = items;
		this.activity = activity;
		this.callback = listener;
		WishlistAdapter.inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tracker = this.activity.getAnalyticsTracker();
	}
	
	/**
	 * This method will provide the view for the given position
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
        if (convertView == null) {
        	vi = WishlistAdapter.inflater.inflate(R.layout.row_wishlist, null);
    		rowHolder = new WishlistRowHolder();
    		
    		rowHolder.productImage = (ImageView) vi.findViewById(R.id.productIV);
    		rowHolder.statusText = (TextView) vi.findViewById(R.id.statusTV);
    		rowHolder.productNameText = (TextView) vi.findViewById(R.id.productNameTV);
    		rowHolder.productPriceText = (TextView) vi.findViewById(R.id.productPriceTV);
    		rowHolder.ratingBar = (RatingBar) vi.findViewById(R.id.ratingBar);
    		rowHolder.reviewsText = (TextView) vi.findViewById(R.id.reviewsTV);
    		rowHolder.genericText = (TextView) vi.findViewById(R.id.genericTV);
    		rowHolder.preOrderText = (TextView) vi.findViewById(R.id.preOrderTV);
    		rowHolder.addToCartButton = (Button) vi.findViewById(R.id.addToCartBtn);
    		rowHolder.notifyMeButton = (Button) vi.findViewById(R.id.notifyMeBtn);
    		rowHolder.removeButton = (Button) vi.findViewById(R.id.removeBtn);
    		rowHolder.priceLayout = (RelativeLayout) vi.findViewById(R.id.priceRL);
    		
    		vi.setTag(rowHolder);
        }
        else {
        	// A recycled view already carries its holder, so no findViewById calls are needed.
        	rowHolder = (WishlistRowHolder) vi.getTag();
        }
        
		if (items != null) {
			Product product = items.get(position).getProduct();
			// The image URL is built from the trimmed product id followed by "1.jpg"; for example,
			// id "12345" ends in "/120/123451.jpg".
			String url = "https://images2.shop.example/mobile/120/" + product.getProductId().trim() + "1.jpg";
			url = InputValidator.encodeUrl(url);
			
			HttpClientProvider.getClient().load(url).fit().centerInside().into(rowHolder.productImage);
			rowHolder.productNameText.setText(product.getProductName());
			rowHolder.productPriceText.setText("$" + InputValidator.formatPrice(product.getProductPrice()));
			
			if (product.getProductAvgReviewRating() != null) {
				// parseFloat throws NumberFormatException on a non-numeric string.
				float rating = Float.parseFloat(product.getProductAvgReviewRating().trim());
				
				// The value is halved before it goes on the bar; for example, "8.0" shows 4 stars.
				rowHolder.ratingBar.setRating(rating/2);
				
				LayerDrawable stars = (LayerDrawable) rowHolder.ratingBar.getProgressDrawable();
				// Layer 2 of a RatingBar's progress drawable is the filled-star layer, so only the
				// filled stars are tinted.
				stars.getDrawable(2).setColorFilter(Color.rgb(255, 199, 53), PorterDuff.Mode.SRC_ATOP);
			}
			else {
				rowHolder.ratingBar.setRating(0);
			}
			
			// A count of 12, for example, shows as "(12 ratings)".
			rowHolder.reviewsText.setText("(" + product.getProductTotalRatingCount() + " ratings)");
			
			// Pre-order is checked before availability, so a pre-order item always gets the
			// pre-order button even when its code is "1".
			if (product.getIsPreOrderItem() != null && product.getIsPreOrderItem().equalsIgnoreCase("true")) {
				rowHolder.notifyMeButton.setVisibility(View.GONE);
				rowHolder.addToCartButton.setVisibility(View.VISIBLE);
				rowHolder.addToCartButton.setText(activity.getString(R.string.preorder_now));
				rowHolder.preOrderText.setText(activity.getString(R.string.preorder_message) + " " + product.getPreOrderItemNextShipDate());
				rowHolder.preOrderText.setVisibility(View.VISIBLE);
			}
			else if (product.getAvailabilityCode() != null && product.getAvailabilityCode().equalsIgnoreCase("1")) { 
				rowHolder.notifyMeButton.setVisibility(View.GONE);
				rowHolder.addToCartButton.setVisibility(View.VISIBLE);
				rowHolder.addToCartButton.setText(activity.getString(R.string.add_to_cart));
				rowHolder.preOrderText.setVisibility(View.GONE);
				
			}
			else {
				// An item that is neither pre-order nor available with code "1" gets Notify Me,
				// disabled once the product is already marked for notification.
				rowHolder.notifyMeButton.setVisibility(View.VISIBLE);
				
				if (product.isNotifyMe()) {
					rowHolder.notifyMeButton.setEnabled(false);
				}
				else {
					rowHolder.notifyMeButton.setEnabled(true);
				}
				
				// The disabled button is drawn at 0.4 alpha and the enabled one fully opaque.
				rowHolder.notifyMeButton.setAlpha((rowHolder.notifyMeButton.isEnabled()) ? 1.0f : 0.4f);
				rowHolder.addToCartButton.setVisibility(View.GONE);
				rowHolder.preOrderText.setVisibility(View.GONE);
			}
			
			String mpLogo = product.getMpLogo();
			
			// A null or empty logo value leaves genericText as the recycled row had it.
			if (mpLogo != null && mpLogo.length() > 0) {
				if (mpLogo.equalsIgnoreCase("No")) {
					rowHolder.genericText.setVisibility(View.VISIBLE);
				}
				else {
					rowHolder.genericText.setVisibility(View.GONE);
				}
			}
			
			// Code "1" shows the status in green, any other non-null code shows it in red with the
			// ETA, and a null code leaves the status text unchanged.
			if(product.getAvailabilityCode() != null && product.getAvailabilityCode().equalsIgnoreCase("1")) {
				rowHolder.statusText.setText("(" +product.getAvailabilityStatus() + ")");
				rowHolder.statusText.setTextColor(activity.getResources().getColor(R.color.green));
			} else if ((product.getAvailabilityCode() != null) && (!product.getAvailabilityCode().equalsIgnoreCase("1"))) {
				rowHolder.statusText.setText("(" +product.getAvailabilityStatus() + ")\nETA: " +product.getProductETAForDisplay()); 
				rowHolder.statusText.setTextColor(activity.getResources().getColor(R.color.red));
			}
		}
		
		// Listeners are replaced on every bind, so a recycled view always acts on its current
		// position.
		rowHolder.addToCartButton.setOnClickListener(new WishlistAddToCartListener(this, position));
		rowHolder.notifyMeButton.setOnClickListener(new WishlistNotifyMeListener(this, position));
		rowHolder.removeButton.setOnClickListener(new WishlistRemoveListener(this, position));
    	
		return vi;
	}
}
