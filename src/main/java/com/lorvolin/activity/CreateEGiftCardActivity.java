/*
 * Shows a form for creating or editing an eGift card. onCreate requests the gift card product
 * lookup. When that response arrives, onSuccess fills the product spinner and, if the launching
 * intent has any extras, requests the details of an existing card. The edit response fills the
 * form, selects the card's product and relabels the preview button as save. A cart update response
 * returns to the cart screen on success, and clicks, product selection and message length counting
 * are handled by listener classes built with this activity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.AccountTypeAdapter;
import com.lorvolin.model.AccountTypes;
import com.lorvolin.model.EGiftCardLookUp;
import com.lorvolin.model.EditGiftCard;
import com.lorvolin.model.GiftCard;
import com.lorvolin.model.UpdateCart;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Activity to create or edit an eGift card, with
 * <ul>
 * <li>Gift card product</li>
 * <li>Recipient email id</li>
 * <li>Sender name</li>
 * <li>Message</li>
 * </ul>
 */
public class CreateEGiftCardActivity extends BaseActivity {

    /**
     * Log tag made from the app prefix and the class's simple name.
     */
    public static final String TAG11 = "com.lorvolin.Lorvolin:" + CreateEGiftCardActivity.class.getSimpleName();

    /***********
     * Declaring Views
     ******************/
    private Spinner egiftSpinner;
    EditText recipientEmailEditText, recipientNameEditText, messageEditText;
    TextView limitTextView;
    private Button termsButton;
    Button previewButton;
    /**
     * eGiftCardId and uniqueCartIdx start as "0" and are replaced from intent extras only after a
     * non-empty product lookup; cartId is read from the cart preferences in onCreate.
     */
    String lookupUrl, eGiftCardId = "0", amountValue, amountKey, cartId, uniqueCartIdx = "0";

    /**
     * Set from the lookup response; showGiftCardDetails walks this list, and the edit request that
     * leads there is sent only after the list was found non-empty.
     */
    private List<AccountTypes> giftCardProducts;
    List<NameValuePair> requestParams;

    /**
     * Fills the form with the details of the gift card being edited
     */
    private void showGiftCardDetails(OperationalResult result) {
        EditGiftCard bean = (EditGiftCard) result.getBundle().getSerializable("RESULTCODEBEAN");

        if (bean != null) {
            String message = bean.getMessage();
            String successMessage = bean.getSuccessMessage();
            String errorMessage = bean.getErrorMessage();
            // Checked in order: a service failure, then a server error shown with the finish flag
            // set, then the success message; a bean with none of these leaves the form unchanged.
            if (message != null) {
                showAlert("Alert", getString(R.string.webservice_down), false);
            } else if (errorMessage != null) {
                showAlert("Alert", errorMessage, true);
            } else if (successMessage != null) {

                GiftCard card = bean.getGiftCard();
                if (card != null) {
                    recipientEmailEditText.setText(card.getRecepientEmail());
                    recipientNameEditText.setText(card.getSenderName());
                    messageEditText.setText(card.getCardMessage());
                    previewButton.setText(getString(R.string.save));
                    // The loop does not stop at the first match, so when several product keys
                    // equal the card's product id ignoring case, the last one is selected; keys
                    // "A" and "a" with product id "a" select position 1.
                    for (int i = 0; i < giftCardProducts.size(); i++) {
                        if (giftCardProducts.get(i).getKey().equalsIgnoreCase(card.getProductId())) {
                            egiftSpinner.setSelection(i);
                        }
                    }
                }

            }
        } else {
            // A missing bean is reported with a toast rather than an alert.
            Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Result from the web service
     * Success : Response from the web service goes to this callback method.
     * The result code tells which web service the response belongs to.
     */
    @Override
    public final void onSuccess(OperationalResult result) {
        // Base handling always runs first; responses are ignored once the activity is finishing.
        super.onSuccess(result);
        if (!isFinishing()) {
            switch (result.getResultCode()) {
                case 1065: //To get the items available

                    EGiftCardLookUp eGiftCardLookUp = (EGiftCardLookUp) result.getBundle().getSerializable("RESULTCODEBEAN");
                    if (eGiftCardLookUp != null) {
                        if (eGiftCardLookUp.getMessage() != null) {
                            showAlert("Alert", getString(R.string.webservice_down), false);
                        } else {
                            // A null or empty product list leaves the spinner empty and sends no
                            // edit request.
                            giftCardProducts = eGiftCardLookUp.geteGiftCardProductList();
                            if (giftCardProducts != null && giftCardProducts.size() > 0) {
                                // The adapter is given both the item count and the list it
                                // renders.
                                AccountTypeAdapter amountSpinAdapter = new AccountTypeAdapter(CreateEGiftCardActivity.this, giftCardProducts.size(), giftCardProducts);
                                amountSpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                egiftSpinner.setAdapter(amountSpinAdapter);
                                // The selection listener is attached only after the adapter is
                                // set, so an empty lookup leaves the spinner without one.
                                egiftSpinner.setOnItemSelectedListener(new EGiftAmountSelectedListener(this));
                                Intent intentExtra = getIntent();
                                // Any extras at all switch the screen to edit mode; getStringExtra
                                // returns null for a missing key, so both defaults are overwritten
                                // even when their extras are absent.
                                if (intentExtra.getExtras() != null) {
                                    eGiftCardId = intentExtra.getStringExtra("eGiftCardId");
                                    uniqueCartIdx = intentExtra.getStringExtra("uniqueCartIdx");
                                    lookupUrl = "https://www.store.example/mobile/api/productapi/EditGiftCard?cagcidx=" + eGiftCardId;

                                    // Reuses the parameter list created in onCreate; the response
                                    // returns under code 1067 and reaches showGiftCardDetails.
                                    new GiftCardService(CreateEGiftCardActivity.this).editGiftCard(lookupUrl, requestParams);

                                }
                            }
                        }
                    } else {
                        Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1067:  //To display the selected gift card details in edit gift card
                    showGiftCardDetails(result);
                    break;
                case 1068: //To update cart after editing the gift card
                    UpdateCart updateCart = (UpdateCart) result.getBundle().getSerializable("RESULTCODEBEAN");
                    if (updateCart != null) {
                        if (updateCart.getMessage() != null) {
                            // Unlike the lookup case, a service failure here passes true as the
                            // alert's finish flag.
                            showAlert("Alert", getString(R.string.webservice_down), true);
                        } else {
                            if (updateCart.getSuccessMessage() != null) {
                                // On success the existing cart screen is finished before a new
                                // cart screen is started; a response without a success message, or
                                // a missing bean, shows the same toast.
                                finishCartActivity();
                                startActivity(new Intent(this, CartActivity.class));
                            } else {
                                Toast.makeText(this, R.string.update_egift_message, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else Toast.makeText(this, R.string.update_egift_message, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Listener called when gift card terms button is clicked
     **/
    View.OnClickListener termsClickListener = new TermsClickListener(this);
    /**
     * Listener method called when Preview gift card button is clicked
     **/
    View.OnClickListener previewClickListener = new EGiftSubmitClickListener(this);

    /**
     * Watcher which displays number of characters in text
     */
    TextWatcher messageWatcher = new CharCountWatcher(this);


    /**
     * Called when the activity is first created. 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawerContent(R.layout.activity_create_egift_card, getLayoutInflater().inflate(R.layout.activity_create_egift_card, null));
        Logger.logDebug(TAG11, "onCreate");
        // Read once when the screen is created, from the cart preferences.
        cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
        egiftSpinner = (Spinner) findViewById(R.id.egiftSpinner);
        recipientEmailEditText = (EditText) findViewById(R.id.emailET);
        recipientNameEditText = (EditText) findViewById(R.id.nameET);
        messageEditText = (EditText) findViewById(R.id.egiftMsgET);
        limitTextView = (TextView) findViewById(R.id.limitTV);
        termsButton = (Button) findViewById(R.id.giftCardTermsBtn);
        previewButton = (Button) findViewById(R.id.previewBtn);

        previewButton.setOnClickListener(previewClickListener);
        termsButton.setOnClickListener(termsClickListener);
        messageEditText.addTextChangedListener(messageWatcher);
        // The request list must exist before the lookup response arrives, because the edit request
        // in onSuccess sends the same list.
        requestParams = new LinkedList<NameValuePair>();
        lookupUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=egift";
        new GiftCardService(this).getEGiftCardLookupData(lookupUrl, requestParams);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics activity tracking is started in onStart and stopped in onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }


}
