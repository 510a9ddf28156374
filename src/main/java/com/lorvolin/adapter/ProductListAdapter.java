/*
 * Supplies product rows shared by several list screens and adjusts the price area by the hosting
 * activity's type. Each row shows an image, name, price, a rating scaled to five stars, a ratings
 * count and a stock-dependent button. The add-to-cart and notify-me buttons are wired to listeners
 * that read this adapter's package-visible fields.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.activity.ClearanceActivity;
import com.lorvolin.activity.CustomerFavoriteActivity;
import com.lorvolin.activity.NewProductActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.Product;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * This custom Adapter class used to show a list of products
 *
 */
public final class ProductListAdapter extends ArrayAdapter<Product> {

	/**
	 * Held per instance, taken from the activity that built this adapter.
	 */
	private LayoutInflater inflater = null;
	private ProductListHolder holder;
	/**
	 * Taken from the hosting activity in the constructor and used by the click listeners to log
	 * events.
	 */
	GoogleAnalyticsTracker analyticsTracker = null;
	ResponseListener responseListener;
	/**
	 * The same list given to ArrayAdapter. Listeners index it by row position, and
	 * NotifyMeListener sets the notify flag on its items.
	 */
	List<Product> products;
	BaseActivity activity;

	public ProductListAdapter(Activity activity, int textViewResourceId,
			List<Product> products, ResponseListener responseListener) {
		super(activity, textViewResourceId, products);
		this.responseListener = responseListener;
		this.products = products;
		// The activity must extend BaseActivity, or this cast throws.
		this.activity = (BaseActivity) activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		analyticsTracker = this.activity.getAnalyticsTracker();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		View viewToUse = null;

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.row_product_list, null);
			holder = new ProductListHolder();
			holder.productImage = (ImageView) viewToUse
					.findViewById(R.id.productIV);
			holder.productNameText = (TextView) viewToUse
					.findViewById(R.id.productNameTV);
			holder.productPriceText = (TextView) viewToUse
					.findViewById(R.id.productPriceTV);
			holder.lowText = (TextView) viewToUse.findViewById(R.id.lowTV);
			holder.originalPriceText = (TextView) viewToUse
					.findViewById(R.id.originalPriceTV);

			holder.ratingBar = (RatingBar) viewToUse
					.findViewById(R.id.ratingBar);
			holder.outOfStockText = (TextView) viewToUse
					.findViewById(R.id.outOfStockTV);
			holder.reviewsText = (TextView) viewToUse
					.findViewById(R.id.reviewsTV);
			holder.genericText = (TextView) viewToUse
					.findViewById(R.id.genericTV);
			holder.addToCartButton = (Button) viewToUse
					.findViewById(R.id.addToCartBtn);
			holder.notifyMeButton = (Button) viewToUse
					.findViewById(R.id.notifyMeBtn);

			holder.rightArrowImage = (ImageView) viewToUse
					.findViewById(R.id.rightArrowIV);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (ProductListHolder) viewToUse.getTag();
		}

		if (products != null) {
			Product product = products.get(position);
			// Each row loads image number 1 for its product. For example, id "4567" gives
			// "45671.jpg".
			String imageUrl = "https://images2.store.example/mobile/120/"
					+ product.getProductId().trim() + "1.jpg";
			HttpClientProvider.getClient().load(InputValidator.encodeUrl(imageUrl)).fit().centerInside()
					.into(holder.productImage);
			holder.productNameText.setText(product.getProductName());
			// Other activity types leave these two views as the layout or a recycled row had them.
			if (activity instanceof ProductListActivity || activity instanceof CustomerFavoriteActivity) {
				holder.lowText.setVisibility(View.GONE);
				holder.originalPriceText.setVisibility(View.GONE);

			} else if (activity instanceof NewProductActivity) {
				holder.lowText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setVisibility(View.GONE);
			} else if (activity instanceof ClearanceActivity) {
				holder.lowText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setVisibility(View.VISIBLE);
				// The strike-through flag is OR-ed onto the existing paint flags, so other flags
				// are kept and repeating it on a recycled row changes nothing.
				holder.originalPriceText.setPaintFlags(holder.originalPriceText
						.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.originalPriceText.setText("$"
						+ InputValidator.formatPrice(product
								.getProductOrginalPrice()));

			}

			holder.productPriceText.setText("$"
					+ InputValidator.formatPrice(product.getProductPrice()));
			if (product.getProductAvgReviewRating() != null) {
				// Ratings come on a 10 point scale, the bar shows 5 stars
				Float rater = Float.parseFloat(product
						.getProductAvgReviewRating().trim());
				// Example: a rating of "7" becomes 3.5 stars.
				holder.ratingBar.setRating(rater / 2);
				LayerDrawable stars = (LayerDrawable) holder.ratingBar
						.getProgressDrawable();
				// The third layer of the progress drawable gets a fixed colour tint.
				stars.getDrawable(2).setColorFilter(Color.rgb(255, 199, 53),
						PorterDuff.Mode.SRC_ATOP);

			} else {
				holder.ratingBar.setRating(0);
			}
			holder.reviewsText.setText("(" + product.getProductTotalRatingCount()
					+ " ratings)");

			// Pre-order is checked first, so a pre-order item shows the pre-order button even when
			// its availability code is not "1".
			if (product.getIsPreOrderItem() != null
					&& product.getIsPreOrderItem().equalsIgnoreCase("true")) {

				holder.notifyMeButton.setVisibility(View.GONE);
				holder.outOfStockText.setVisibility(View.GONE);
				holder.addToCartButton.setVisibility(View.VISIBLE);
				holder.addToCartButton.setText(activity
						.getString(R.string.preorder_now));

			} else if (product.getAvailabilityCode() != null
					&& product.getAvailabilityCode().equalsIgnoreCase("1")) {

				holder.notifyMeButton.setVisibility(View.GONE);
				holder.outOfStockText.setVisibility(View.GONE);
				holder.addToCartButton.setVisibility(View.VISIBLE);
				holder.addToCartButton.setText(activity
						.getString(R.string.add_to_cart));

			} else {
				// Once a product's notify flag is set, which NotifyMeListener does on tap, the row
				// hides this button and shows the out-of-stock text the next time it is bound.
				holder.notifyMeButton.setVisibility(View.VISIBLE);
				if (product.isNotifyMe()) {

					holder.notifyMeButton.setVisibility(View.GONE);
					holder.outOfStockText.setVisibility(View.VISIBLE);
				} else {
					holder.notifyMeButton.setEnabled(true);
					holder.outOfStockText.setVisibility(View.GONE);
				}
				// Alpha is 1.0 when the button is enabled and 0.4 when it is disabled. This method
				// only ever enables it.
				holder.notifyMeButton.setAlpha(holder.notifyMeButton
						.isEnabled() == true ? 1.0f : 0.4f);
				holder.addToCartButton.setVisibility(View.GONE);

			}

			String mpLogo = product.getMpLogo();

			// A null or empty logo value leaves the generic text as the recycled row had it. "No"
			// shows it, and any other value hides it.
			if (mpLogo != null && mpLogo.length() > 0) {

				if (mpLogo.equalsIgnoreCase("No")) {
					holder.genericText.setVisibility(View.VISIBLE);
				} else {
					holder.genericText.setVisibility(View.GONE);
				}
			}

		}

		// New listeners are attached on every bind, so a recycled row's buttons act on its current
		// position.
		holder.addToCartButton
				.setOnClickListener(new AddToCartListener(this, position));

		holder.notifyMeButton
				.setOnClickListener(new NotifyMeListener(this, position));
		return viewToUse;
	}

}
