/*
 * Shows the results of a quick reorder search as one list in which a header row starts each sub
 * category and is followed by that category's products, and sends the checked products to the
 * cart. onCreate reads the login and cart values from preferences, sorts and groups the products
 * from the intent into reorderTypes, and hands that list to the adapter. buildAddToCartJson later
 * reads the same reorderTypes and stored values to build the request body. onSuccess handles
 * result code 1062: it stores the returned cart id and opens the cart, shows a preorder dialog, or
 * shows an error.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.QuickReorderAdapter;
import com.lorvolin.model.PreOrder;
import com.lorvolin.model.QuickReorderAddCart;
import com.lorvolin.model.QuickReorderAddCartRes;
import com.lorvolin.model.QuickReorderProduct;
import com.lorvolin.model.QuickReorderProducts;
import com.lorvolin.model.QuickReorderSearchResponse;
import com.lorvolin.model.QuickReorderType;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This activity displays the results of a quick reorder search passed in the
 * intent. The items are added to the list view grouped by sub category. The
 * add to cart button adds the selected items to the cart.
 */
public class QuickReorderResultsActivity extends BaseActivity {
    public static final String TAG25 = "com.lorvolin.Lorvolin:" + QuickReorderResultsActivity.class.getSimpleName();

    CheckBox selectAllCheckBox;
    ListView productListView;

    private Button addToCartButton;

    QuickReorderAdapter productAdapter;
    /**
     * Flat list of rows. Header rows carry only a name and no object, while product rows carry a
     * QuickReorderProducts object and a checked flag. It starts empty so that building the request
     * still works when the intent brought no results; onCreate replaces it.
     */
    List<QuickReorderType> reorderTypes = new ArrayList<QuickReorderType>();
    /**
     * These four values are read from preferences in onCreate and are null when nothing was
     * stored.
     */
    String authToken;
    String userId;
    String emailAddress;
    String cartId;

    /**
     * Builds the JSON request body for adding the checked products to the cart.
     */
    static String buildAddToCartJson(QuickReorderResultsActivity activity) {
        // Walks reorderTypes in display order and copies each checked product row into a new
        // QuickReorderProduct, skipping header rows. It then sets the cart id and serialises the
        // whole request with Gson. If nothing is checked, the product list in the JSON is empty.
        QuickReorderAddCart addCart = new QuickReorderAddCart();
        addCart.setEmailAddress(activity.emailAddress);
        List<QuickReorderProduct> selectedProducts = new ArrayList<QuickReorderProduct>();
        if (activity.reorderTypes.size() > 0) {
            for (QuickReorderType type : activity.reorderTypes) {
                QuickReorderProducts reorderProduct = (QuickReorderProducts) type.getObject();
                // header rows have no product
                if (reorderProduct != null && type.isChecked()) {
                    QuickReorderProduct product = new QuickReorderProduct();
                    product.setProductId(reorderProduct.getProductId());
                    // The quantity is whatever the product object holds at this point, and
                    // onCreate sets it to "0" when the list is built.
                    product.setProductQuantity(reorderProduct.getProductQuantity());
                    // Only checked rows reach this line, so the selected flag is always the text
                    // "true".
                    product.setIsProductSelected(String.valueOf(type.isChecked()));
                    selectedProducts.add(product);
                }
            }
        }
        addCart.setProductList(selectedProducts);
        // A missing cart id is sent as an empty string instead of null. Gson leaves null fields
        // out by default, so this keeps the cartId field in the JSON.
        if (activity.cartId != null) {
            addCart.setCartId(activity.cartId);
        } else {
            addCart.setCartId("");
        }
        String json = new Gson().toJson(addCart);
        Logger.logInfo(TAG25, json);
        return json;
    }

    /**
     * Override success method for getting success from the network call.
     *
     * @param res
     *            The operational result parameter.
     */
    @Override
    public final void onSuccess(OperationalResult res) {
        super.onSuccess(res);

        // Results that arrive while the activity is finishing are dropped, so no dialog or new
        // activity starts from a closing screen.
        if (isFinishing()) return;

        switch (res.getResultCode()) {
        case 1062: // add reordered products to cart
            QuickReorderAddCartRes addCartRes = (QuickReorderAddCartRes) res.getBundle().getSerializable(
                    "RESULTCODEBEAN");
            if (addCartRes != null) {
                String message = addCartRes.getMessage();
                String msg = addCartRes.getSuccessMessage();
                PreOrder preOrder = addCartRes.getPreOrder();
                // The checks run in a fixed order: a server message means failure, then a preorder
                // asks for confirmation, then a success message means the items were added. If all
                // three are null, nothing is shown, but the options menu is still refreshed below.
                if (message != null) {
                    showAlert("Alert", getString(R.string.webservice_down), false);
                } else if (preOrder != null) {
                    String headerMessage = preOrder.getHeaderMessage();
                    String textMessage = preOrder.getTextMessage();
                    String redirectUrl = preOrder.getRedirectUrl();
                    if (!isFinishing()) {
                        // The preorder dialog is posted to the UI thread with the text and header
                        // from the response.
                        runOnUiThread(new QuickReorderRemovePreorderRunnable(this, textMessage, headerMessage));
                    }
                } else if (msg != null) {
                    String cartId = addCartRes.getCartId();
                    // Overwrites the stored cart id with the one returned, even when a cart id was
                    // already stored. Then it closes any open cart screen and opens a new
                    // CartActivity.
                    PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "cartId", cartId);
                    finishCartActivity();
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
            // Runs for every 1062 result, including a null response, so the options menu is
            // rebuilt after each add-to-cart attempt.
            invalidateOptionsMenu();
            break;
        default:
            break;
        }
    }

    /**
     * Override the onCreate method for initializing the list of products from
     * the quick reorder search result passed in the intent.
     *
     * @param savedInstanceState
     *            The {@link Bundle} object for getting back data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.initDrawerContent(R.layout.activity_quick_reorder_results, getLayoutInflater().inflate(
                R.layout.activity_quick_reorder_results, null));

        Logger.logDebug(TAG25, "onCreate");

        selectAllCheckBox = (CheckBox) findViewById(R.id.allCB);
        productListView = (ListView) findViewById(R.id.productLV);
        addToCartButton = (Button) findViewById(R.id.addToCartBtn);

        authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
        userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
        emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
        cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");

        Intent intent = getIntent();
        // Without extras, reorderTypes stays empty and no adapter is set on the list.
        if (intent.getExtras() != null) {
            QuickReorderSearchResponse quickReorderSearchResponse = (QuickReorderSearchResponse) intent
                    .getSerializableExtra("quickReorderObject");
            if (quickReorderSearchResponse != null) {
                List<QuickReorderProducts> reorderProducts = quickReorderSearchResponse.getQuickReorderProductList();

                if (reorderProducts != null) {
                    // Sorting groups products with the same sub category next to each other, which
                    // the grouping loop below depends on. A single item needs no sort.
                    if (reorderProducts.size() > 1) {
                        // sort the quick reorder data based on sub category
                        Collections.sort(reorderProducts, new QuickReorderSubCategoryComparator(this));
                    }

                    // For sorted sub category ids A, A, B the loop builds [header A, A1, A2,
                    // header B, B1]. The first product and each change of id (compared ignoring
                    // case) add a header row first. A product with an empty sub category id leaves
                    // the marker empty, so the product after it starts a new header again.
                    reorderTypes = new ArrayList<QuickReorderType>();
                    /*
                     * group the sorted products by sub category Id, adding a
                     * header item before each group
                     */
                    String subCategoryId = "";
                    for (QuickReorderProducts product : reorderProducts) {
                        if (subCategoryId.equalsIgnoreCase("")) {
                            QuickReorderType categoryType = new QuickReorderType();
                            categoryType.setName(product.getSubCategoryName());
                            reorderTypes.add(categoryType);
                            subCategoryId = product.getSubCategoryId();
                            QuickReorderType quickReorderType = new QuickReorderType();
                            // set quantity hardcoded to 0
                            product.setProductQuantity("0");
                            quickReorderType.setObject(product);
                            reorderTypes.add(quickReorderType);
                        } else if (subCategoryId.equalsIgnoreCase(product.getSubCategoryId())) {
                            QuickReorderType quickReorderType = new QuickReorderType();
                            // set quantity hardcoded to 0
                            product.setProductQuantity("0");
                            quickReorderType.setObject(product);
                            reorderTypes.add(quickReorderType);
                        } else {
                            QuickReorderType categoryType = new QuickReorderType();
                            categoryType.setName(product.getSubCategoryName());
                            reorderTypes.add(categoryType);
                            subCategoryId = product.getSubCategoryId();
                            QuickReorderType quickReorderType = new QuickReorderType();
                            // set quantity hardcoded to 0
                            product.setProductQuantity("0");
                            quickReorderType.setObject(product);
                            reorderTypes.add(quickReorderType);
                        }
                    }
                    // The adapter receives the row count and the same list instance that
                    // buildAddToCartJson later reads, so checks made through the list are seen
                    // when the request is built.
                    productAdapter = new QuickReorderAdapter(this, reorderTypes.size(), reorderTypes);
                    productListView.setAdapter(productAdapter);
                }
            }
        }

        // checking for select all check box events
        selectAllCheckBox.setOnClickListener(new QuickReorderSelectAllListener(this));

        // on Add to cart button click listener
        addToCartButton.setOnClickListener(new QuickReorderAddToCartListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics tracking starts here and is paired with the activityStop call in onStop.
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
}
