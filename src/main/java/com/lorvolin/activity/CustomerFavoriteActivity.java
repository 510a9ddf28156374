/*
 * Shows the signed-in user's customer-favorite products in a list and handles the cart and
 * pre-order results raised from that list. onCreate reads the approval flag from login
 * preferences, builds the favorites URL and hands it to FavoriteService; results come back through
 * onSuccess, which switches on the result code. Code 1070 fills the banner and list adapter from a
 * CustomerFavorite, 1018 handles an add-to-cart or pre-order response and updates the stored cart
 * id and count, and 1057 opens the cart. The favorites field is shared between onSuccess and
 * onResume, which clears notify-me flags when AppState.clearNotifyMe is set.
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
import com.lorvolin.adapter.ProductListAdapter;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.CustomerFavorite;
import com.lorvolin.model.PreOrder;
import com.lorvolin.model.Product;
import com.lorvolin.net.FavoriteService;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Displays the Customer Favorites product list.
 */
public class CustomerFavoriteActivity extends BaseActivity {
	/**
	 * Created only when a 1070 result carries product data, and null until then, which onResume
	 * checks before refreshing.
	 */
	private ProductListAdapter adapter;
	private ListView productList;
	private TextView bannerText;
	private TextView resultText;
	private Button refineButton;
	
	private String favoritesUrl;
	public static final String TAG13 = "com.lorvolin.Lorvolin:" + CustomerFavoriteActivity.class.getSimpleName();
	/**
	 * Last favorites response from a 1070 result, kept so onResume can reset the notify-me flag on
	 * each of its products.
	 */
	CustomerFavorite favorites;
	String email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_product_list, getLayoutInflater().inflate(R.layout.activity_product_list, null));
		Logger.logDebug(TAG13, "onCreate");
		productList = (ListView)findViewById(R.id.productLV);
		refineButton = (Button)findViewById(R.id.refineBtn);
		resultText = (TextView)findViewById(R.id.productResultTV);
		bannerText = (TextView)findViewById(R.id.bannerProductTV);
		// The banner is the only header shown here; the result-count text and refine button of the
		// shared product-list layout are hidden.
		bannerText.setVisibility(View.VISIBLE);
		resultText.setVisibility(View.GONE);
		refineButton.setVisibility(View.GONE);
		email = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userApproved");
		// A missing approval flag is sent as the literal false, so the query parameter never reads
		// null.
		if (userId == null){
			userId = "false";
		}
		// No headers are added for this request; an empty list is passed.
		List<NameValuePair> headers = new LinkedList<NameValuePair>();
		favoritesUrl = "https://www.store.example/mobile/api/CatalogApi/SecuCustomerFavorites?isUserGenericApproved=" + userId;

		FavoriteService favoriteService = new FavoriteService(this);
		favoriteService.getCustomerFavorite(favoritesUrl, headers);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// When AppState.clearNotifyMe is set, every product in the last favorites response has its
		// notify-me flag cleared before the list is redrawn; nothing happens if no favorites have
		// loaded yet.
		if (AppState.clearNotifyMe && favorites != null && favorites.getProductData() != null){
			for (Product product : favorites.getProductData()){
				product.setNotifyMe(false);
			}
		}
		// The adapter is null until the first 1070 result with product data, so an early resume
		// skips the refresh.
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		// Results that arrive once the activity is finishing are dropped, so no dialog or view is
		// touched on a closing screen.
		if (isFinishing()) {
			return;
		}

		switch (operationalResult.getResultCode()) {
	    case 1070:
	    	// Checks run in order: any non-null message shows the generic service-down text, then
	    	// a server error message is shown as is; only when both are null is the list built.
	    	favorites = (CustomerFavorite) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
	    	if (favorites != null) {
	    		if (favorites.getMessage() != null) {
	    			showAlert("Alert", getString(R.string.webservice_down), false);
	    		} else if (favorites.getErrorMessage() != null) {
	    			showAlert("Alert", favorites.getErrorMessage(), true);
	    		} else {
	    			if (favorites.getProductData() != null) {
	    				if (favorites.getMetaData() != null){
	    					// Example: a total count of 12 gives a banner of 12, the result_found
	    					// text and the customer_favorites text joined by single spaces.
	    					bannerText.setText(favorites.getMetaData().getTotalCount() + " " + getString(R.string.result_found) + " " + getString(R.string.customer_favorites));
	    				}
	    				// The adapter gets the list size and the list itself, with this activity
	    				// passed both as the first and the last argument.
	    				adapter = new ProductListAdapter(this, favorites.getProductData().size(), favorites.getProductData(), this);
		    			productList.setAdapter(adapter);
		    			
		    			productList.setOnItemClickListener(new CustomerFavoriteItemClickListener(this));
	    			}
	    		}
	    	} else {
	    		// A null response bean is reported with a long toast rather than an alert.
	    		Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
	    	}
	    	break;
	    case 1018:
	    	// A non-null message means the service is down; otherwise a pre-order block takes
	    	// precedence over a plain cart add.
	    	AddToCart response = (AddToCart) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
    		if (response != null) {
    			String errorMessage = response.getMessage();
    			PreOrder preOrder = response.getPreOrder();
    			if (errorMessage != null){
    				showAlert("Alert", getString(R.string.webservice_down), false);
    			} else {
    				if (preOrder != null){
    					String status = preOrder.getHeaderMessage();
    					String cartResponseMessage = preOrder.getTextMessage();
    					String url = preOrder.getRedirectUrl();
    					if (!isFinishing()) {
    						runOnUiThread(new ConfirmDialogRunnable(this, cartResponseMessage, status, url));
    					}
    				} else {
    					String cartId = response.getCartId();

		    			final String cartTrackingCookie = PreferenceStore.getString(PreferenceStore.getCartPreferences(),
		    					"cartId");
	    				// The cart id from the response is stored only when no cart id is saved
	    				// yet, so an existing cart keeps its id across adds.
	    				if (cartTrackingCookie == null) {
	    					PreferenceStore.saveString(PreferenceStore.getCartPreferences(),
		    						"cartId", cartId);
	    				}
		    			
	    				// Each successful add raises the stored cart count by one, for example 2
	    				// becomes 3.
	    				int cartCount = PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount");
	    				cartCount = cartCount + 1;
	    				PreferenceStore.saveInt(PreferenceStore
		    					.getCartPreferences(), "cartCount", cartCount);
			    		
			    		finishCartActivity();
			    		showAlert("Alert", response.getSuccessMessage(), false);
    				}
    			}
    		} else {
    			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    		}
    		// The options menu is invalidated after every 1018 result, whichever branch ran.
    		invalidateOptionsMenu();
	    	break;
	    case 1057:
    		// Same order of checks as above; only a response with neither a message nor an error
    		// closes the cart activity and opens CartActivity.
    		ContactResponse resp = (ContactResponse) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
    		if (resp != null) {
    			if (resp.getMessage() != null) {
    				showAlert("Alert", getString(R.string.webservice_down), false);
    			} else {
    				if (resp.getErrorMessage() != null) {
    					showAlert("Alert", resp.getErrorMessage(), false);
    				} else {
    					finishCartActivity();
    					startActivity(new Intent(CustomerFavoriteActivity.this, CartActivity.class));
    				}
    			}
	    	} else {
	    		Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
	    	}
    		break;
	    }
	}

	/**
	 * Sends one pre-order request with quantity 1 for the product in AppState.productId, using the
	 * auth token, user id and email stored at login and the saved cart id. The email is
	 * URL-encoded, while the product id and cart id are appended as stored, so a missing cart id
	 * appears as the text null. The Authorization header is a fixed value; Auth-Token and UserId
	 * carry the login values.
	 */
	final void submitPreorder() {
		final String authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		final String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		// Re-reads the email from preferences so the request uses the current stored value rather
		// than the one read in onCreate.
		email = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"emailId");

		final String cartTrackingCookie = PreferenceStore.getString(PreferenceStore.getCartPreferences(),
				"cartId");

		String preOrderUrl = "https://www.store.example/mobile/tapi/CartApi/AddRemovePreorder";
		StringBuilder urlBuffer = new StringBuilder(preOrderUrl);
		urlBuffer.append("?id=");
		urlBuffer.append(AppState.productId);
		urlBuffer.append("&");
		urlBuffer.append("cartId=");
		urlBuffer.append(cartTrackingCookie);
		urlBuffer.append("&");
		urlBuffer.append("emailAddress=");
		urlBuffer.append(Uri.encode(email));
		urlBuffer.append("&");
		urlBuffer.append("qty=");
		urlBuffer.append("1");
		urlBuffer.append("&");
		urlBuffer.append("isWL=false");
		urlBuffer.append("&");
		urlBuffer.append("uidx=");

		preOrderUrl = urlBuffer.toString();

		List<NameValuePair> header = new LinkedList<NameValuePair>();
		header.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		header.add(new BasicNameValuePair("Auth-Token", authToken));
		header.add(new BasicNameValuePair("UserId", userId));
		ProductService service = new ProductService(this);
		service.removePreOrder(preOrderUrl, header);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1057 from a launched activity triggers a pre-order request; the request
		// code is not checked.
		if (resultCode == 1057){
			submitPreorder();
		}
	}

	@Override
	protected void onStart() {
		// Analytics tracking starts here and is paired with activityStop in onStop.
		super.onStart();
		// Get an Analytics tracker to report app starts.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
