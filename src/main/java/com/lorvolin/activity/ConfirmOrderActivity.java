/*
 * Shows the order confirmation after checkout: it reads the order number, email, money totals and
 * a serialized Cart from the launching Intent, then fills a vertical container with one row per
 * product and one row per e-gift card. A subtotal row follows each non-empty group, and a summary
 * block with the received totals and four buttons goes last. On creation it clears the checkout
 * flag and the cart preferences, so the stored cart is emptied once this screen opens. The order
 * number, tax, shipping, grand total and both product lists are kept in fields so that
 * trackTransaction can send the same order to Google Analytics, but only on a fresh creation and
 * not on a restore.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.Cart;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.model.CartModel;
import com.lorvolin.model.CartProduct;
import com.lorvolin.util.AppState;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.List;

public class ConfirmOrderActivity extends BaseActivity {

	/**
	 * Log tag built from the app package prefix and the simple class name.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + ConfirmOrderActivity.class.getSimpleName();

	private TextView orderTextView;
	private TextView confirmTextView;
	private LinearLayout orderLayout;
	private String orderNumber;
	private String shipping;
	private String grandTotal;
	/**
	 * These three totals arrive as display strings, possibly with a "$"; trackTransaction strips
	 * that sign before parsing them as numbers.
	 */
	private String tax = null;	

	/**
	 * Both lists are filled in onCreate from the cart's basic info and read again by
	 * trackTransaction; they stay null when the intent carried no usable cart.
	 */
	private List<CartProduct> cartProducts = null;
	private List<CartProduct> eGiftCardProducts = null;

	/**
	 * Each listener is created once per activity with this activity passed in, and is attached to
	 * a button of the summary block in onCreate.
	 */
	View.OnClickListener returnPolicyListener = new ReturnPolicyClickListener(this);
	View.OnClickListener callListener = new CallClickListener(this);
	View.OnClickListener emailListener = new ContactUsClickListener(this);
	View.OnClickListener continueShoppingListener = new HomeClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which look up views in this layout.
		initDrawerContent(R.layout.activity_confirm_order, getLayoutInflater().inflate(R.layout.activity_confirm_order, null));
		Logger.logDebug(TAG, "onCreate");
		// Checkout is marked finished and the cart preferences are cleared before the intent is
		// read, so this happens even when no cart arrives.
		AppState.checkoutInProgress = false;
		orderTextView = (TextView) findViewById(R.id.OrderTV);
		confirmTextView = (TextView) findViewById(R.id.confirmTV);
		orderLayout = (LinearLayout) findViewById(R.id.orderLL);
		PreferenceStore.clearPreferences(PreferenceStore.getCartPreferences());

				final Intent intent = getIntent();
				if(intent != null){
					// Every extra is read as a string; a missing one gives null, which
					// TextView.setText shows as empty text.
					orderNumber = intent.getStringExtra("orderNumber");
					final String emailId = intent.getStringExtra("emailId");

					final String subTotal = intent.getStringExtra("subTotal");
					final String discount = intent.getStringExtra("discount");
					shipping = intent.getStringExtra("shipping");
					tax = intent.getStringExtra("tax");
					grandTotal = intent.getStringExtra("grandTotal");

					final String storeCredit = intent.getStringExtra("storeCredit");
					// The extra key contains a space and must match the sender's key exactly.
					final String eGiftCard = intent.getStringExtra("eGift Card");

					orderTextView.setText(getString(R.string.order_number_lbl) + " " + orderNumber);
					confirmTextView.setText(getString(R.string.confirm_message) + " " + emailId);
					// If the cart or its models are null, nothing below is built and no message is
					// shown; the toast appears only when the basic info is missing.
					Cart cart = (Cart) intent.getSerializableExtra("cartObject");
					if(cart != null){
						CartModel cartModels = cart.getCartModels();
						if(cartModels != null) {
							CartBasicInfo cartBasicInfo = cartModels.getCartBasicInfo();
							if(cartBasicInfo != null){
								// Running total of price times quantity over regular products,
								// used only for the on-screen product subtotal row.
								double totalsubTotal = 0; 
								cartProducts = cartBasicInfo.getCartProduct();
								// The same list is held both in a local and in the field that
								// trackTransaction reads.
								final List<CartProduct> eGiftCards = eGiftCardProducts = cartBasicInfo.geteGiftCards();

								// Item and subtotal rows are built only when at least one list has
								// entries, while the summary block below is added in every case.
								if((cartProducts != null && cartProducts.size()>0) || (eGiftCards != null && eGiftCards.size()>0)){

									if (cartProducts != null) for (CartProduct cartProduct : cartProducts) {
										final View linearlayout = getLayoutInflater().inflate(R.layout.row_confirm_order, orderLayout, false);
										final ImageView productIV = (ImageView) linearlayout.findViewById(R.id.productIV);
										final TextView productNameTV = (TextView) linearlayout.findViewById(R.id.productNameTV);
										final TextView pidTV = (TextView) linearlayout.findViewById(R.id.pidTV);
										final TextView priceTV = (TextView) linearlayout.findViewById(R.id.priceTV);
										final TextView qtyValueTV = (TextView) linearlayout.findViewById(R.id.qtyValueTV);

										// logic to get images
										String miniImageUrl = "https://images2.shop.example/mobile/120/" + cartProduct.getProductId().trim() + "1.jpg";
										String imageUrl = InputValidator.encodeUrl(miniImageUrl);
										HttpClientProvider.getClient().load(imageUrl).fit().into(productIV);

										productNameTV.setText(cartProduct.getProductName());
										pidTV.setText(getString(R.string.pid) + " " + cartProduct.getProductId());
										priceTV.setText("$"+InputValidator.formatPrice(cartProduct.getProductPrice()));
										qtyValueTV.setText(cartProduct.getProductQuantity());
										String productPrice = cartProduct.getProductPrice();
										String quantity = cartProduct.getProductQuantity();
										// Blank quantity or price still shows the row but adds
										// nothing; for example, quantity "2" and price "19.99" add
										// 39.98.
										if (quantity != null && quantity.length() > 0) {
											int qty = Integer.parseInt(quantity.trim());
											if (productPrice != null && productPrice.length() > 0) {
												totalsubTotal = (qty * Double.parseDouble(productPrice.trim())) + totalsubTotal;
											}
										}
										orderLayout.addView(linearlayout);
									}

									// This subtotal is computed locally from the rows, not taken
									// from the subTotal extra.
									if(cartProducts != null && cartProducts.size()>0){
										final View rowSubTotal = getLayoutInflater().inflate(R.layout.row_sub_total, orderLayout, false);
										final TextView subTotalTV = (TextView) rowSubTotal.findViewById(R.id.totalTV);
										subTotalTV.setText("$"+InputValidator.formatPrice(Double.toString(totalsubTotal)));
										orderLayout.addView(rowSubTotal);
									}

									// Gift cards are summed by price alone, ignoring quantity:
									// cards priced 25 and 50 give 75 whatever their quantities.
									double giftTotalSubTotal = 0;
									if (eGiftCards != null) for(CartProduct cartProduct : eGiftCards){
										final View linearlayout = getLayoutInflater().inflate(R.layout.row_confirm_order, orderLayout, false);
										final ImageView productIV = (ImageView) linearlayout.findViewById(R.id.productIV);
										final TextView productNameTV = (TextView) linearlayout.findViewById(R.id.productNameTV);
										final TextView pidTV = (TextView) linearlayout.findViewById(R.id.pidTV);
										final TextView priceTV = (TextView) linearlayout.findViewById(R.id.priceTV);
										final TextView qtyValueTV = (TextView) linearlayout.findViewById(R.id.qtyValueTV);

										String miniImageUrl = "https://images2.shop.example/mobile/120/" + cartProduct.getProductId().trim() + "1.jpg";
										String imageUrl = InputValidator.encodeUrl(miniImageUrl);
										HttpClientProvider.getClient().load(imageUrl).fit().into(productIV);

										productNameTV.setText(cartProduct.getProductName());
										pidTV.setText(getString(R.string.pid)+" "+cartProduct.getProductId());
										priceTV.setText("$"+InputValidator.formatPrice(cartProduct.getProductPrice()));
										qtyValueTV.setText(cartProduct.getProductQuantity());
										String productPrice = cartProduct.getProductPrice();
										if (productPrice != null && productPrice.length() > 0) {
											giftTotalSubTotal = giftTotalSubTotal + Double.parseDouble(productPrice.trim());
										}
										orderLayout.addView(linearlayout);
									}
									if(eGiftCards != null && eGiftCards.size()>0){
										final View rowGiftCardSubtotal = getLayoutInflater().inflate(R.layout.row_sub_total, orderLayout, false);
										final TextView subTotalTV = (TextView) rowGiftCardSubtotal.findViewById(R.id.totalTV);
										subTotalTV.setText("$"+InputValidator.formatPrice(Double.toString(giftTotalSubTotal)));
										orderLayout.addView(rowGiftCardSubtotal);
									}
								}

								// The summary shows the totals exactly as received from the
								// intent; none of them is recomputed here.
								final View rowSubTotalDescription = getLayoutInflater().inflate(R.layout.row_confirm_order_description, orderLayout, false);
								final TextView subTotalTV = (TextView) rowSubTotalDescription.findViewById(R.id.subTotalTV);
								final TextView discountTV = (TextView) rowSubTotalDescription.findViewById(R.id.discountTV);
								final TextView shCostTV = (TextView) rowSubTotalDescription.findViewById(R.id.shCostTV);
								final TextView taxTV = (TextView) rowSubTotalDescription.findViewById(R.id.taxTV);
								final TextView grandTotalValueTV = (TextView) rowSubTotalDescription.findViewById(R.id.grandTotalValueTV);
								final TextView storeCreditValTV = (TextView) rowSubTotalDescription.findViewById(R.id.storeCreditValTV);
								final TextView eGiftValTV = (TextView) rowSubTotalDescription.findViewById(R.id.eGiftValTV);
								final Button returnPolicyBtn = (Button) rowSubTotalDescription.findViewById(R.id.returnPolicyBtn);
								final Button emailBtn = (Button) rowSubTotalDescription.findViewById(R.id.emailBtn);
								final Button callBtn = (Button) rowSubTotalDescription.findViewById(R.id.callBtn);
								final Button continueShoppingBtn = (Button) rowSubTotalDescription.findViewById(R.id.continueShoppingBtn);

								final TableRow storeCreditRow = (TableRow) rowSubTotalDescription.findViewById(R.id.storeCreditRow);
								final TableRow eGIftCardRow = (TableRow) rowSubTotalDescription.findViewById(R.id.eGiftCardRow);

								subTotalTV.setText(subTotal);
								discountTV.setText(discount);
								shCostTV.setText(shipping);
								taxTV.setText(tax);
								grandTotalValueTV.setText(grandTotal);

								// Store credit and e-gift rows are made visible only when their
								// extras exist; otherwise they keep the layout's own visibility.
								if(storeCredit != null) {
									storeCreditValTV.setText(storeCredit);
									storeCreditRow.setVisibility(View.VISIBLE);
								}

								if(eGiftCard != null) {
									eGiftValTV.setText(eGiftCard);
									eGIftCardRow.setVisibility(View.VISIBLE);
								}

								returnPolicyBtn.setOnClickListener(returnPolicyListener);

								continueShoppingBtn.setOnClickListener(continueShoppingListener);
								emailBtn.setOnClickListener(emailListener);

								callBtn.setOnClickListener(callListener);
								// Added after every item and subtotal row so the summary sits at
								// the bottom.
								orderLayout.addView(rowSubTotalDescription);

							} else {
								// Shown when the cart has models but no basic info.
								Toast.makeText(ConfirmOrderActivity.this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
							}
						}
					}
				}
		try {
			// A null saved state means a fresh creation, so a recreated activity does not send the
			// same transaction again; number parsing and package lookup failures are only logged.
			if (savedInstanceState == null) trackTransaction();
		} 
		catch (NumberFormatException e) {
			Logger.logError(TAG,"Invalid Number Format Exception");
		}
		catch (PackageManager.NameNotFoundException e) {
			Logger.logError(TAG,"Name Not Found Exception");
		}
	}

	/**
	 * Sends one transaction hit and then one item hit per product and per gift card, all keyed by
	 * orderNumber. The affiliation is the app label plus the installed versionName, and that
	 * lookup is why NameNotFoundException is declared. Amounts have "$" removed and are trimmed
	 * before parsing, so "$105.37 " becomes 105.37.
	 */
	private void trackTransaction() throws PackageManager.NameNotFoundException {
		EasyTracker tracker = EasyTracker.getInstance(ConfirmOrderActivity.this);

		// Set up the Transaction.
		tracker.send(MapBuilder.createTransaction(orderNumber,
				"com.lorvolin.Lorvolin Android App v" +
				getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(),0).versionName,
				Double.valueOf(Double.parseDouble(grandTotal.replace("$", "").trim())),
				Double.valueOf(Double.parseDouble(tax.replace("$", "").trim())),
				Double.valueOf(Double.parseDouble(shipping.replace("$", "").trim())), "USD")
				.build() /* Build the transaction */);

		if (cartProducts != null) {
			for (CartProduct cartProduct : cartProducts) {
				// Items with no price or quantity are not sent; the quantity is parsed as a whole
				// number.
				if (cartProduct.getProductPrice() == null || cartProduct.getProductQuantity() == null) continue;

				tracker.send(MapBuilder.createItem(orderNumber, cartProduct.getProductName(), cartProduct.getProductId(),
						Double.valueOf(Double.parseDouble(cartProduct.getProductPrice().replace("$", "").trim())), Long.valueOf(Long.parseLong(cartProduct.getProductQuantity().trim())),
						"USD").build() /* Build Item */);
			}
		}

		// Gift cards are sent with their own quantity, unlike the on-screen gift subtotal, which
		// ignores quantity.
		if (eGiftCardProducts != null) {
			for (CartProduct eGiftProduct : eGiftCardProducts) {
				if (eGiftProduct.getProductPrice() == null || eGiftProduct.getProductQuantity() == null) continue;

				tracker.send(MapBuilder.createItem(orderNumber, eGiftProduct.getProductName(), eGiftProduct.getProductId(),
						Double.valueOf(Double.parseDouble(eGiftProduct.getProductPrice().replace("$", "").trim())), Long.valueOf(Long.parseLong(eGiftProduct.getProductQuantity().trim())),
						"USD").build() /* Build Item */);
			}
		} 

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics activity tracking starts here and is paired with the stop call in onStop.
		EasyTracker.getInstance(ConfirmOrderActivity.this).activityStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(ConfirmOrderActivity.this).activityStop(this);
	}

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
	}

}
