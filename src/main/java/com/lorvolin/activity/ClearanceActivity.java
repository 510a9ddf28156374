/*
 * Shows a paged product list, either for clearance or for a URL and category name passed in the
 * intent. onCreate picks a base URL that ends in a page index and asks ClearanceService for page
 * 1. The 1035 branch of onSuccess sets the result count and installs a ProductEndlessAdapter that
 * receives the same base URL. A 1018 reply either alerts, opens a preorder confirmation dialog, or
 * stores the cart id and raises the cached cart count. When a returned activity result is 1057,
 * submitPreorder sends a preorder request with the stored login headers, and a 1057
 * ContactResponse reply moves on to CartActivity.
 */
package com.lorvolin.activity;

import android.content.Intent;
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
import com.lorvolin.model.Clearance;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.PreOrder;
import com.lorvolin.net.ClearanceService;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClearanceActivity extends BaseActivity {
	private ListView productListView;
	private Button refineButton;
	private String productUrl;
	String emailId;
	private TextView resultCountTextView;
	/**
	 * Appended to the result count text. It starts empty and is replaced in onCreate.
	 */
	private String categoryName = "";
	private String intentType;
	
	// Build a TAG based on class information for LogCat logs
	
	public static final String TAG6 = "com.lorvolin.Lorvolin:" + ClearanceActivity.class.getSimpleName();

	/**
	 * Created at construction time and attached to the refine button in onCreate.
	 */
	View.OnClickListener refineClickListener = new ClearanceFilterClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initDrawerContent(R.layout.activity_product_list, getLayoutInflater().inflate(R.layout.activity_product_list, null));
		Logger.logDebug(TAG6, "onCreate");
		// Read once here. submitPreorder reads it again from preferences before building its URL.
		emailId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
		        "emailId");
		productListView = (ListView) findViewById(R.id.productLV);
		refineButton = (Button) findViewById(R.id.refineBtn);
		resultCountTextView = (TextView) findViewById(R.id.productResultTV);
		refineButton.setOnClickListener(refineClickListener);
		// On this screen the refine button is relabelled with the categories text.
		refineButton.setText(getString(R.string.categories));

		// Getting activity data using intents
		Intent i = getIntent();
		if (i != null) {
			List<NameValuePair> paramsRequest = new LinkedList<NameValuePair>();
			intentType = i.getStringExtra("intentType");
			// Only a caller tagged homeActivity, in any letter case, gets the fixed clearance
			// endpoint. Any other caller supplies both url and categoryName as extras.
			if (intentType != null && intentType.equalsIgnoreCase("homeActivity")) {
				// The base URL ends in pageIndex=, so page numbers are appended as text. The first
				// request is productUrl + "1".
				productUrl = "https://www.store.example/mobile/api/catalogapi/SecuClearance?pageIndex=";
				categoryName = getString(R.string.clearance);
			} else {
				productUrl = i.getStringExtra("url");
				categoryName = i.getStringExtra("categoryName");
			}
			ClearanceService productService = new ClearanceService(this);
			// productUrl stays in the field because the 1035 branch hands it to the list adapter.
			productService.getClearanceList(productUrl + "1", paramsRequest);
		} else {
			// Without an intent no request is sent, and the list stays empty.
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
			        .show();
		}
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (!isFinishing()) {
			switch (operationalResult.getResultCode()) {

			case 1018:
				AddToCart addToCart = (AddToCart) operationalResult.getBundle()
				        .getSerializable("RESULTCODEBEAN");
				if (addToCart != null) {
					String message = addToCart.getMessage();
					PreOrder preOrder = addToCart.getPreOrder();
					// A message takes precedence, then a preorder, and only then is the reply
					// treated as a plain add to the cart.
					if (message != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else if (preOrder != null) {
						// preOrder
						String headerMessage = preOrder.getHeaderMessage();
						String textMessage = preOrder.getTextMessage();
						String url = preOrder.getRedirectUrl();
						// isFinishing is checked again, and runOnUiThread makes the dialog run on
						// the main thread whatever thread delivered the reply.
						if (!isFinishing()) {
							runOnUiThread(new PreorderConfirmDialogRunnable(this,
									textMessage, headerMessage, url));
						}
					} else {
						String cartId = addToCart.getCartId();

						String CART_ID = PreferenceStore.getString(PreferenceStore
						        .getCartPreferences(), "cartId");
						// The first cart id is kept: later replies never overwrite an id that is
						// already stored.
						if (CART_ID == null) {
							// Saving the cart id
							PreferenceStore.saveString(PreferenceStore
							        .getCartPreferences(), "cartId",
							        cartId);
						}

						// Each successful add raises the cached count by one. For example, a
						// stored 2 becomes 3.
						int i = PreferenceStore.getInt(PreferenceStore
						        .getCartPreferences(), "cartCount");
						i++;
						// cache cart count
						PreferenceStore.saveInt(PreferenceStore
						        .getCartPreferences(), "cartCount",
						        i);
						finishCartActivity();
						String successMsg = addToCart.getSuccessMessage();
						showAlert("Alert", successMsg, false);
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
					        Toast.LENGTH_LONG).show();
				}
				// Runs after every 1018 reply, so the options menu is rebuilt and can reflect the
				// new cart count.
				invalidateOptionsMenu();
				break;

			case 1035:
				Clearance clearance = (Clearance) operationalResult.getBundle()
				        .getSerializable("RESULTCODEBEAN");
				if (clearance != null) {
					if (clearance.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else if (clearance.getErrorMessage() != null) {
						showAlert("Alert", clearance.getErrorMessage(), true);
					} else {
						if (clearance.getProductData() != null) {
							// The text is built as count, result_found text and category. For
							// example, a total of 42 and category "Shoes" gives "42 <result_found>
							// Shoes".
							resultCountTextView.setText(clearance.getMetaData()
							        .getTotalCount()
							        + " "
							        + getString(R.string.result_found)
							        + " "
							        + categoryName);
							// The adapter gets the size of the first page, the products and the
							// base URL. It is the source of any further pages.
							ProductEndlessAdapter adapter = new ProductEndlessAdapter(
							        this, clearance.getProductData().size(),
							        clearance.getProductData(),
							        productUrl, this);
							productListView.setAdapter(adapter);
							
							// Click on list view item
							productListView.setOnItemClickListener(new ClearanceItemClickListener(this, clearance));	}
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
					        Toast.LENGTH_LONG).show();
				}
				break;

			// Contact response
			case 1057:
				ContactResponse contactResponse = (ContactResponse) operationalResult
				        .getBundle().getSerializable("RESULTCODEBEAN");
				if (contactResponse != null) {
					if (contactResponse.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else if (contactResponse.getErrorMessage() != null) {
						showAlert("Alert", contactResponse.getErrorMessage(),
						        false);
					} else {
						// finishCartActivity runs before a new CartActivity is started.
						finishCartActivity();

						// Moving to next level
						Intent intent = new Intent(this, CartActivity.class);
						startActivity(intent);
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
					        Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	/**
	 * Reads the auth token, user id and email fresh from the login preferences, and the cart id
	 * from the cart preferences. Only the email is URI-encoded; AppState.productId and the cart id
	 * go into the query as-is, with qty fixed at 1. The token and user id travel as headers next
	 * to a fixed Authorization value.
	 */
	final void submitPreorder() {
		String authToken = PreferenceStore.getString(PreferenceStore
		        .getLoginPreferences(), "authtoken");
		String userId = PreferenceStore.getString(
		        PreferenceStore.getLoginPreferences(), "userId");
		emailId = PreferenceStore.getString(PreferenceStore
		        .getLoginPreferences(), "emailId");

		String CART_ID = PreferenceStore.getString(PreferenceStore
		        .getCartPreferences(), "cartId");
		String refineUrl = "https://www.store.example/mobile/tapi/CartApi/AddRemovePreorder?id="
		        + AppState.productId + "&cartId=" + CART_ID
		        + "&emailAddress=" + Uri.encode(emailId) + "&qty=1&isWL=false&uidx=";
		List<NameValuePair> paramsHeader = new LinkedList<NameValuePair>();
		paramsHeader.add(new BasicNameValuePair(
		        "Authorization",
		        "ApiAuth"));
		paramsHeader.add(new BasicNameValuePair("Auth-Token",
		        authToken));
		paramsHeader.add(new BasicNameValuePair("UserId",
		        userId));
		ProductService loginService = new ProductService(this);
		loginService.removePreOrder("" + refineUrl, paramsHeader);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; requestCode and data are ignored. Any child screen that
		// returns 1057 triggers submitPreorder.
		if (resultCode == 1057) {
			submitPreorder();
		}
	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
