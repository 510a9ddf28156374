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
import com.lorvolin.adapter.PromotionProductAdapter;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.BannerCategory;
import com.lorvolin.model.BannerProduct;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.PreOrder;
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
 * This activity displays the list of products of a promotion banner category
 * passed in the intent.
 */
public class PromotionProductActivity extends BaseActivity {
    public static final String TAG23 = "com.lorvolin.Lorvolin:" + PromotionProductActivity.class.getSimpleName();

    private ListView productListView;
    private TextView bannerProductText;
    private String categoryName;
    private BannerCategory category;
    private PromotionProductAdapter productAdapter;
    private Button refineButton;

    List<BannerProduct> products;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSuccess(OperationalResult res) {
        super.onSuccess(res);

        // The response can arrive after the screen has begun finishing, so nothing is shown or
        // started from a closing activity.
        if (isFinishing()) return;

        switch (res.getResultCode()) {
        // Precedence for the add-to-cart result: a non-null message shows only the generic
        // service-down alert, then a preorder shows a confirm dialog, and only otherwise does the
        // add count as a success.
        case 1018: { // add to cart
            AddToCart addToCart = (AddToCart) res.getBundle().getSerializable("RESULTCODEBEAN");

            if (addToCart != null) {
                String message = addToCart.getMessage();
                PreOrder preOrder = addToCart.getPreOrder();
                if (message != null) {
                    showAlert("Alert", getString(R.string.webservice_down), false);
                } else if (preOrder != null) { // Checking preorder message
                    String headerMessage = preOrder.getHeaderMessage();
                    String textMessage = preOrder.getTextMessage();
                    String redirectUrl = preOrder.getRedirectUrl();
                    // Checked again just before posting the preorder dialog to the UI thread.
                    if (!isFinishing()) {
                        runOnUiThread(new PromotionProductConfirmRunnable(this, textMessage, headerMessage, redirectUrl));
                    }
                } else {
                    String cartId = addToCart.getCartId();
                    String cartId1 = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
                    // Only the first cart id is ever stored; a stored id is kept even if this
                    // response carries a different one.
                    if  (cartId1 == null) {
                        // Save the cartId.
                        PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "cartId", cartId);
                    }
                    // The stored cart count goes up by exactly one per successful response,
                    // whatever was added.
                    int cartCount = PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount");
                    cartCount++;
                    PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", cartCount);
                    // The cart activity is finished before the success alert so a later visit
                    // builds the cart afresh.
                    finishCartActivity();
                    String msg = addToCart.getSuccessMessage();
                    showAlert("Alert", msg, false);
                }
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
            // Runs for every 1018 outcome, including an empty result, so the options menu is
            // rebuilt from the current stored state.
            invalidateOptionsMenu();
            break;
        }
        case 1057: { // sign in
            ContactResponse contactResponseBean = (ContactResponse) res.getBundle().getSerializable("RESULTCODEBEAN");
            if (contactResponseBean != null) {
                // Checking error, exceptioin and invalid json format
                if (contactResponseBean.getMessage() != null) {
                    showAlert("Alert", getString(R.string.webservice_down), false);
                } else if (contactResponseBean.getErrorMessage() != null) {
                    showAlert("Alert", contactResponseBean.getErrorMessage(),
                            false);
                } else {
                    // After sign-in, any open cart activity is finished and a fresh CartActivity
                    // is started on top.
                    finishCartActivity();
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
            break;
        }

        default:
            break;
        }
    }

    /**
     * Sends the preorder cart request for AppState.productId with quantity fixed at 1,
     * using the stored login and cart values. The email is percent-encoded and other values are
     * concatenated into the query string as they are, so a missing stored value appears as the text null.
     */
    final void submitPreorder() {
        String emailId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
        String token = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
        String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
        String cartid = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
        String url = "https://api.shop.example/mobile/tapi/CartApi/AddRemovePreorder?id=" + AppState.productId
                + "&cartId=" + cartid + "&emailAddress="
                + Uri.encode(emailId) + "&qty=1&isWL=false&uidx=";

        ProductService productService;
        productService = new ProductService(this);
        // Auth values go to ProductService as name/value pairs, not in the URL.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        params.add(new BasicNameValuePair("Auth-Token", token));
        params.add(new BasicNameValuePair("UserId", userId));

        productService.removePreOrder("" + url, params);
    }

    /**
     * Override the activity result method for getting back data from the other
     * activities.
     *
     * @param requestCode
     *            The request code which calls the method.
     * @param resultCode
     *            The result code returned from the other class.
     * @param intent
     *            The intent having a bundle object for getting back data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches on resultCode, not requestCode; only 1057 is handled and every other result
        // is ignored.
        switch (resultCode) {
        case 1057: // signed in
            submitPreorder();
            break;
        }
    }

    /**
     * Override the onCreate method for initializing the list of products of the
     * category passed in the intent.
     *
     * @param savedInstanceState
     *            The {@link Bundle} object for getting back data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initDrawerContent(R.layout.activity_product_list, getLayoutInflater().inflate(
                R.layout.activity_product_list, null));
        Logger.logDebug(TAG23, "onCreate");

        productListView = (ListView) findViewById(R.id.productLV);
        bannerProductText = (TextView) findViewById(R.id.bannerProductTV);
        refineButton = (Button) findViewById(R.id.refineBtn);
        refineButton.setVisibility(View.GONE);

        Intent intent = getIntent();
        // When an intent is present it must carry "categoryObject"; that category's product list
        // sizes and fills the adapter.
        if (intent != null) {
            categoryName = intent.getStringExtra("categoryName");
            category = (BannerCategory) intent.getSerializableExtra("categoryObject");
            bannerProductText.setVisibility(View.VISIBLE);
            bannerProductText.setText(categoryName);
            products = category.getProductList();
            productAdapter = new PromotionProductAdapter(this, products.size(), products, this);
            productListView.setAdapter(productAdapter);
        } else {
            Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
        }

        // Implementing onItemClickListener
        productListView.setOnItemClickListener(new PromotionProductItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When AppState.clearNotifyMe is set, every product's notify-me flag is cleared on each
        // resume; the flag itself is not reset here.
        if (AppState.clearNotifyMe) {
            if (products != null) {
                for (BannerProduct p: products) {
                    p.setNotifyMe(false);
                }
            }
        }
        // The refresh runs on every resume so rows redraw with any changed product state.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Kept paired with the call in onStop over the visible lifetime.
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
}
