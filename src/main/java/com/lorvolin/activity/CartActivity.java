/*
 * Loads a cart by its saved id, draws its product and eGift lines with the totals, and takes the
 * buyer from a shipping estimate and sales tax through to a placed order. Requests go out through
 * CartService2 and StoreCreditService, and their answers come back into onSuccess keyed by result
 * code. Screens opened from here answer through onActivityResult, also keyed by result code. The
 * package-private fields are shared with the listener classes, which read the chosen country, zip
 * and coupon and start the next request. grandTotal, the store credit row's visibility and
 * eGiftTotalView together decide the amount due and so which payment methods are offered. For a
 * guest, each checkout call first waits for a guest sign-in token; the requested step is held in
 * pendingStep and runs when the token arrives.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryNameAdapter;
import com.lorvolin.adapter.ShippingOptionAdapter;
import com.lorvolin.model.Address;
import com.lorvolin.model.Cart;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.model.CartBillingAddress;
import com.lorvolin.model.CartModel;
import com.lorvolin.model.CartProduct;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.CheckoutPaymentInfo;
import com.lorvolin.model.CountryName;
import com.lorvolin.model.CreditCardCheckoutModel;
import com.lorvolin.model.CreditCardModel;
import com.lorvolin.model.OrderConfirm;
import com.lorvolin.model.PayPalResponse;
import com.lorvolin.model.PaypalCheckout;
import com.lorvolin.model.PaypalPaymentInfo;
import com.lorvolin.model.ProductErrorValue;
import com.lorvolin.model.ProductErrors;
import com.lorvolin.model.QASModel;
import com.lorvolin.model.RemoveFromCart;
import com.lorvolin.model.SalesTax;
import com.lorvolin.model.SalesTaxModel;
import com.lorvolin.model.ShippingOptions;
import com.lorvolin.model.SignIn;
import com.lorvolin.model.StoreCredit;
import com.lorvolin.model.StoreCreditCheckout;
import com.lorvolin.model.UpdateCart;
import com.lorvolin.model.ValidateOrder;
import com.lorvolin.model.VerifyAddress;
import com.lorvolin.model.ViewShippingOptions;
import com.lorvolin.net.CartService2;
import com.lorvolin.net.StoreCreditService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;
import com.paypal.android.sdk.payments.PayPalApproval;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The cart: its product and eGift lines and totals, the shipping estimate and sales tax, the
 * coupon, and the checkout through to the order (credit card page, PayPal, store credit or eGift
 * card). Its listeners read and write the package-private fields below.
 */
public class CartActivity extends BaseActivity {

	public static final String TAG = "com.lorvolin.Lorvolin:" + CartActivity.class.getSimpleName();

	/** The cart on screen. The screens that open a cart do not all finish the old one, so a new cart does. */
	public static CartActivity instance;

	TextView shipAddressValueView, billAddressValueView, billAddressView, paypalWarningView;
	TextView shippingCostView, discountView, grandTotalView, shippingErrorView;
	/** The view of the redeemed eGift amount; null while no eGift amount is shown. */
	TextView eGiftTotalView;
	Spinner paymentSpinner, countrySpinner;
	EditText zipCodeEdit, guestEmailEdit, guestPasswordEdit, guestConfirmPasswordEdit;
	CheckBox disclaimerCheckBox;
	Button purchaseButton, promotionButton, storeCreditButton;
	View shippingMethodLayout, paymentLayout, disclaimerLayout, storeCreditLayout, storeCreditRow;
	List<EditText> quantityEdits = new ArrayList<EditText>();
	/**
	 * Null until the 1019 answer arrives, and also when there is no saved cart id;
	 * onActivityResult ignores results while it is null.
	 */
	Cart cart;
	/**
	 * Never null once showCart has run, since missing lists become empty ones; the index stored in
	 * each row button's tag points into one of these lists.
	 */
	List<CartProduct> cartProducts, eGiftCards;
	/**
	 * Cart total minus discount, floored at zero, until the tax answer adds shipping, the shipping
	 * discount and tax; store credit and eGift amounts are subtracted only in amountDue.
	 */
	double grandTotal;
	/**
	 * Read from preferences in onCreate; the three shipping values can be replaced by extras when
	 * the buyer comes back from sign-in or the guest form.
	 */
	String cartId, emailAddress, userApproved, shippingCountryCode, shippingMethodId, shippingZipCode;
	String shippingMethodValue, requestUrl;
	/**
	 * The chosen country's display text and code; showCart sets both when it restores a saved
	 * estimate, and showShippingOptions copies defaultCountry into selectedCountryName.
	 */
	String defaultCountry = "Select Country", countryCode = "", selectedCountryName = "Select Country";
	/**
	 * Begun by ShippingOptionsClickListener and finished by fetchShippingOptions, which appends
	 * the coupon, so it must be set before that method runs.
	 */
	StringBuilder urlBuilder;
	/**
	 * True only when the intent type is guestCheckout; it switches the auth token to guestToken
	 * and the user id to "0", and shows the guest fields.
	 */
	boolean guestCheckout;
	GoogleAnalyticsTracker analyticsTracker;

	private TextView subTotalView, taxView, messageView, storeCreditValueView, eGiftValueView;
	private View emptyView, contentLayout, eGiftRow;
	private LinearLayout linesLayout;
	private Spinner shippingMethodSpinner;
	private Button shippingOptionsButton;
	/**
	 * pendingStep holds "verify", "paypal", "card" or a payment method label while the guest
	 * sign-in is answered, and is cleared before that step runs.
	 */
	private String userId, authToken, guestToken, couponCode, pendingStep;
	/** The coupon sent with the shipping options, and again as the first sales tax parameter. */
	private String apiParams = "";
	/** The guest's shipping address, put back into the cart each time it is loaded. */
	private CartShippingAddress guestShippingAddress;
	/** Set when sign-in or guest checkout sent the buyer back: the payment section opens once the tax is in. */
	private boolean resumeCheckout;

	/**
	 * One listener of each kind serves every row; bindButton stores the row's index in the
	 * button's tag for it to read.
	 */
	private final View.OnClickListener updateQuantityListener = new UpdateQuantityClickListener(this);
	private final View.OnClickListener removeProductListener = new RemoveFromCartClickListener(this);
	private final View.OnClickListener editEGiftListener = new CreateEGiftCardClickListener(this);
	private final View.OnClickListener removeEGiftListener = new RemoveEGiftCardClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (instance != null && instance != this) {
			instance.finish();
		}
		instance = this;
		initDrawerContent(R.layout.activity_cart, getLayoutInflater().inflate(R.layout.activity_cart, null));
		Logger.logDebug(TAG, "onCreate");

		emptyView = findViewById(R.id.emptyCartTV);
		contentLayout = findViewById(R.id.cartContentLL);
		messageView = (TextView) findViewById(R.id.cartMessageTV);
		linesLayout = (LinearLayout) findViewById(R.id.cartLinesLL);
		subTotalView = (TextView) findViewById(R.id.subTotalTV);
		discountView = (TextView) findViewById(R.id.discountTV);
		shippingCostView = (TextView) findViewById(R.id.shippingCostTV);
		taxView = (TextView) findViewById(R.id.taxTV);
		storeCreditRow = findViewById(R.id.storeCreditRowLL);
		storeCreditValueView = (TextView) findViewById(R.id.storeCreditValueTV);
		eGiftRow = findViewById(R.id.eGiftRowLL);
		eGiftValueView = (TextView) findViewById(R.id.eGiftValueTV);
		grandTotalView = (TextView) findViewById(R.id.grandTotalTV);
		promotionButton = (Button) findViewById(R.id.promotionBtn);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		zipCodeEdit = (EditText) findViewById(R.id.zipCodeET);
		shippingOptionsButton = (Button) findViewById(R.id.shippingOptionsBtn);
		shippingErrorView = (TextView) findViewById(R.id.shippingErrorTV);
		shippingMethodLayout = findViewById(R.id.shippingMethodLL);
		shippingMethodSpinner = (Spinner) findViewById(R.id.shippingMethodSpinner);
		disclaimerLayout = findViewById(R.id.disclaimerLL);
		disclaimerCheckBox = (CheckBox) findViewById(R.id.disclaimerCB);
		purchaseButton = (Button) findViewById(R.id.purchaseBtn);
		paymentLayout = findViewById(R.id.paymentLL);
		guestEmailEdit = (EditText) findViewById(R.id.guestEmailET);
		guestPasswordEdit = (EditText) findViewById(R.id.guestPasswordET);
		guestConfirmPasswordEdit = (EditText) findViewById(R.id.guestConfirmPasswordET);
		shipAddressValueView = (TextView) findViewById(R.id.shipAddressValueTV);
		billAddressView = (TextView) findViewById(R.id.billAddressTV);
		billAddressValueView = (TextView) findViewById(R.id.billAddressValueTV);
		storeCreditLayout = findViewById(R.id.storeCreditLL);
		storeCreditButton = (Button) findViewById(R.id.storeCreditBtn);
		paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
		paypalWarningView = (TextView) findViewById(R.id.paypalWarningTV);

		// A null cartId here makes loadCart show the empty cart without any request.
		SharedPreferences cartPreferences = PreferenceStore.getCartPreferences();
		SharedPreferences loginPreferences = PreferenceStore.getLoginPreferences();
		cartId = PreferenceStore.getString(cartPreferences, "cartId");
		shippingCountryCode = PreferenceStore.getString(cartPreferences, "shippingCountryCode");
		shippingMethodId = PreferenceStore.getString(cartPreferences, "shippingMethodId");
		shippingZipCode = PreferenceStore.getString(cartPreferences, "shippingZipCode");
		couponCode = PreferenceStore.getString(cartPreferences, "couponCode");
		emailAddress = PreferenceStore.getString(loginPreferences, "emailId");
		userId = PreferenceStore.getString(loginPreferences, "userId");
		authToken = PreferenceStore.getString(loginPreferences, "authtoken");
		userApproved = PreferenceStore.getString(loginPreferences, "userApproved");
		// Reset for each new cart screen; it becomes true only after a verify answer without an
		// error type, or on a return from the verification screen.
		AppState.shippingAddressVerified = false;
		analyticsTracker = getAnalyticsTracker();

		// Sign-in, account creation and the guest's address form send the buyer back with the
		// shipping choice made before; the coupon screen sends the code applied or removed.
		Intent intent = getIntent();
		String intentType = intent.getStringExtra("intentType");
		if ("signInActivity".equalsIgnoreCase(intentType) || "guestCheckout".equalsIgnoreCase(intentType)) {
			resumeCheckout = true;
			// An absent extra leaves the saved preference value in place; the keys are looked up
			// with their trailing equals sign as written.
			shippingCountryCode = extra(intent, "shippingCountryCode=", shippingCountryCode);
			shippingMethodId = extra(intent, "shippingMethodId=", shippingMethodId);
			shippingZipCode = extra(intent, "shippingZipCode=", shippingZipCode);
		}
		if ("guestCheckout".equalsIgnoreCase(intentType)) {
			guestCheckout = true;
			// Kept so showCart can put it back into each freshly loaded cart model.
			guestShippingAddress = (CartShippingAddress) intent.getSerializableExtra("shippingAddressObject");
		}
		// Only the presence of the extra matters: a non-empty code is saved, while a null or empty
		// one removes the saved coupon, so the cart is then loaded without one.
		if (intent.hasExtra("promotionCode")) {
			couponCode = intent.getStringExtra("promotionCode");
			if (couponCode != null && couponCode.length() > 0) {
				PreferenceStore.saveString(cartPreferences, "couponCode", couponCode);
			} else {
				PreferenceStore.removePreference(cartPreferences, "couponCode");
			}
		}
		// With no coupon, the button shows the none string, which fetchShippingOptions and
		// checkoutModel turn back into an empty code.
		promotionButton.setText(couponCode != null && couponCode.length() > 0 ? couponCode : getString(R.string.none));

		findViewById(R.id.guestLL).setVisibility(guestCheckout ? View.VISIBLE : View.GONE);
		View eGiftButton = findViewById(R.id.eGiftBtn);
		// The eGift button is hidden when no e-mail address is saved.
		eGiftButton.setVisibility(emailAddress != null ? View.VISIBLE : View.GONE);
		eGiftButton.setOnClickListener(new EGiftCardApplyClickListener(this));
		purchaseButton.setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.placeOrderBtn).setOnClickListener(new CheckoutClickListener2(this));
		promotionButton.setOnClickListener(new PromotionCodeClickListener(this));
		findViewById(R.id.disclaimerLinkTV).setOnClickListener(new DisclaimerClickListener(this));
		zipCodeEdit.addTextChangedListener(new CartInputWatcher(this));
		// Runs after every view and listener above is in place, because the cart's answer fills
		// them.
		loadCart();
	}

	/**
	 * Returns the string extra, or fallback when the intent does not carry it.
	 */
	private static String extra(Intent intent, String key, String fallback) {
		String value = intent.getStringExtra(key);
		return value != null ? value : fallback;
	}

	private void loadCart() {
		// With no cart id, showCart(null) shows the empty view and saves a count of zero without a
		// request.
		if (cartId == null) {
			showCart(null);
			return;
		}
		// The coupon kept here (none once removed) is the cart's coupon.
		requestUrl = "https://www.shop.example/mobile/api/CartApi/SecuGetCart?cartId=" + cartId + "&couponCode="
				+ (couponCode != null ? Uri.encode(couponCode) : "");
		// The e-mail address is added only when one is saved; the answer comes back to onSuccess
		// as 1019.
		if (emailAddress != null) {
			requestUrl += "&emailAddress=" + Uri.encode(emailAddress);
		}
		// Signed in, the buyer's token brings the default addresses and store credit with the cart.
		new CartService2(this).getCart(requestUrl, authToken != null ? authHeaders(null) : new LinkedList<NameValuePair>());
	}

	/** Shows the lines and totals, saves the badge's count and brings back the last shipping estimate. */
	private void showCart(Cart loaded) {
		// cart is replaced even by a null or failed answer, so later handlers see whatever this
		// call was given.
		cart = loaded;
		CartModel model = loaded != null ? loaded.getCartModels() : null;
		CartBasicInfo info = model != null ? model.getCartBasicInfo() : null;
		// A service-down message takes precedence over the cart's own error text; either way, the
		// lines below are still drawn from whatever the answer holds.
		if (loaded != null && loaded.getMessage() != null) {
			showAlert("Alert", getString(R.string.webservice_down), true);
		} else if (loaded != null && loaded.getErrorMessage() != null) {
			showAlert("Alert", loaded.getErrorMessage(), true);
		}
		// Missing lists become empty, so the loops and the empty test below work on any answer.
		cartProducts = info != null && info.getCartProduct() != null ? info.getCartProduct() : new ArrayList<CartProduct>();
		eGiftCards = info != null && info.geteGiftCards() != null ? info.geteGiftCards() : new ArrayList<CartProduct>();

		// Rows are rebuilt on each load, and quantityEdits is rebuilt with them so its index i
		// stays the product at index i that the update listener reads.
		linesLayout.removeAllViews();
		quantityEdits = new ArrayList<EditText>();
		int itemCount = eGiftCards.size();
		for (int i = 0; i < cartProducts.size(); i++) {
			CartProduct product = cartProducts.get(i);
			View row = getLayoutInflater().inflate(R.layout.row_cart_product, linesLayout, false);
			((TextView) row.findViewById(R.id.productNameTV)).setText(product.getProductName());
			((TextView) row.findViewById(R.id.pidTV)).setText(getString(R.string.pid) + " " + product.getProductId());
			((TextView) row.findViewById(R.id.priceTV)).setText("$" + InputValidator.formatPrice(product.getProductPrice()));
			EditText quantityEdit = (EditText) row.findViewById(R.id.quantityET);
			quantityEdit.setText(product.getProductQuantity());
			quantityEdits.add(quantityEdit);
			// Each eGift line counts one, and each product adds its quantity, with a minimum of
			// one. Two eGifts plus products with quantities "3" and "" give 2 + 3 + 1 = 6, because
			// an unparsable quantity reads as 0 and is raised to 1; "2.7" counts as 2.
			itemCount += Math.max(1, (int) amount(product.getProductQuantity()));
			bindButton(row, R.id.updateBtn, i, updateQuantityListener);
			bindButton(row, R.id.removeBtn, i, removeProductListener);
			linesLayout.addView(row);
		}
		for (int i = 0; i < eGiftCards.size(); i++) {
			CartProduct eGift = eGiftCards.get(i);
			View row = getLayoutInflater().inflate(R.layout.row_cart_egift, linesLayout, false);
			((TextView) row.findViewById(R.id.productNameTV)).setText(eGift.getProductName());
			((TextView) row.findViewById(R.id.priceTV)).setText("$" + InputValidator.formatPrice(eGift.getProductPrice()));
			bindButton(row, R.id.editBtn, i, editEGiftListener);
			bindButton(row, R.id.removeBtn, i, removeEGiftListener);
			linesLayout.addView(row);
		}
		// The badge (BaseActivity) reads this count; the list screens add one per product added.
		PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", itemCount);
		// Rebuilds the options menu so the badge shows the new count.
		invalidateOptionsMenu();
		boolean empty = cartProducts.isEmpty() && eGiftCards.isEmpty();
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		// info is non-null past this point, because the lists can only be non-empty when they came
		// from it; loaded and model are likewise set.
		if (empty) {
			return;
		}

		// A missing discount becomes "0" so its text and the totals read a number.
		if (info.getDiscountAmount() == null) {
			info.setDiscountAmount("0");
		}
		subTotalView.setText("$" + InputValidator.formatPrice(String.valueOf(amount(info.getTotalCartPrice()))));
		discountView.setText("-$" + InputValidator.formatPrice(info.getDiscountAmount()));
		// Shipping and tax read zero until the options and tax answers (1022, 1023) arrive.
		shippingCostView.setText("$0.00");
		taxView.setText("$0.00");
		// Floored at zero: a total of 20 with a discount of 25 gives 0, not -5.
		grandTotal = Math.max(0, amount(info.getTotalCartPrice()) - amount(info.getDiscountAmount()));
		grandTotalView.setText(money(grandTotal));

		// Gathers the cart's alert messages, each product error and the three warning texts into
		// one block.
		List<String> messages = new ArrayList<String>();
		if (loaded.getCartAlertMessages() != null) {
			messages.addAll(loaded.getCartAlertMessages());
		}
		if (loaded.getCartErrorMessages() != null && loaded.getCartErrorMessages().getProductErrors() != null) {
			for (ProductErrors errors : loaded.getCartErrorMessages().getProductErrors()) {
				if (errors.getProductErrorValues() != null) {
					for (ProductErrorValue error : errors.getProductErrorValues()) {
						messages.add(error.getProductErrorMessage());
					}
				}
			}
		}
		for (String warning : new String[] { info.getWarningMessage1(), info.getWarningMessage2(), info.getWarningMessage3() }) {
			messages.add(warning);
		}
		// Drops every null and empty entry, so the view is hidden when only blank warnings came
		// back.
		messages.removeAll(Arrays.asList(null, ""));
		messageView.setText(TextUtils.join("\n", messages));
		messageView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);

		// "Select Country" is the prompt the shipping listeners test for.
		List<CountryName> countries = info.getCountryName() != null ? info.getCountryName() : new ArrayList<CountryName>();
		// The prompt, with an empty value, is put first unless the list already starts with it in
		// any letter case.
		if (countries.isEmpty() || !"Select Country".equalsIgnoreCase(countries.get(0).getText())) {
			CountryName prompt = new CountryName();
			prompt.setText("Select Country");
			prompt.setValue("");
			countries.add(0, prompt);
		}
		// Index 0 is the prompt. A saved country code picks the entry with that value in any case;
		// otherwise the entry marked "true" is chosen, and the last match wins. A saved "US" at
		// index 3 selects 3, and no match leaves the prompt.
		int selected = 0;
		for (int i = 1; i < countries.size(); i++) {
			if (shippingCountryCode != null ? shippingCountryCode.equalsIgnoreCase(countries.get(i).getValue())
					: "true".equalsIgnoreCase(countries.get(i).getSelected())) {
				selected = i;
			}
		}
		countrySpinner.setAdapter(new CountryNameAdapter(this, R.layout.row_country, countries));
		countrySpinner.setSelection(selected);
		// These three listeners are handed this load's info, so each reload binds new ones to the
		// new cart.
		countrySpinner.setOnItemSelectedListener(new CountrySelectedListener3(this, info));
		shippingOptionsButton.setOnClickListener(new ShippingOptionsClickListener(this, info));
		disclaimerCheckBox.setOnCheckedChangeListener(new ShippingDisclaimerCheckListener(this, info));
		// The guest's saved address goes into each newly loaded model, creating its Address when
		// absent, so the address texts and checkout bodies carry it.
		if (guestShippingAddress != null) {
			if (model.getAddress() == null) {
				model.setAddress(new Address());
			}
			model.getAddress().setShippingAddress(guestShippingAddress);
		}
		// Asked only for a signed-in buyer with a user id; the answer comes back as 1057.
		if (emailAddress != null && userId != null) {
			new StoreCreditService(this).getStoreCredit("https://shop.example/mobile/tapi/AccountApi/StoreCredit?userId=" + userId,
					authHeaders(null));
		}
		// The last estimate (the prefs ShippingMethodSelectedListener saves, or the extras) is asked again.
		if (selected > 0 && shippingCountryCode != null && shippingZipCode != null) {
			// Restoring needs a real country (an index above the prompt) plus a saved code and
			// zip; the click runs the shipping options listener just as a tap would.
			defaultCountry = countries.get(selected).getText();
			countryCode = countries.get(selected).getValue();
			zipCodeEdit.setText(shippingZipCode);
			shippingOptionsButton.performClick();
		}
	}

	private static void bindButton(View row, int id, int index, View.OnClickListener listener) {
		// The index is stored as an Integer tag so the shared listener can find the line it
		// belongs to.
		Button button = (Button) row.findViewById(id);
		button.setTag(Integer.valueOf(index));
		button.setOnClickListener(listener);
	}

	/** Ends the options URL that ShippingOptionsClickListener began with the coupon and asks for the options (1022). */
	static void fetchShippingOptions(CartActivity activity, CartBasicInfo info, Button promotionButton) {
		// The coupon comes from the button text, where the none string becomes an empty parameter;
		// urlBuilder must already hold the rest of the URL.
		String code = promotionButton.getText().toString().trim();
		activity.apiParams = code.equalsIgnoreCase(activity.getString(R.string.none)) ? "" : code;
		activity.urlBuilder.append(activity.apiParams);
		activity.requestUrl = activity.urlBuilder.toString();
		// The info is given the country asked for before the request goes out with no headers; the
		// answer returns as 1022.
		info.setShippingCountryCode(activity.countryCode);
		activity.hideKeyboard();
		new CartService2(activity).getShippingOption2(activity.requestUrl, new LinkedList<NameValuePair>());
	}

	private void showShippingOptions(List<ShippingOptions> options) {
		shippingErrorView.setVisibility(View.GONE);
		// The country just asked for becomes the selected one only once its options have arrived.
		selectedCountryName = defaultCountry;
		int selected = 0;
		for (int i = 0; i < options.size(); i++) {
			String value = options.get(i).getValue();
			// A saved method id matches an option whose value begins with that id and a semicolon:
			// id "5" matches "5;Ground" but not "51;Express". Without a match, the first option is
			// chosen, and the last match wins.
			if (shippingMethodId != null && value != null && value.startsWith(shippingMethodId + ";")) {
				selected = i;
			}
		}
		shippingMethodSpinner.setAdapter(new ShippingOptionAdapter(this, options));
		shippingMethodSpinner.setSelection(selected);
		// The listener gets the same apiParams value that went into this options request.
		shippingMethodSpinner.setOnItemSelectedListener(new ShippingMethodSelectedListener(this,
				cart.getCartModels().getCartBasicInfo(), apiParams));
		shippingMethodLayout.setVisibility(View.VISIBLE);
	}

	private void showSalesTax(SalesTaxModel salesTaxModel) {
		CartBasicInfo info = cart.getCartModels().getCartBasicInfo();
		info.setSalesTaxModel(salesTaxModel);
		// A missing tax reads as "0", so the total is still recomputed.
		String tax = salesTaxModel != null && salesTaxModel.getSalesTax() != null ? salesTaxModel.getSalesTax() : "0";
		taxView.setText(money(amount(tax)));
		// Total, minus discount, plus shipping, minus shipping discount, plus tax, floored at
		// zero: 100 - 10 + 8 - 8 + 6.30 gives 96.30.
		grandTotal = Math.max(0, amount(info.getTotalCartPrice()) - amount(info.getDiscountAmount())
				+ amount(info.getShippingCost()) - amount(info.getShippingDiscount()) + amount(tax));
		grandTotalView.setText(money(grandTotal));
		// The due amount has changed, so the payment choices are rebuilt.
		setCreditCardPaymentOptions();
		if (resumeCheckout) {
			// Cleared before the click so a later tax answer does not start checkout a second
			// time.
			resumeCheckout = false;
			purchaseButton.performClick();
		}
	}

	/** Fills the address texts and their listeners and the payment choices (CheckoutClickListener). */
	void updateAddressViews(CartModel model, Spinner countries, TextView shipView, TextView billView,
			TextView warningView, Spinner payments) {
		// The address, shipping and billing objects are created when missing, so the texts, the
		// listeners and later verify and checkout calls find them.
		Address address = model.getAddress();
		if (address == null) {
			address = new Address();
			model.setAddress(address);
		}
		if (address.getShippingAddress() == null) {
			address.setShippingAddress(new CartShippingAddress());
		}
		if (address.getBillingAddress() == null) {
			// The guest's billing form takes its country and country list from here.
			CartBillingAddress billing = new CartBillingAddress();
			// A new billing address takes the country shown in the shipping country spinner (or
			// null with nothing selected) and the cart's country list.
			CountryName country = (CountryName) countries.getSelectedItem();
			billing.setCountry(country != null ? country.getText() : null);
			billing.setCountryName(model.getCartBasicInfo().getCountryName());
			address.setBillingAddress(billing);
		}
		shipView.setText(shippingText(address.getShippingAddress()));
		billView.setText(billingText(address.getBillingAddress()));
		// Both address listeners are handed this same Address object.
		shipView.setOnClickListener(new ShippingAddressClickListener(this, address));
		billView.setOnClickListener(new BillingAddressClickListener(this, address));
		payments.setOnItemSelectedListener(new PaymentMethodSelectedListener(this));
		setCreditCardPaymentOptions();
	}

	/** Card and PayPal while something is left to pay, else the store credit or eGift card that covers it. */
	void setCreditCardPaymentOptions() {
		List<String> methods = new ArrayList<String>();
		// Store credit counts as applied only while its row is shown.
		boolean credit = storeCreditRow.getVisibility() == View.VISIBLE;
		// The half-cent margin absorbs rounding left in a double. With no store credit and no
		// eGift applied, card and PayPal are offered even when nothing is due. A total of 50
		// covered by 50 of store credit leaves 0 due and offers store credit alone; when both
		// store credit and an eGift amount apply, the single choice is labelled store credit.
		if (amountDue() > 0.005 || (!credit && eGiftTotalView == null)) {
			methods.add(getString(R.string.credit_card));
			methods.add(getString(R.string.paypal_express_checkout));
		} else {
			methods.add(getString(credit ? R.string.store_credit : R.string.gift_card));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, methods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		paymentSpinner.setAdapter(adapter);
		// The PayPal warning shows only while two choices are offered.
		paypalWarningView.setVisibility(methods.size() > 1 ? View.VISIBLE : View.GONE);
	}

	void clearStoreCredit() {
		// The button goes back to the none string and the row is hidden, so amountDue and
		// checkoutModel stop counting the credit.
		storeCreditButton.setText(getString(R.string.none));
		storeCreditRow.setVisibility(View.GONE);
		setCreditCardPaymentOptions();
	}

	private double amountDue() {
		// eGift and store credit are read back from the texts they show: a grand total of 96.30
		// with $20.00 of eGift and $76.30 of store credit leaves 0, and a negative result means
		// the credits exceed the total.
		double due = grandTotal - (eGiftTotalView != null ? amount(eGiftTotalView.getText().toString()) : 0);
		if (storeCreditRow.getVisibility() == View.VISIBLE) {
			due -= amount(storeCreditButton.getText().toString());
		}
		return due;
	}

	/** Credit card: the card page (CreditCardActivity) gets the order and answers its number. */
	void processCreditCartPayment(String email, String password, String confirmPassword) {
		// A guest without a token returns here; the "card" step reruns after the sign-in answer
		// and re-reads the guest fields.
		if (needsGuestToken("card")) {
			return;
		}
		// Built from a copy of the cart model, so the guest's e-mail and passwords go only into
		// this body.
		CreditCardCheckoutModel checkout = checkoutModel(CreditCardCheckoutModel.class);
		if (guestCheckout) {
			checkout.setEmailAddress(email);
			checkout.setPassword(password);
			checkout.setConfirmPassword(confirmPassword);
		}
		checkout.setCheckoutPaymentInfo(paymentInfo("CreditCard", "CC"));
		CreditCardModel request = new CreditCardModel();
		// Signed-in buyers send their token and user id; a guest sends the guest token and user id
		// "0", as does a buyer with no saved id.
		request.setAuthToken(guestCheckout ? guestToken : authToken);
		request.setUserId(guestCheckout || userId == null ? "0" : userId);
		request.setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		// The device id and the current time in milliseconds go with each request.
		request.setTimestamp(String.valueOf(System.currentTimeMillis()));
		request.setCartModel(checkout);
		// The card page receives the totals as extras and the whole request as JSON.
		Intent intent = orderIntent(CreditCardActivity.class);
		intent.putExtra("jsonRequest", new Gson().toJson(request));
		startActivity(intent);
	}

	/** Sends the shipping address to be verified (1045); the answer goes on with the payment or asks the buyer. */
	void verifyShippingAddress() {
		if (needsGuestToken("verify")) {
			return;
		}
		// Relies on the shipping address that updateAddressViews or showCart set on the model; the
		// JSON goes in the jsonRequest pair, and the answer returns as 1045.
		String address = new Gson().toJson(cart.getCartModels().getAddress().getShippingAddress());
		new CartService2(this).verifyAddress("https://www.shop.example/mobile/tapi/AccountApi/VerifyAddress", authHeaders(address));
	}

	/** PayPal: the order is validated (1026), PayPal approves the payment, then the order is placed (1025). */
	void validatePaypalOrder() {
		if (needsGuestToken("paypal")) {
			return;
		}
		// The model sent carries the coupon, e-mail and store credit that checkoutModel sets; a
		// clean answer (1026) leads to postPaypalCheckout.
		String order = new Gson().toJson(checkoutModel());
		new CartService2(this).validateOrder("https://www.shop.example/mobile/tapi/CartApi/ValidateOrder", authHeaders(order));
	}

	private void postPaypalCheckout() {
		// PayPal is asked for the amount still due after store credit and eGift, formatted as a
		// price; a null answer or any state other than approved, in any case, stops here with an
		// alert.
		String proof = PayPalApproval.approve(InputValidator.formatPrice(String.valueOf(amountDue())));
		PayPalResponse approval = proof != null ? new Gson().fromJson(proof, PayPalResponse.class) : null;
		if (approval == null || approval.getResponse() == null
				|| !"approved".equalsIgnoreCase(approval.getResponse().getState())) {
			showAlert("Alert", getString(R.string.cart_paypal_not_approved), true);
			return;
		}
		PaypalPaymentInfo paymentInfo = new PaypalPaymentInfo();
		paymentInfo.setCheckoutType("PayPal");
		paymentInfo.setPaymentMethodCode("PP");
		// The approval response goes into the body; the answer returns as 1025.
		paymentInfo.setResponse(approval.getResponse());
		PaypalCheckout checkout = checkoutModel(PaypalCheckout.class);
		checkout.setPaypalPaymentInfo(paymentInfo);
		new CartService2(this).postPaypal2("https://www.shop.example/mobile/tapi/CartApi/PayPalCheckout",
				authHeaders(new Gson().toJson(checkout)));
	}

	/** Store credit or eGift card covering the whole order (1060). */
	void submitStoreCreditCheckout(String paymentMethod) {
		// For a guest, the method label itself is the pending step, which resumePendingStep passes
		// back here.
		if (needsGuestToken(paymentMethod)) {
			return;
		}
		StoreCreditCheckout checkout = checkoutModel(StoreCreditCheckout.class);
		// The label decides the codes: the gift_card string gives GiftCard with GC, and any other
		// label gives StoreCredit with SC; the answer returns as 1060.
		boolean giftCard = paymentMethod.equalsIgnoreCase(getString(R.string.gift_card));
		checkout.setCheckoutPaymentInfo(paymentInfo(giftCard ? "GiftCard" : "StoreCredit", giftCard ? "GC" : "SC"));
		new CartService2(this).postStoreCreditCheckout("https://www.shop.example/mobile/tapi/CartApi/StoreCreditCheckout",
				authHeaders(new Gson().toJson(checkout)));
	}

	/** Goes on after the address was verified: the payment chosen for it was PayPal, store credit or eGift card. */
	private void continuePayment() {
		// The PayPal label validates the order first; any other label goes straight to the store
		// credit or eGift checkout.
		String paymentMethod = paymentSpinner.getSelectedItem().toString();
		if (paymentMethod.equalsIgnoreCase(getString(R.string.paypal_express_checkout))) {
			validatePaypalOrder();
		} else {
			submitStoreCreditCheckout(paymentMethod);
		}
	}

	/** A guest signs in with the e-mail and password typed here (1002) before the first tapi call; the step waits. */
	private boolean needsGuestToken(String step) {
		// Signed-in buyers, and guests who already hold a token, go straight on.
		if (!guestCheckout || guestToken != null) {
			return false;
		}
		pendingStep = step;
		String email = guestEmailEdit.getText().toString().trim();
		String credential = email + ":" + guestPasswordEdit.getText().toString().trim();
		List<NameValuePair> headers = new LinkedList<NameValuePair>();
		headers.add(new BasicNameValuePair("Authorization",
				"Basic " + Base64.encodeToString(credential.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP)));
		new CartService2(this).getGuestAuthentication(
				"https://www.shop.example/mobile/sapi/authenticationapi/GuestLogin?emailAddress=" + Uri.encode(email), headers);
		// True tells the caller to stop; the 1002 answer stores the token and runs the held step.
		return true;
	}

	private void resumePendingStep() {
		String step = pendingStep;
		// Cleared before the step runs, so a second sign-in answer finds nothing to repeat; with
		// the token now set, the step no longer waits.
		pendingStep = null;
		if ("verify".equals(step)) {
			verifyShippingAddress();
		} else if ("paypal".equals(step)) {
			validatePaypalOrder();
		} else if ("card".equals(step)) {
			// The card step reads the guest fields again as they are now, trimmed.
			processCreditCartPayment(guestEmailEdit.getText().toString().trim(), guestPasswordEdit.getText().toString().trim(),
					guestConfirmPasswordEdit.getText().toString().trim());
		} else if (step != null) {
			// Any other non-null step is a payment method label.
			submitStoreCreditCheckout(step);
		}
	}

	private List<NameValuePair> authHeaders(String jsonRequest) {
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		// A guest sends the guest token and user id "0"; a signed-in buyer without a saved id also
		// sends "0".
		params.add(new BasicNameValuePair("Auth-Token", guestCheckout ? guestToken : authToken));
		params.add(new BasicNameValuePair("UserId", guestCheckout || userId == null ? "0" : userId));
		// Request bodies travel as a jsonRequest pair alongside the headers.
		if (jsonRequest != null) {
			params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
		}
		return params;
	}

	/** The cart model with the coupon, the buyer's e-mail and the store credit applied. */
	private CartModel checkoutModel() {
		CartModel model = cart.getCartModels();
		String code = promotionButton.getText().toString().trim();
		// The button's none string becomes an empty coupon.
		model.setCouponCode(code.equalsIgnoreCase(getString(R.string.none)) ? "" : code);
		// A guest's e-mail is left as the model has it; only signed-in buyers get the saved
		// address.
		if (!guestCheckout) {
			model.setEmailAddress(emailAddress);
			model.getCartBasicInfo().setEmailAddress(emailAddress);
		}
		// Store credit is the button's amount formatted as a price while its row shows, else "0".
		model.setStoreCreditApplied(storeCreditRow.getVisibility() == View.VISIBLE
				? InputValidator.formatPrice(String.valueOf(amount(storeCreditButton.getText().toString()))) : "0");
		return model;
	}

	/** The checkout bodies share the cart model's keys, so the model's JSON fills them. */
	private <T> T checkoutModel(Class<T> type) {
		Gson gson = new Gson();
		// A JSON round trip copies the matching fields into the target type; Gson skips properties
		// the type lacks and leaves its other fields at their defaults.
		return gson.fromJson(gson.toJson(checkoutModel()), type);
	}

	private static CheckoutPaymentInfo paymentInfo(String checkoutType, String paymentMethodCode) {
		CheckoutPaymentInfo paymentInfo = new CheckoutPaymentInfo();
		paymentInfo.setCheckoutType(checkoutType);
		paymentInfo.setPaymentMethodCode(paymentMethodCode);
		return paymentInfo;
	}

	/** The extras CreditCardActivity and ConfirmOrderActivity read. */
	private Intent orderIntent(Class<?> screen) {
		// Totals are passed as the texts shown, with their dollar signs; the guest's typed e-mail
		// or the saved one goes as emailId.
		Intent intent = new Intent(this, screen);
		intent.putExtra("cartObject", cart);
		intent.putExtra("subTotal", subTotalView.getText().toString());
		intent.putExtra("discount", discountView.getText().toString());
		intent.putExtra("shipping", shippingCostView.getText().toString());
		intent.putExtra("tax", taxView.getText().toString());
		intent.putExtra("grandTotal", grandTotalView.getText().toString());
		intent.putExtra("emailId", guestCheckout ? guestEmailEdit.getText().toString().trim() : emailAddress);
		// The store credit and eGift extras are added only when applied, so their absence means
		// none; the eGift key is spelled with a space as written.
		if (storeCreditRow.getVisibility() == View.VISIBLE) {
			intent.putExtra("storeCredit", storeCreditValueView.getText().toString());
		}
		if (eGiftTotalView != null) {
			intent.putExtra("eGift Card", eGiftTotalView.getText().toString());
		}
		return intent;
	}

	private void showOrder(OrderConfirm order) {
		// Checks run in order: no answer or a service message, a single error, a list of errors
		// joined by line, then a trimmed order number; an answer with none of these gets the
		// no-data alert.
		if (order == null || order.getMessage() != null) {
			showAlert("Alert", getString(R.string.webservice_down), true);
		} else if (order.getErrorMessage() != null) {
			showAlert("Alert", order.getErrorMessage(), true);
		} else if (order.getErrorMessages() != null && !order.getErrorMessages().isEmpty()) {
			showAlert("Alert", TextUtils.join("\n", order.getErrorMessages()), true);
		} else if (order.getOrderNumber() != null && order.getOrderNumber().trim().length() > 0) {
			Intent confirm = orderIntent(ConfirmOrderActivity.class);
			confirm.putExtra("orderNumber", order.getOrderNumber().trim());
			startActivity(confirm);
			// This cart is finished once the confirmation screen is started.
			finish();
		} else {
			showAlert("Alert", getString(R.string.no_data_exist), true);
		}
	}

	@Override
	public void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		// Nothing is handled once the screen is closing or when the result has no bundle.
		if (isFinishing() || result.getBundle() == null) {
			return;
		}
		// Each answer's bean sits under this key and is cast per result code below.
		Object bean = result.getBundle().getSerializable("RESULTCODEBEAN");
		switch (result.getResultCode()) {
		// the cart
		case 1019:
			showCart((Cart) bean);
			break;
		// quantity changed, line removed: the cart is loaded again and its estimate asked again
		case 1020:
		case 1021:
			// A bean of neither type gives "", which is not null and so also shows the alert; only
			// a null message reloads.
			String message = bean instanceof UpdateCart ? ((UpdateCart) bean).getMessage()
					: bean instanceof RemoveFromCart ? ((RemoveFromCart) bean).getMessage() : "";
			if (message != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else {
				// The shipping and payment sections are hidden and the purchase button shown,
				// since the totals change; showCart then asks for the saved estimate again.
				shippingMethodLayout.setVisibility(View.GONE);
				paymentLayout.setVisibility(View.GONE);
				purchaseButton.setVisibility(View.VISIBLE);
				loadCart();
			}
			break;
		case 1022:
			ViewShippingOptions options = (ViewShippingOptions) bean;
			// A service message alerts; a shipping error or an empty list hides the methods and
			// shows that error or the no-data text.
			if (options == null || options.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (options.getShippingErrorMessage() != null || options.getShippingOptions() == null
					|| options.getShippingOptions().isEmpty()) {
				shippingMethodLayout.setVisibility(View.GONE);
				shippingErrorView.setText(options.getShippingErrorMessage() != null ? options.getShippingErrorMessage()
						: getString(R.string.no_data_exist));
				shippingErrorView.setVisibility(View.VISIBLE);
			} else {
				showShippingOptions(options.getShippingOptions());
			}
			break;
		case 1023:
			SalesTax salesTax = (SalesTax) bean;
			if (salesTax == null || salesTax.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (salesTax.getErrorMessage() != null) {
				showAlert("Alert", salesTax.getErrorMessage(), true);
			} else {
				showSalesTax(salesTax.getSalesTaxModel());
			}
			break;
		// the signed-in buyer's store credit: the button opens ApplyStoreCreditActivity
		case 1057:
			StoreCredit storeCredit = (StoreCredit) bean;
			// The store credit section is shown and its button wired only for a clean answer with
			// a positive credit.
			if (storeCredit != null && storeCredit.getMessage() == null && storeCredit.getErrorMessage() == null
					&& amount(storeCredit.getStoredCredit()) > 0) {
				storeCreditButton.setOnClickListener(new StoreCreditApplyClickListener(this, storeCredit));
				storeCreditLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 1045:
			VerifyAddress verifyAddress = (VerifyAddress) bean;
			QASModel qasModel = verifyAddress != null ? verifyAddress.getQasModel() : null;
			if (verifyAddress == null || verifyAddress.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (qasModel != null && qasModel.getQasErrorType() != null && !qasModel.getQasErrorType().equals("0")) {
				Intent verify = new Intent(this, AddressVerificationActivity.class);
				verify.putExtra("shippingAddressObject", cart.getCartModels().getAddress().getShippingAddress());
				verify.putExtra("verifyAddressObject", verifyAddress);
				verify.putExtra("guestCheckout", guestCheckout);
				startActivityForResult(verify, 1045);
			} else {
				// Verified as sent, so checkout continues with the chosen payment.
				AppState.shippingAddressVerified = true;
				continuePayment();
			}
			break;
		case 1026:
			ValidateOrder validateOrder = (ValidateOrder) bean;
			if (validateOrder == null || validateOrder.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (validateOrder.getErrorMessage() != null) {
				showAlert("Alert", validateOrder.getErrorMessage(), true);
			} else {
				// The order is valid, so PayPal approval is asked next.
				postPaypalCheckout();
			}
			break;
		case 1025:
		case 1060:
			showOrder((OrderConfirm) bean);
			break;
		// the guest's sign-in: its token goes with the guest's tapi calls
		case 1002:
			SignIn signIn = (SignIn) bean;
			if (signIn == null || signIn.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (signIn.getErrorMessage() != null || signIn.getToken() == null) {
				showAlert("Alert", signIn.getErrorMessage() != null ? signIn.getErrorMessage() : getString(R.string.login_incorrect), true);
			} else {
				// The token is kept for the rest of this screen, so later guest steps skip the
				// sign-in.
				guestToken = signIn.getToken();
				resumePendingStep();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored without data or before a cart has loaded, and are told apart by
		// result code rather than request code.
		if (data == null || cart == null) {
			return;
		}
		switch (resultCode) {
		// a shipping address chosen, typed or, for request 1045, verified
		case 1027:
			CartShippingAddress shipping = (CartShippingAddress) data.getSerializableExtra("shippingAddressObject");
			if (shipping != null) {
				// Relies on the Address created in updateAddressViews or showCart.
				cart.getCartModels().getAddress().setShippingAddress(shipping);
				shipAddressValueView.setText(shippingText(shipping));
				if (guestCheckout) {
					// Kept so a reload puts this address back.
					guestShippingAddress = shipping;
				}
				// Only an address coming back from the verification screen counts as verified; one
				// chosen elsewhere resets the flag.
				AppState.shippingAddressVerified = requestCode == 1045;
				if (requestCode == 1045) {
					continuePayment();
				}
			}
			break;
		case 1028:
			CartBillingAddress billing = (CartBillingAddress) data.getSerializableExtra("billingAddressObject");
			if (billing != null) {
				cart.getCartModels().getAddress().setBillingAddress(billing);
				billAddressValueView.setText(billingText(billing));
			}
			break;
		// store credit applied; 1059: removed
		case 1058:
			// A credit of zero or an unreadable amount removes store credit instead.
			double credit = amount(data.getStringExtra("storeCredit"));
			if (credit > 0) {
				// The button and the row show the same amount, the row with a minus sign;
				// amountDue reads the button.
				storeCreditButton.setText(money(credit));
				storeCreditValueView.setText("-" + money(credit));
				storeCreditRow.setVisibility(View.VISIBLE);
				setCreditCardPaymentOptions();
			} else {
				clearStoreCredit();
			}
			break;
		case 1059:
			clearStoreCredit();
			break;
		// eGift cards redeemed for this order
		case 1070:
			double redeemed = amount(data.getStringExtra("totalRedeemAmount"));
			eGiftValueView.setText(money(redeemed));
			eGiftRow.setVisibility(redeemed > 0 ? View.VISIBLE : View.GONE);
			// eGiftTotalView points at the shown value only for a positive amount; a null value is
			// what amountDue, the payment choices and orderIntent test.
			eGiftTotalView = redeemed > 0 ? eGiftValueView : null;
			setCreditCardPaymentOptions();
			break;
		default:
			break;
		}
	}

	private String shippingText(CartShippingAddress a) {
		// The display country name is preferred over the stored country.
		return addressText(a.getFirstName(), a.getFullName(), a.getCompanyName(), a.getAddressOne(), a.getAddressTwo(),
				a.getCity(), a.getState(), a.getZipCode(), a.getCountryNameDisplay() != null ? a.getCountryNameDisplay() : a.getCountry(),
				a.getPhone());
	}

	private String billingText(CartBillingAddress a) {
		return addressText(a.getFirstName(), a.getFullName(), a.getCompanyName(), a.getAddressOne(), a.getAddressTwo(),
				a.getCity(), a.getState(), a.getZipCode(), a.getCountry(), a.getPhone());
	}

	/** The address as lines (city, state zip on one), or add_address while it has no first name. */
	private String addressText(String firstName, String... parts) {
		// Only the first name decides whether an address exists; it is not itself printed.
		if (firstName == null || firstName.trim().length() == 0) {
			return getString(R.string.add_address);
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] != null && parts[i].trim().length() > 0) {
				// Parts are full name, company, two address lines, city, state, zip, country and
				// phone. Each kept part is preceded by a newline, except ", " before the state and
				// " " before the zip, and the first kept part has none. So city Springfield, state
				// IL and zip 62701 make the line "Springfield, IL 62701".
				text.append(text.length() == 0 ? "" : i == 5 ? ", " : i == 6 ? " " : "\n").append(parts[i].trim());
			}
		}
		return text.toString();
	}

	/** The number in a text such as "$1,234.50"; 0 when there is none. */
	private static double amount(String text) {
		try {
			// A null text throws inside the try and, like any unparsable text, reads as 0;
			// "-$5.00" reads as -5.0.
			return Double.parseDouble(text.replace("$", "").replace(",", "").trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String money(double value) {
		return "$" + InputValidator.formatPrice(String.valueOf(value));
	}

	/** OK on an alert that was not for the cart itself also closes a sign-in screen left behind the cart. */
	void finishSignInActivity() {
		if (SignInActivity.activeInstance != null) {
			SignInActivity.activeInstance.finish();
		}
	}

	@Override
	public void showAlert(String title, String message, boolean refreshCart) {
		// An alert is skipped once the screen is closing; runOnUiThread lets answers arriving off
		// the main thread show it.
		if (!isFinishing()) {
			runOnUiThread(new ShowAlertRunnable2(this, refreshCart, message, title));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics screen tracking starts here and stops in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onDestroy() {
		// Cleared only if this is still the current cart, because a newer cart has already
		// replaced it by the time an old one is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
