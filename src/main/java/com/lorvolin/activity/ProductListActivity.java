/*
 * Lists catalog products for either a keyword search or a category, fetched from a URL prefix that
 * ends in pageIndex=, and handles the cart, pre-order and contact replies that arrive through
 * onSuccess. onCreate either takes refineUrl ready-made when refineFlag is set or builds it from
 * intent extras, then requests page 1. That reply comes back with code 1006 and fills
 * ProductEndlessAdapter, which also receives the prefix. Code 1018 carries an AddToCart that
 * either triggers a pre-order confirm dialog or updates the cart id and count in the cart
 * preferences, and code 1057 carries a ContactResponse that opens CartActivity on success.
 * submitPreorder, called from onActivityResult, sends the pre-order request, and productList is
 * kept so onResume can clear notify-me flags.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.ProductEndlessAdapter;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.PreOrder;
import com.lorvolin.model.Product;
import com.lorvolin.model.ProductList;
import com.lorvolin.net.ProductListService;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductListActivity extends BaseActivity {
	
	private Button refineButton;
	/**
	 * Last list reply of code 1006; onResume walks its product data to reset notify-me flags.
	 */
	ProductList productList;
	private ListView productListView;
	private TextView resultCountView;
	String mainCategoryId, categoryId, subCategoryId, categoryName;
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:" +  ProductListActivity.class.getSimpleName();
	private ProductEndlessAdapter productListAdapter;
	String emailAddress;
	/**
	 * True when the launching intent supplied a ready refineUrl; in that case an error reply also
	 * drops the stored attribute filters.
	 */
	private boolean refineFlag = false;
	boolean searchFlag = false;
	/**
	 * URL prefix ending in pageIndex=; a page number is appended to it (page 1 in onCreate), and
	 * the adapter receives the bare prefix.
	 */
	private String refineUrl;
	String keyword;
	
	@Override
    final public void onSuccess(OperationalResult result) {
        super.onSuccess(result);
        // A reply that arrives after finish() must not touch views or start activities.
        if(isFinishing())
            return;
        
        switch (result.getResultCode()) {
        case 1006:
            productList = (ProductList) result.getBundle().getSerializable("RESULTCODEBEAN");
            if (productList != null) {
            	// Precedence for every reply type: a non-null message means the service is down,
            	// then errorMessage is shown, and only otherwise is the payload used.
            	if (productList.getMessage() != null) {
            		showAlert("Alert", getString(R.string.webservice_down), false);
            	}
            	else if(productList.getErrorMessage() != null){
            		showAlert("Alert", productList.getErrorMessage(), true);
            		if(refineFlag){
	            		// Removes both stored filter keys, so a failed refined query does not
	            		// leave them in the refine preferences.
	            		PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "attributeFilter");
	                    PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "subAttributeFilter");
            		}
            	}
            	else {
            		if (productList.getProductData() != null) {
            			if (productList.getMetaData() != null) {
            				// Example: a total count of 42 and categoryName "Shoes" gives "42
            				// <result_found text> Shoes"; for searches categoryName holds the
            				// keyword.
            				resultCountView.setText(productList.getMetaData().getTotalCount() + " " + getString(R.string.result_found) + " " + categoryName);
            			}
            			// The adapter starts from the size of this first page and the page-URL
            			// prefix; each successful reply replaces any earlier adapter.
            			productListAdapter = new ProductEndlessAdapter(ProductListActivity.this, productList.getProductData().size(), productList.getProductData(), refineUrl, this);
            			productListView.setAdapter(productListAdapter);
            			productListView.setOnItemClickListener(new ProductListItemClickListener(this));
            		}
            	}
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
            break;
            
        case 1057:
            ContactResponse contactResponse = (ContactResponse) result.getBundle().getSerializable("RESULTCODEBEAN");
            // Same message, error and payload precedence as the list reply; only the payload
            // branch opens the cart screen.
            if (contactResponse != null) {
            	if (contactResponse.getMessage() != null) {
            		showAlert("Alert", getString(R.string.webservice_down), false);
            	}
            	else if(contactResponse.getErrorMessage() != null){
            		showAlert("Alert", contactResponse.getErrorMessage(), false);
            	}
            	else {
            		finishCartActivity();
            		Intent intent = new Intent(this, CartActivity.class);
            		startActivity(intent);
            	}
            }else{
            	Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }           
            break;

        case 1018:
        	AddToCart addToCart = (AddToCart) result.getBundle().getSerializable("RESULTCODEBEAN");
        	if (addToCart != null) {
            	String message = addToCart.getMessage();
            	String errorMessage = addToCart.getErrorMessage();
            	PreOrder preOrder = addToCart.getPreOrder();
            	if (message != null) {
            		showAlert("Alert", getString(R.string.webservice_down), false);
            	}else if(errorMessage != null){
            		showAlert("Alert", addToCart.getErrorMessage(), false);
            	}else if(preOrder != null){
            		String headerMessage = preOrder.getHeaderMessage();
            		String productName = preOrder.getTextMessage();
            		String redirectUrl = preOrder.getRedirectUrl();
            		
            		if(!isFinishing()){
            		    this.runOnUiThread(new ProductListConfirmDialogRunnable(this, productName, headerMessage, redirectUrl));
            		}        		
            	}else{
            		String cartId = addToCart.getCartId();
            		int cartCount = 0;
            		// Only the first cart id is stored; later replies keep the earlier id even if
            		// their cartId differs.
            		String previousCartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
                	if(previousCartId == null){
                		PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "cartId", cartId);
                	}
                	// Example: a stored count of 2 becomes 3 and is written back.
                	cartCount = PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount") + 1;
                    PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", cartCount);
                    finishCartActivity();
            		if(addToCart.getSuccessMessage() != null){
            			showAlert("Alert", addToCart.getSuccessMessage(), false);        			
            		}
            	}
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
        	// Asks Android to rebuild the options menu after every 1018 reply, whether it
        	// succeeded or not.
        	invalidateOptionsMenu();
            break;
		}
	}
	
	/**
	 * Sends the add/remove pre-order request for the current cart and user.
	 */
	final void submitPreorder() {
		// Login and cart values are read when the method is called, so the request uses whatever
		// is stored at that moment.
		String authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
        emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
        String cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		// The product id is read from AppState.productId; quantity is fixed at 1 and isWL
		// at false.
		String url = "https://www.store.example/mobile/tapi/CartApi/AddRemovePreorder?id=" + AppState.productId + "&cartId=" + cartId +"&emailAddress=" + Uri.encode(emailAddress) +"&qty=1&isWL=false&uidx=";
		// Header-style name/value pairs for ProductService, rebuilt on each call.
		List<NameValuePair> pairs = new LinkedList<NameValuePair>();
	    pairs.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        pairs.add(new BasicNameValuePair("Auth-Token",authToken));
        pairs.add(new BasicNameValuePair("UserId",userId));
		ProductService productService = new ProductService(this);
		productService.removePreOrder(url+"", pairs);
	}
	
	/**
	 * Re-sends the pre-order request when the returned result code is 1057.
	 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; requestCode and data are ignored, so any child activity
        // that returns 1057 triggers the request.
        if(resultCode == 1057){
            submitPreorder();
        }
    }
	
    /**
     * Built at field initialisation with this activity and attached to refineButton in onCreate.
     */
    View.OnClickListener refineClickListener = new RefineClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_product_list, null);
		initDrawerContent(R.layout.activity_product_list, view);
		Logger.logDebug(LOG_TAG, "onCreate");
	    
		productListView = (ListView)this.findViewById(R.id.productLV);
		refineButton = (Button)this.findViewById(R.id.refineBtn);
		resultCountView = (TextView)this.findViewById(R.id.productResultTV);
		refineButton.setOnClickListener(refineClickListener);
		emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		Intent intent = getIntent();
		if(intent != null)
		{
			// Left empty, so the list request carries no extra pairs.
			LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
			refineFlag = intent.getBooleanExtra("refineFlag", false);
			// Refine path: the URL comes ready from the caller, and only the display name is
			// derived here, from the keyword for searches or from categoryName otherwise.
			if (refineFlag) {
				refineUrl = intent.getStringExtra("refineUrl");
				searchFlag = intent.getBooleanExtra("searchFlag", false);
				if (searchFlag) {
					keyword = intent.getStringExtra("keyword");
					categoryName = keyword;
				} else {
					mainCategoryId = intent.getStringExtra("mainCategoryId=");
					categoryId = intent.getStringExtra("&categoryId=");
					subCategoryId = intent.getStringExtra("&subCategoryId=");
					categoryName = intent.getStringExtra("categoryName");
				}
			} else {
				// Outside refine mode, the productListFlag extra chooses between keyword search
				// and category browsing.
				searchFlag = intent.getBooleanExtra("productListFlag",false);
				String userApproved = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userApproved");
				// A missing approval value is sent as the literal text "false" in the query.
				if(userApproved == null){
					userApproved = "false";
				}
				if(searchFlag){
					keyword = intent.getStringExtra("keyword");
					categoryName = keyword;
					refineUrl = "https://www.store.example/mobile/api/catalogapi/SecuSearch/?keyword=" + Uri.encode(keyword) + "&searchType=Global&orderby=Relevance&isUserGenericApproved="+userApproved+"&pageIndex=";
				}
				else{
					mainCategoryId = intent.getStringExtra("mainCategoryId=");
					categoryId = intent.getStringExtra("&categoryId=");
					subCategoryId = intent.getStringExtra("&subCategoryId=");
					categoryName = intent.getStringExtra("categoryName");
					// An empty but non-null subCategoryId adds searchType=Direct; a null or
					// non-empty id gets the URL without it.
					if(subCategoryId != null && subCategoryId.length()==0){
						refineUrl = "https://www.store.example/mobile/api/catalogapi/SecuProducts?" + 
								"mainCategoryId=" + mainCategoryId + 
								"&categoryId=" + categoryId +
								"&subCategoryId=" + subCategoryId + "&orderby=Relevance&isUserGenericApproved="+userApproved+"&searchType=Direct&pageIndex=";
					}
					else{
						refineUrl = "https://www.store.example/mobile/api/catalogapi/SecuProducts?" + 
								"mainCategoryId=" + mainCategoryId + 
								"&categoryId=" + categoryId +
								"&subCategoryId=" + subCategoryId + "&orderby=Relevance&isUserGenericApproved="+userApproved+"&pageIndex=";
					
					}
				}
			}
			ProductListService productListService = new ProductListService(this);
			// String concatenation appends page 1, so "...pageIndex=" + 1 becomes
			// "...pageIndex=1".
			productListService.getProductList(refineUrl + 1, pairs);
		}else{
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When AppState.clearNotifyMe is set, every product in the kept list loses its notify-me
		// flag before the adapter redraws; the flag itself is not reset here.
		if (AppState.clearNotifyMe && productList != null && productList.getProductData() != null) {
			List<Product> productDatas = productList.getProductData();
			for (Product data : productDatas) {
				data.setNotifyMe(false);
			}
		}
		// Null until the first successful 1006 reply builds the adapter.
		if (productListAdapter != null) {
			productListAdapter.notifyDataSetChanged();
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
