/*
 * Shows one product's details and drives the cart, pre-order and wishlist calls made from that
 * screen. onCreate binds the views, requests the detail for the productId extra through
 * ProductService and attaches the click listeners. onSuccess then dispatches on result code,
 * filling the screen for the detail result and opening the cart or wishlist after the other calls
 * succeed. addToWishlist and submitPreorder build their addresses from the productId and cartId
 * fields, which the detail and add-to-cart results overwrite, and send the stored login token and
 * user id as header pairs.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.ProductRecommendationAdapter;
import com.lorvolin.custom.components.HorizontalListView;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.PreOrder;
import com.lorvolin.model.ProductDetail;
import com.lorvolin.model.RemoveFromWishlist;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductDetailActivity extends BaseActivity {

	public static final String logTag = "com.lorvolin.Lorvolin:" + ProductDetailActivity
			.class.getSimpleName();

	/**
	 * productId starts as the intent extra and is replaced by the server's id once the detail
	 * arrives; cartId is set only by an add-to-cart result and is read by submitPreorder;
	 * productUrl is overwritten by each request that builds an address.
	 */
	String productUrl, productId, cartId, emailId;
	/**
	 * Its visibility decides which quantity submitPreorder sends.
	 */
	EditText qtyET;
	private Button descriptionBtn, specificationBtn, reviewBtn, faqBtn,
			addToCartBtn, notifyMeBtn, addToWishlistBtn;
	private ImageView productIV;

	private HorizontalListView frequentProductHLV;
	private RelativeLayout imageGalleryLayout;

	private TextView productNameTV, pidValueTV, reviewsTV, inStockTV,
			comparePriceTV, priceValueTV, savingsValueTV, qty1PriceTV,
			qty2to9PriceTV, qty10to19PriceTV, qty20to49PriceTV, qty50PriceTV,
			frequentProductTV, qtyTV;

	private RatingBar ratingBar;

	private RelativeLayout flatRateLayout;
	private TextView totalWeightValueTV;
    private TextView flatRateIcon;
	private TableLayout flatRateTable;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker = null;
	/**
	 * Copied from the intentType extra; when it equals productDetailActivity, ignoring case, a
	 * successful detail result also adds the product to the wishlist.
	 */
	private String intentType;

	/**
	 * Each listener is created with this activity when the instance is constructed, before
	 * onCreate runs, and is attached to its button at the end of onCreate.
	 */
	View.OnClickListener descriptionClickListener = new ProductDescriptionClickListener(
			this);
	View.OnClickListener specificationClickListener = new ProductSpecificationClickListener(
			this);
	View.OnClickListener reviewClickListener = new CustomerReviewClickListener(
			this);
	View.OnClickListener faqClickListener = new ProductFaqClickListener(this);
	View.OnClickListener addToCartClickListener = new AddToCartClickListener(
			this);
	View.OnClickListener notifyMeClickListener = new NotifyMeClickListener(
			this);
	View.OnClickListener addToWishlistClickListener = new AddToWishListClickListener(
			this);

	/**
	 * Requests adding one unit of the current productId to the wishlist for emailId, which is
	 * URI-encoded into the query. The auth token and the stored userId go into the header pair
	 * list beside a fixed Authorization value. onSuccess's wishlist case, code 1054, opens
	 * WishlistActivity when neither message nor error is set.
	 */
	void addToWishlist(final String emailId, final String authToken) {
		productUrl = "https://www.store.example/mobile/tapi/AccountApi/AddToWishList?"
				+ "qty=" + 1 + "&productId=" + productId
				+ "&emailAddress="
				+ Uri.encode(emailId);
		List<NameValuePair> listValuePairs = new LinkedList<NameValuePair>();
		String userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(), "userId");
		listValuePairs.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		listValuePairs.add(new BasicNameValuePair("Auth-Token", authToken));
		listValuePairs.add(new BasicNameValuePair("UserId", userId));
		new ProductService(this).addToWishlist(productUrl, listValuePairs);
	}

	/**
	 * Divides a base of 10 by the ratio of the horizontal dpi to the default density of 160, then
	 * rounds. For example, xdpi 320 gives 10 / 2.0 = 5, and xdpi 120 gives 10 / 0.75 ≈ 13.33,
	 * which rounds to 13. The result shrinks as the screen's dpi grows.
	 */
	private int scaledPadding() {
		int padding = 10;
		float den = getResources().getDisplayMetrics().xdpi /
				DisplayMetrics.DENSITY_DEFAULT;
		float value = padding / den;
		return Math.round(value);
	}

	/**
	 * Sends the pre-order add/remove request for productId under the cartId field, refreshing the
	 * emailId field from the login preferences first. The quantity is the raw text of the qty
	 * field while that field is visible, and 1 otherwise. The detail result hides the field for
	 * pre-order items, so from that state the request carries qty 1.
	 */
	final void submitPreorder() {
			String authToken = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(), "authtoken");
			String userId = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(), "userId");
			emailId = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(), "emailId");
			StringBuilder productUrl = new StringBuilder();
			productUrl.append("https://www.store.example/mobile/tapi/CartApi/AddRemovePreorder"
					+ "?id=" + productId + "&cartId=" + cartId + "&emailAddress=" + Uri.encode(emailId) + "&qty=");
			if (qtyET.getVisibility() == View.VISIBLE) {
				productUrl.append(qtyET.getText().toString());
			} else {
				productUrl.append("1");
			}

			productUrl.append("&isWL=false" + "&uidx=");

			List<NameValuePair> listValuePairs = new LinkedList<NameValuePair>();
			listValuePairs.add(new BasicNameValuePair("Authorization", "ApiAuth"));
			listValuePairs.add(new BasicNameValuePair("Auth-Token", authToken));
			listValuePairs.add(new BasicNameValuePair("UserId", userId));
			new ProductService(this).removePreOrder(productUrl.toString(), listValuePairs);
		}

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);

		// Every case below is skipped while the activity is finishing.
		if (!isFinishing()) {
			switch (result.getResultCode()) {
			// product detail response
			case 1007: {
				ProductDetail productDetail = (ProductDetail) result.getBundle()
						.getSerializable("RESULTCODEBEAN");
				if (productDetail != null) {
					// Message is checked before errorMessage. This error alert passes true as its
					// third argument, while the other cases pass false.
					String msg = productDetail.getMessage();
					String errorMessage = productDetail.getErrorMessage();

					if (msg != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else if (errorMessage != null) {
						showAlert("Alert", errorMessage, true);
					} else {
						// The server's id replaces the intent's, so later wishlist and pre-order
						// requests use it.
						productId = productDetail.getProductId();

						if (productId != null) {
							// The image address is the trimmed id followed by 1.jpg under a fixed
							// folder; it is encoded and then loaded with fit() to the ImageView's
							// size. With no id, a null path is passed instead.
							String imageUrl = "https://images2.store.example/mobile/120/" + productId
									.trim() + "1.jpg";
							imageUrl = InputValidator.encodeUrl(imageUrl);
							HttpClientProvider.getClient().load(imageUrl).fit()
									.into(productIV);
						} else {
							HttpClientProvider.getClient().load((String) null).into(productIV);
						}

						productNameTV.setText(productDetail.getProductName());
						pidValueTV.setText(productDetail.getProductId());
						if (productDetail.getProductAvgReviewRating() != null) {
							// The rating string is trimmed, parsed as a float and halved, so "9"
							// shows 4.5 stars. Layer 2 of the bar's drawable is then tinted with
							// SRC_ATOP. When the rating is null, the bar keeps its previous value
							// and colour.
							float productRating = Float
									.parseFloat(productDetail
											.getProductAvgReviewRating().trim());
							ratingBar.setRating(productRating / 2);
							LayerDrawable stars = (LayerDrawable) ratingBar
									.getProgressDrawable();
							stars.getDrawable(2).setColorFilter(
									Color.rgb(255, 199,53), PorterDuff.Mode.SRC_ATOP);
						}
						reviewsTV.setText("("
								+ productDetail.getProductTotalRatingCount()
								+ " ratings)");
						inStockTV.setText("("
								+ productDetail.getAvailabilityStatus() + ")");

						// Pre-order status is checked before availability. A pre-order item shows
						// the cart button relabelled preorder_now, hides the quantity views and
						// replaces the stock text with the pre-order message plus the next ship
						// date. Otherwise, an availability code other than "1" swaps the cart
						// button for notifyMe and disables quantity entry. A null code or "1" just
						// shows the cart button.
						if (productDetail.getIsPreOrderItem() != null
								&& productDetail.getIsPreOrderItem()
										.equalsIgnoreCase("true")) {
							addToCartBtn.setVisibility(View.VISIBLE);
							addToCartBtn
									.setText(getString(R.string.preorder_now));
							qtyET.setVisibility(View.GONE);
							qtyTV.setVisibility(View.GONE);
							inStockTV.setText(getString(R.string.preorder_message)
									+ " "
									+ productDetail
											.getPreOrderItemNextShipDate());
							inStockTV.setTextColor(getResources().getColor(
									R.color.red));
						} else if (productDetail.getAvailabilityCode() != null
								&& !productDetail.getAvailabilityCode()
										.equalsIgnoreCase("1")) {
							addToCartBtn.setVisibility(View.GONE);
							notifyMeBtn.setVisibility(View.VISIBLE);
							qtyET.setEnabled(false);
							inStockTV.setTextColor(getResources().getColor(
									R.color.red));
						} else {
							addToCartBtn.setVisibility(View.VISIBLE);
						}

						// The field is drawn at 0.7 alpha while disabled, as the out-of-stock
						// branch leaves it, and at full alpha otherwise.
						qtyET.setAlpha(qtyET.isEnabled() ? 1.0f : 0.7f);

						comparePriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getProductOrginalPrice()));
						// The compare price is struck through by OR-ing STRIKE_THRU_TEXT_FLAG into
						// the existing paint flags, so the other flags are kept.
						comparePriceTV.setPaintFlags(comparePriceTV
								.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						priceValueTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getProductPrice()));
						// Savings print as the formatted amount followed by the unformatted
						// percent in parentheses with no space, so a percent of 20 ends the text
						// with (20%).
						savingsValueTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getAmountSaved())
								+ "(" + productDetail.getPercentSavings() + "%)");

						qty1PriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getPriceFor1()));
						qty2to9PriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getPriceFor2To9()));
						qty10to19PriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getPriceFor10To19()));
						qty20to49PriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getPriceFor20To49()));
						qty50PriceTV.setText("$"
								+ InputValidator.formatPrice(productDetail
										.getPriceFor50AndAbove()));

						// The flat-rate section is shown only when the flag is "true", ignoring
						// case. The weight line appears only when a display weight is present.
						if (productDetail.getIsFlatRateEligible() != null
								&& productDetail.getIsFlatRateEligible()
										.equalsIgnoreCase("true")) {
							flatRateLayout.setVisibility(View.VISIBLE);
                            flatRateIcon.setVisibility(View.VISIBLE);

                            if (productDetail.getDisplayProductWeight() != null) {
								totalWeightValueTV.setVisibility(View.VISIBLE);
								totalWeightValueTV
										.setText(productDetail
												.getDisplayProductWeight());
							}

							TableRow.LayoutParams row_params = new TableRow.LayoutParams(
									TableRow.LayoutParams.MATCH_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT);
							// Every margin is the density-scaled value from scaledPadding,
							// computed again on each call.
							row_params.setMargins(scaledPadding(),
									scaledPadding(), scaledPadding(),
									scaledPadding());

							// The weight argument 1 splits the row's spare width between the two
							// cells; this one params object is reused for every cell.
							TableRow.LayoutParams layout_params = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT, 1);
							layout_params.setMargins(scaledPadding(),
									scaledPadding(), scaledPadding(),
									scaledPadding());

							// Rows follow the TreeMap's ascending String key order, so "10 lbs" is
							// listed before "2 lbs". Each key and its price become a two-cell row
							// appended to whatever the table already holds; nothing is removed
							// first.
							if (productDetail.getFlatRatePriceOptions() != null) {
								TreeMap<String, String> priceOptions = productDetail
										.getFlatRatePriceOptions();
								Set<String> keys = priceOptions.keySet();
								for (String s : keys) {
									TableRow tableRow = new TableRow(this);
									TextView option = new TextView(this);
									TextView price = new TextView(this);
									price.setGravity(Gravity.RIGHT);

									option.setLayoutParams(layout_params);
									price.setLayoutParams(layout_params);
									tableRow.setLayoutParams(row_params);

									option.setText(s);
									price.setText(priceOptions.get(s));

									tableRow.addView(option);
									tableRow.addView(price);

									flatRateTable.addView(tableRow);
								}
							}
						}

						// size stays 0 when the list is null, so a null or empty list hides both
						// the strip and its heading.
						int size = 0;
						if (productDetail.getRecommendedProducts() != null) {
							size = productDetail.getRecommendedProducts()
									.size();
						}

						if (size > 0) {
							ProductRecommendationAdapter productRecommendationAdapter = new ProductRecommendationAdapter(
									ProductDetailActivity.this, size,
									productDetail);
							frequentProductHLV
									.setAdapter(productRecommendationAdapter);
						} else {
							frequentProductHLV.setVisibility(View.GONE);
							frequentProductTV.setVisibility(View.GONE);
						}

						// The item and gallery click listeners are attached whether or not
						// recommendations exist; each gets this activity and the detail bean.
						frequentProductHLV
								.setOnItemClickListener(new ProductRecommendedItemClickListener(
										ProductDetailActivity.this,
										productDetail));

						imageGalleryLayout
								.setOnClickListener(new ProductGalleryOpenClickListener(
										ProductDetailActivity.this,
										productDetail));

						// Reads the stored email and token afresh and adds the product to the
						// wishlist as soon as its detail is shown.
						if (intentType != null
								&& intentType
										.equalsIgnoreCase("productDetailActivity")) {
							String emailId = PreferenceStore.getString(
									PreferenceStore.getLoginPreferences(), "emailId");
							String authToken = PreferenceStore.getString(
									PreferenceStore.getLoginPreferences(), "authtoken");
							addToWishlist(emailId, authToken);
						}
					}
				} else {
					Toast.makeText(ProductDetailActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG)
							.show();
				}
				break;
			}
			// add to cart / preorder response
			case 1018: {
				AddToCart addCartBean = (AddToCart) result.getBundle()
						.getSerializable("RESULTCODEBEAN");

				if (addCartBean != null) {
					String msg = addCartBean.getMessage();
					PreOrder preOrder = addCartBean.getPreOrder();

					// A message raises an alert. Otherwise, a pre-order payload opens a confirm
					// dialog with its header, text and redirect address. Only a response with
					// neither moves on to the cart.
					if (msg != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else if (preOrder != null) {
						String headerText = preOrder.getHeaderMessage();
						String messageText = preOrder.getTextMessage();
						String redirectUrl = preOrder.getRedirectUrl();

						if (!isFinishing()) {
							runOnUiThread(new ProductConfirmDialogRunnable(this, messageText, headerText, redirectUrl));
						}
					} else {
						// The new cartId always replaces the field, but it is written to the cart
						// preferences only when none is stored yet. For example, stored A and new
						// B leaves A in the preferences and B in the field.
						cartId = addCartBean.getCartId();
						// save cartId to preferences
						String lastCartId = PreferenceStore.getString(
								PreferenceStore.getCartPreferences(), "cartId");
						if (lastCartId == null) {
							PreferenceStore.saveString(
									PreferenceStore.getCartPreferences(), "cartId", cartId);
						}
						// finishCartActivity is called before the next activity is started, in the
						// same order in every case that opens the cart or wishlist.
						finishCartActivity();
						Intent intent = new Intent(ProductDetailActivity.this,
								CartActivity.class);
						startActivity(intent);
					}
				} else {
					Toast.makeText(ProductDetailActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG)
							.show();
				}
				break;
			}

			// wishlist response
			case 1054: {
				RemoveFromWishlist removeWislistBean = (RemoveFromWishlist) result
						.getBundle().getSerializable("RESULTCODEBEAN");

				if (removeWislistBean != null) {
					String msg = removeWislistBean.getMessage();
					String errorMessage = removeWislistBean.getErrorMessage();

					if (msg != null) {
						showAlert("Alert",
								getString(R.string.webservice_down), false);
					} else if (errorMessage != null) {
						showAlert("Alert", errorMessage, false);
					} else {
						finishCartActivity();
						startActivity(new Intent(ProductDetailActivity.this,
								WishlistActivity.class));
					}

				} else {
					Toast.makeText(ProductDetailActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			}
			// preorder change response
			case 1057: {
				// Same message-then-error order as the wishlist case, but success opens
				// CartActivity.
				ContactResponse contactResponseBean = (ContactResponse) result
						.getBundle().getSerializable("RESULTCODEBEAN");

				if (contactResponseBean != null) {
					String msg = contactResponseBean.getMessage();
					String errorMessage = contactResponseBean.getErrorMessage();

					if (msg != null) {
						showAlert("Alert",
								getString(R.string.webservice_down), false);
					} else if (errorMessage != null) {
						showAlert("Alert", errorMessage, false);
					} else {
						finishCartActivity();
						startActivity(new Intent(ProductDetailActivity.this,
								CartActivity.class));
					}

				} else {
					Toast.makeText(ProductDetailActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			}

			default:
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Branches on resultCode alone, using the same numbers onSuccess uses. 1054 re-runs
		// addToWishlist with freshly read credentials, 1057 re-runs submitPreorder, and any other
		// code does nothing.
		if (resultCode == 1054) {
			String emailId = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(), "emailId");
			String authToken = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(), "authtoken");
			addToWishlist(emailId, authToken);
		} else if (resultCode == 1057) {
			submitPreorder();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View parentView = getLayoutInflater().inflate(R.layout.activity_product_detail, null);
		initDrawerContent(R.layout.activity_product_detail, parentView);

		Logger.logDebug(logTag, "onCreate");

		// getAnalyticsTracker's result is kept in tracker, a separate object from the EasyTracker
		// used in onStart and onStop.
		tracker = getAnalyticsTracker();

		productIV = (ImageView) findViewById(R.id.productIV);
		imageGalleryLayout = (RelativeLayout) findViewById(R.id.imageGalleryRL);
		frequentProductHLV = (HorizontalListView) findViewById(R.id.frequentProductHLV);
		frequentProductTV = (TextView) findViewById(R.id.frequentProductTV);
		productNameTV = (TextView) findViewById(R.id.productNameTV);
		pidValueTV = (TextView) findViewById(R.id.pidValueTV);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		reviewsTV = (TextView) findViewById(R.id.reviewsTV);
		inStockTV = (TextView) findViewById(R.id.inStockTV);
		comparePriceTV = (TextView) findViewById(R.id.comparePriceTV);
		priceValueTV = (TextView) findViewById(R.id.priceValueTV);
		savingsValueTV = (TextView) findViewById(R.id.savingsValueTV);
		qty1PriceTV = (TextView) findViewById(R.id.qty1PriceTV);
		qty2to9PriceTV = (TextView) findViewById(R.id.qty2to9PriceTV);
		qty10to19PriceTV = (TextView) findViewById(R.id.qty10to19PriceTV);
		qty20to49PriceTV = (TextView) findViewById(R.id.qty20to49PriceTV);
		qty50PriceTV = (TextView) findViewById(R.id.qty50PriceTV);
		qtyTV = (TextView) findViewById(R.id.qtyTV);
		qtyET = (EditText) findViewById(R.id.qtyET);
		descriptionBtn = (Button) findViewById(R.id.descriptionBtn);
		specificationBtn = (Button) findViewById(R.id.specificationBtn);
		reviewBtn = (Button) findViewById(R.id.reviewBtn);
		faqBtn = (Button) findViewById(R.id.faqBtn);
		addToCartBtn = (Button) findViewById(R.id.addToCart);
		notifyMeBtn = (Button) findViewById(R.id.notifyMeBtn);
		addToWishlistBtn = (Button) findViewById(R.id.addToWishlistBtn);
		flatRateLayout = (RelativeLayout) findViewById(R.id.flatRateLayout);
		totalWeightValueTV = (TextView) findViewById(R.id.totalWeightValueTV);
		flatRateTable = (TableLayout) findViewById(R.id.flatRateTable);
		flatRateIcon = (TextView) findViewById(R.id.flatRateIcon);

		emailId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"emailId");

		Intent intent = getIntent();
		if (intent != null) {
			intentType = intent.getStringExtra("intentType");
			productId = intent.getStringExtra("productId");
			// The detail request carries an empty parameter list; its result is handled by the
			// 1007 case in onSuccess.
			productUrl = "https://www.store.example/mobile/api/ProductApi/SecuProduct/" + productId
					.trim();
			List<NameValuePair> listValuePairs = new LinkedList<NameValuePair>();
			new ProductService(this).getProductDetail(productUrl,
					listValuePairs);
		} else {
			Toast.makeText(ProductDetailActivity.this,
					R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}

		descriptionBtn.setOnClickListener(descriptionClickListener);
		specificationBtn.setOnClickListener(specificationClickListener);
		reviewBtn.setOnClickListener(reviewClickListener);
		faqBtn.setOnClickListener(faqClickListener);
		addToCartBtn.setOnClickListener(addToCartClickListener);
		notifyMeBtn.setOnClickListener(notifyMeClickListener);
		addToWishlistBtn.setOnClickListener(addToWishlistClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// notifyMeRegistered is a static flag read on every resume, so a change made on another
		// screen shows when the user returns. When it is set, the notify button is disabled at 0.4
		// alpha and the keyboard is hidden; when it is clear, the button is enabled at full alpha.
		if (AppState.notifyMeRegistered) {
			notifyMeBtn.setEnabled(false);
			notifyMeBtn.setAlpha(!notifyMeBtn.isEnabled() ? 0.4f : 1.0f);
			this.hideKeyboard();
		} else {
			notifyMeBtn.setEnabled(true);
			notifyMeBtn.setAlpha(!notifyMeBtn.isEnabled() ? 0.4f : 1.0f);
		}
	}

	/**
	 * Hook in place for Google Analytics tracking
	 */
	@Override
	protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	    
	/**
	 * Hook in place for Google Analytics tracking
	 */
	@Override
	protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
}
