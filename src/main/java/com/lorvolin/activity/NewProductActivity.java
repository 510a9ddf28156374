/*
 * Lists products, either from the new-products catalog or from a URL and category name supplied by
 * the caller, and handles cart and preorder replies for them. onCreate picks the base URL, keeps
 * it in productUrl and requests page 1 by appending "1". onSuccess shows the list for code 1033,
 * updates the stored cart id and count for code 1018, and opens the cart for code 1057. A result
 * code of 1057 from a child activity sends the preorder request through submitPreorder. Item
 * clicks and the categories button are handled by listener classes built with this activity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.ProductEndlessAdapter;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.NewProduct;
import com.lorvolin.model.PreOrder;
import com.lorvolin.net.NewProductService;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewProductActivity extends BaseActivity {
	// Logger
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ NewProductActivity.class.getSimpleName();
	private Button refineButton;
	private ListView productListView;
	/**
	 * Base URL that ends where a page number is appended; it is used for page 1 and also given to
	 * the list adapter.
	 */
	private String productUrl;
	private TextView resultCountView;
	/**
	 * categoryName ends the result count line shown above the list.
	 */
	private String intentType, categoryName = "";
	/**
	 * E-mail from the login preferences, read in onCreate and read again in submitPreorder.
	 */
	String emailAddress;

	// *************************************************************************************************
	// Callbacks
	// *************************************************************************************************
	View.OnClickListener refineClickListener = new NewProductCategoryClickListener(this);

	// *************************************************************************************************
	// Content change callbacks from {@link BaseActivity}
	// *************************************************************************************************
	@Override
	public final void onSuccess(OperationalResult operationResult) {
		super.onSuccess(operationResult);
		// A result may arrive while the screen is closing; nothing is updated then.
		if (isFinishing())
			return;
		switch (operationResult.getResultCode()) {
		case 1033:
			Bundle bundle1 = operationResult.getBundle();
			NewProduct newProduct = (NewProduct) bundle1
					.getSerializable("RESULTCODEBEAN");
			if (newProduct != null) {
				if (newProduct.getMessage() != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}
				// The error message is shown with the finish flag set, unlike the other alerts in
				// this method.
				if (newProduct.getErrorMessage() != null) {
					showAlert("Alert", newProduct.getErrorMessage(),
							true);
					break;
				}
				// Without product data, the list and the count line keep whatever they showed
				// before.
				if (newProduct.getProductData() != null) {
					// The count line joins the total count, the result_found string and the
					// category name with single spaces. getMetaData must be non-null whenever
					// product data is present.
					resultCountView.setText(newProduct.getMetaData()
							.getTotalCount()
							+ " "
							+ getString(R.string.result_found)
							+ " "
							+ categoryName);
					// The adapter receives the first page's items and their count together with
					// the base productUrl.
					ProductEndlessAdapter productAdapter = new ProductEndlessAdapter(
							this, newProduct.getProductData().size(),
							newProduct.getProductData(), productUrl, this);
					productListView.setAdapter(productAdapter);
					// A new click listener is built for each response and keeps this response
					// bean.
					productListView.setOnItemClickListener(new NewProductItemClickListener(this, newProduct));
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			break;
		case 1018:
			Bundle bundle2 = operationResult.getBundle();
			AddToCart addToCart = (AddToCart) bundle2
					.getSerializable("RESULTCODEBEAN");
			if (addToCart != null) {
				String message = addToCart.getMessage();
				PreOrder preOrder = addToCart.getPreOrder();
				if (message != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
				} else {
					// When a preorder block is present the cart id and count are left untouched,
					// and a confirmation dialog with its header, text and redirect URL is posted
					// to the UI thread.
					if (preOrder != null) {
						String headerMsg = preOrder.getHeaderMessage();
						String text = preOrder.getTextMessage();
						String redirectUrl = preOrder.getRedirectUrl();
						if (!isFinishing()) {
							runOnUiThread(new NewProductConfirmDialogRunnable(this, text, headerMsg, redirectUrl));
						}
					} else {
						String cartId = addToCart.getCartId();
						String cartIdLocal = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
						// Only the first cart id is stored; a cart id already in preferences is
						// kept even if this response carries a different one.
						if (cartIdLocal == null) {
							PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "cartId", cartId);
						}
						// The stored count rises by one for each successful add, e.g. a stored 2
						// becomes 3.
						int cartCount = PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount");
						cartCount++;
						PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", cartCount);
						finishCartActivity();
						showAlert("Alert", addToCart.getSuccessMessage(), false);
					}
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			// Runs for every 1018 outcome, failures included, so the options menu is rebuilt each
			// time.
			invalidateOptionsMenu();
			break;
		case 1057:
			Bundle bundle3 = operationResult.getBundle();
			ContactResponse contactResponse = (ContactResponse) bundle3
					.getSerializable("RESULTCODEBEAN");
			if (contactResponse != null) {
				if (contactResponse.getMessage() != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}

				// Only a reply with neither message finishes the cart activity and opens a new
				// CartActivity.
				if (contactResponse.getErrorMessage() != null) {
					showAlert("Alert",
							contactResponse.getErrorMessage(), false);
					break;
				}

				finishCartActivity();
				Intent cartIntent = new Intent(this, CartActivity.class);
				startActivity(cartIntent);
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

	/**
	 * Sends the AddRemovePreorder request for AppState.productId with
	 * quantity 1, using the cart id and e-mail stored in preferences. Login values are reread here
	 * so that anything stored by the screen that just returned is used.
	 */
	final void submitPreorder() {
		SharedPreferences preferencesLogin = PreferenceStore
				.getLoginPreferences();
		String authToken = PreferenceStore.getString(preferencesLogin,
				"authtoken");
		String userId = PreferenceStore.getString(preferencesLogin,
				"userId");
		emailAddress = PreferenceStore.getString(preferencesLogin,
				"emailId");
		SharedPreferences cartPreferences = PreferenceStore
				.getCartPreferences();
		String cartId = PreferenceStore.getString(cartPreferences, "cartId");
		// AppState.productId and the cart id are concatenated as they are, while the e-mail goes
		// through Uri.encode. The quantity is fixed at 1 and uidx is left empty.
		String url = "https://www.shop.example/mobile/tapi/CartApi/AddRemovePreorder?id="
				+ AppState.productId + "&cartId=" + cartId + "&emailAddress="
				+ Uri.encode(emailAddress) + "&qty=1&isWL=false&uidx=";
		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairs.add(new BasicNameValuePair("Auth-Token", authToken));
		nameValuePairs.add(new BasicNameValuePair("UserId", userId));
		new ProductService(this).removePreOrder("" + url, nameValuePairs);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, so a 1057 from any child activity sends the preorder
		// request.
		if (resultCode == 1057) {
			submitPreorder();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int contentId = R.layout.activity_product_list;
		View contentView = getLayoutInflater().inflate(contentId, null);
		initDrawerContent(contentId, contentView);
		Logger.logDebug(logTag, "onCreate");
		SharedPreferences preferencesLogin = PreferenceStore.getLoginPreferences();
		emailAddress = PreferenceStore.getString(preferencesLogin,
				"emailId");
		productListView = (ListView) findViewById(R.id.productLV);
		refineButton = (Button) findViewById(R.id.refineBtn);
		resultCountView = (TextView) findViewById(R.id.productResultTV);
		refineButton.setOnClickListener(refineClickListener);
		refineButton.setText(getString(R.string.categories));
		Intent intent = getIntent();
		if (intent != null) {
			// The list request goes out with no header pairs, unlike the preorder request.
			LinkedList<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
			intentType = intent.getStringExtra("intentType");
			// An intentType of "homeActivity" (any letter case) selects the new-products list with
			// the new_product title. Any other or missing type uses the url and categoryName
			// extras.
			if (intentType != null
					&& intentType.equalsIgnoreCase("homeActivity")) {
				productUrl = "https://www.shop.example/mobile/api/catalogapi/SecuNewProducts?pageIndex=";
				categoryName = getString(R.string.new_product);
			} else {
				productUrl = intent.getStringExtra("url");
				categoryName = intent.getStringExtra("categoryName");
			}
			// Appending "1" requests the first page; in the home case the URL ends in pageIndex=,
			// giving pageIndex=1.
			new NewProductService(this).getNewProductList(
					productUrl + "1", nameValuePairs);
		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics tracking starts here and is stopped in onStop.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
