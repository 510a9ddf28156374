/*
 * Supplies promotion banner product rows from BannerProduct items, using the same row layout as
 * the general product list. The price shows the deal sale price, two secondary views are hidden,
 * the rating is scaled to five stars, and a stock-dependent button appears. The buttons get
 * AddToCartListener2 and NotifyMeListener2 instances built from this adapter and the row position.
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

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.activity.PromotionProductActivity;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.BannerProduct;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * This custom adapter class used to show Promotion Banner product list
 *
 */
public final class PromotionProductAdapter extends ArrayAdapter<BannerProduct> {
	/**
	 * Inflater from the activity this adapter was built with.
	 */
	private LayoutInflater inflater = null;
	private BannerViewHolder holder;
	/**
	 * Package-visible, like responseListener, products and activity, so classes in this package
	 * that hold the adapter can read them.
	 */
	GoogleAnalyticsTracker analyticsTracker = null;
	ResponseListener responseListener;
	List<BannerProduct> products;
	BaseActivity activity;

	public PromotionProductAdapter(PromotionProductActivity activity,
			int textViewResourceId, List<BannerProduct> data,
			ResponseListener responseListener) {
		super(activity, textViewResourceId, data);
		this.responseListener = responseListener;
		products = data;
		// The activity must extend BaseActivity, or this cast throws during construction.
		this.activity = (BaseActivity) activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		analyticsTracker = this.activity.getAnalyticsTracker();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		View viewToUse = null;

		if (view == null) {
			// Reuses the product list row layout. The holder fields are bound to that layout's
			// view ids, so a view id changed in the layout must also change here.
			viewToUse = inflater.inflate(R.layout.row_product_list, null);
			holder = new BannerViewHolder();
			holder.productImage = (ImageView) viewToUse
					.findViewById(R.id.productIV);
			holder.nameText = (TextView) viewToUse
					.findViewById(R.id.productNameTV);
			holder.priceText = (TextView) viewToUse
					.findViewById(R.id.productPriceTV);
			holder.salePriceText = (TextView) viewToUse
					.findViewById(R.id.lowTV);
			holder.reviewCountText = (TextView) viewToUse
					.findViewById(R.id.originalPriceTV);

			holder.ratingBar = (RatingBar) viewToUse
					.findViewById(R.id.ratingBar);
			holder.stockText = (TextView) viewToUse
					.findViewById(R.id.outOfStockTV);
			holder.modelText = (TextView) viewToUse
					.findViewById(R.id.reviewsTV);
			holder.descriptionText = (TextView) viewToUse
					.findViewById(R.id.genericTV);

			holder.addToCartButton = (Button) viewToUse
					.findViewById(R.id.addToCartBtn);
			holder.notifyMeButton = (Button) viewToUse
					.findViewById(R.id.notifyMeBtn);

			holder.badgeImage = (ImageView) viewToUse
					.findViewById(R.id.rightArrowIV);

			holder.container = (RelativeLayout) viewToUse
					.findViewById(R.id.priceRL);

			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (BannerViewHolder) viewToUse.getTag();
		}

		if (products != null) {
			BannerProduct product = products.get(position);
			// Every row loads image number 1. For example, id "4567" gives "45671.jpg".
			String imageUrl = "https://images2.store.example/mobile/120/"
					+ product.getProductId().trim() + "1.jpg";
			HttpClientProvider.getClient().load(InputValidator.encodeUrl(imageUrl)).fit().centerInside()
					.into(holder.productImage);
			holder.nameText.setText(product.getProductName());

			holder.priceText.setText("$"
					+ InputValidator.formatPrice(product.getDealSalePrice()));

			// Both views are hidden on every bind, so a recycled row ends up with them hidden
			// whatever its earlier state.
			holder.salePriceText.setVisibility(View.GONE);
			holder.reviewCountText.setVisibility(View.GONE);
			if (product.getRating() != null) {
				// Ratings come on a 10 point scale, the bar shows 5 stars
				Float rater = Float.parseFloat(product.getRating().trim());
				// Example: "9" becomes 4.5 stars. A null rating shows zero stars.
				holder.ratingBar.setRating(rater / 2);
				LayerDrawable stars = (LayerDrawable) holder.ratingBar
						.getProgressDrawable();
				stars.getDrawable(2).setColorFilter(Color.rgb(255, 199, 53),
						PorterDuff.Mode.SRC_ATOP);

			} else {
				holder.ratingBar.setRating(0);
			}
			// The count is concatenated as returned. For example, 12 gives "(12 ratings)".
			holder.modelText.setText("(" + product.getNumberOfRating()
					+ " ratings)");

			// Pre-order wins over availability, so the pre-order label replaces add-to-cart even
			// when the code is not "1".
			if (product.getIsPreOrderItem() != null
					&& product.getIsPreOrderItem().equalsIgnoreCase("true")) {
				holder.notifyMeButton.setVisibility(View.GONE);
				holder.stockText.setVisibility(View.GONE);
				holder.addToCartButton.setVisibility(View.VISIBLE);
				holder.addToCartButton.setText(activity
						.getString(R.string.preorder_now));

			} else if (product.getAvailabilityCode() != null
					&& product.getAvailabilityCode().equalsIgnoreCase("1")) {

				holder.notifyMeButton.setVisibility(View.GONE);
				holder.stockText.setVisibility(View.GONE);
				holder.addToCartButton.setVisibility(View.VISIBLE);
				holder.addToCartButton.setText(activity
						.getString(R.string.add_to_cart));

			} else {
				holder.notifyMeButton.setVisibility(View.VISIBLE);
				// A set notify flag hides the button and shows the stock text instead.
				if (product.isNotifyMe()) {

					holder.notifyMeButton.setVisibility(View.GONE);
					holder.stockText.setVisibility(View.VISIBLE);
				} else {
					holder.notifyMeButton.setEnabled(true);
					holder.stockText.setVisibility(View.GONE);
				}
				// Alpha is 1.0 when the button is enabled and 0.4 when disabled. Nothing here
				// disables it.
				holder.notifyMeButton.setAlpha(holder.notifyMeButton
						.isEnabled() == true ? 1.0f : 0.4f);
				holder.addToCartButton.setVisibility(View.GONE);

			}

			String mpLogo = product.getMpLogo();

			// Only "No" makes the generic text visible. Other values hide it.
			holder.descriptionText.setVisibility(View.GONE);
			if (mpLogo != null && mpLogo.length() > 0) {

				if (mpLogo.equalsIgnoreCase("No")) {
					holder.descriptionText.setVisibility(View.VISIBLE);
				}

			}

		}

		// Listeners are replaced on every bind, so a recycled row's buttons act on its current
		// position.
		holder.addToCartButton.setOnClickListener(new AddToCartListener2(this,
				position));

		holder.notifyMeButton.setOnClickListener(new NotifyMeListener2(this,
				position));
		return viewToUse;
	}
}
