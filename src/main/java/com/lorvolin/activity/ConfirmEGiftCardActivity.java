/*
 * Shows an e-gift card summary built from intent extras and submits the card toward the cart. A
 * GiftCardConfirmClickListener is attached to the preview button. A 1066 AddToCart reply either
 * alerts, saves the GCPreOrder and opens a preorder dialog, or stores the cart id and opens
 * CartActivity. When an activity result of 1057 comes back, submitPreorder posts the saved
 * gcPreOrder as JSON with the login headers, and a 1057 ContactResponse reply leads to
 * CartActivity. cartId and emailId are read from preferences in onCreate and refreshed later in
 * the flow.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.GCPreOrder;
import com.lorvolin.model.PreOrder;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConfirmEGiftCardActivity extends BaseActivity {
	private TextView giftTextView;
	private TextView messageTextView;
	private Button previewButton;
	String emailId;
	/**
	 * These fields are package-private, so classes in the same package can read the gift card
	 * values.
	 */
	String giftAmount;
	String giftCardId;
	String recipientEmail;
	String giftMessage;
	GCPreOrder gcPreOrder;
	String cartId;
	String addGiftCardUrl;
	String senderName = "";
	
	// Build a TAG based on class information for LogCat logs
	
	public static final String TAG7 = "com.lorvolin.Lorvolin:" + ConfirmEGiftCardActivity.class
	        .getSimpleName();
	
	/**
	 * Filled in onCreate. Screen visits are reported through EasyTracker in onStart and onStop.
	 */
	com.google.android.apps.analytics.GoogleAnalyticsTracker analyticsTracker = null;	

	View.OnClickListener previewClickListener = new GiftCardConfirmClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_confirm_egift_card, getLayoutInflater().inflate(R.layout.activity_confirm_egift_card, null));
		Logger.logDebug(TAG7, "onCreate");
		analyticsTracker = getAnalyticsTracker();
		giftTextView = (TextView) findViewById(R.id.giftTV);
		messageTextView = (TextView) findViewById(R.id.messageValTV);
		previewButton = (Button) findViewById(R.id.previewBtn);
		previewButton.setOnClickListener(previewClickListener);
		cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(),
		        "cartId");
		emailId = PreferenceStore.getString(PreferenceStore
		        .getLoginPreferences(), "emailId");
		// Receiving the intent value
		Intent intent = getIntent();
		// Extras are read only when the intent carries a bundle. Otherwise the views keep their
		// layout text and the gift fields stay null.
		if (intent.getExtras() != null) {
			giftAmount = intent.getStringExtra("eGiftCardAmount");
			giftCardId = intent.getStringExtra("eGiftCardId");
			senderName = intent.getStringExtra("senderName");
			recipientEmail = intent.getStringExtra("emailId");
			giftMessage = intent.getStringExtra("eGiftMessage");
			// The amount is shown with a "$" prefix after InputValidator.formatPrice.
			giftTextView.setText("$"
			        + InputValidator.formatPrice(giftAmount));
			messageTextView.setText(giftMessage);
		}
	}
	
	/**
	 * Uses giftCardId from the intent and the cartId field, which holds either the preference
	 * value from onCreate or the id from a 1066 reply.
	 */
	final void submitPreorder() {
		String authToken = PreferenceStore.getString(PreferenceStore
		        .getLoginPreferences(), "authtoken");
		String userId = PreferenceStore.getString(
		        PreferenceStore.getLoginPreferences(), "userId");
		emailId = PreferenceStore.getString(PreferenceStore
		        .getLoginPreferences(), "emailId");

		String giftCardUrl = "https://www.store.example/mobile/tapi/CartApi/AddRemovePreordergc?id="
		        + giftCardId + "&cartId=" + cartId
		        + "&emailAddress=" + Uri.encode(emailId) + "&qty=1&isWL=false&uidx=";
		Gson gson = new Gson();
		// gcPreOrder is assigned only in the preorder branch of the 1066 reply. If it was never
		// set, Gson renders it as the text "null".
		String jsonRequest = gson.toJson(gcPreOrder);
		List<NameValuePair> paramsHeader = new LinkedList<NameValuePair>();
		paramsHeader.add(new BasicNameValuePair(
		        "Authorization",
		        "ApiAuth"));
		paramsHeader.add(new BasicNameValuePair("Auth-Token",
		        authToken));
		paramsHeader.add(new BasicNameValuePair("UserId",
		        userId));
		// The JSON string goes into the same list as the headers, under the name jsonRequest.
		paramsHeader.add(new BasicNameValuePair("jsonRequest", jsonRequest));
		Logger.logError(TAG7, jsonRequest);
		GiftCardService loginService = new GiftCardService(this);
		loginService.removeGiftCardPreOrder("" + giftCardUrl,
		        paramsHeader);
	}
	
	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (!isFinishing()) {
			switch (operationalResult.getResultCode()) {
			case 1066:
				AddToCart addToCart = (AddToCart) operationalResult.getBundle()
				        .getSerializable("RESULTCODEBEAN");
				if (addToCart != null) {
					String message = addToCart.getMessage();
					PreOrder preOrder = addToCart.getPreOrder();
					// Precedence is message, then preorder, then a plain add that leads straight
					// to the cart.
					if (message != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else if (preOrder != null) {
						// Kept for submitPreorder, which runs once the preorder dialog flow
						// reports result 1057.
						gcPreOrder = addToCart.getGcPreOrder();
						// preOrder
						String headerMessage = preOrder.getHeaderMessage();
						String textMessage = preOrder.getTextMessage();
						String url = preOrder.getRedirectUrl();
						if (!isFinishing()) {
							runOnUiThread(new GiftCardConfirmDialogRunnable(this,
									textMessage, headerMessage, url));
						}
					} else {
						// The field always takes the reply's id. The stored preference keeps the
						// first id and is written only when empty.
						cartId = addToCart.getCartId();
						String CART_ID = PreferenceStore.getString(
						        PreferenceStore.getCartPreferences(),
						        "cartId");
						if (CART_ID == null) {
							// Saving the cart id
							PreferenceStore.saveString(PreferenceStore
							        .getCartPreferences(), "cartId",
							        cartId);
						}

						// Move to cart activity
						finishCartActivity();
						Intent cartIntent = new Intent(this, CartActivity.class);
						startActivity(cartIntent);
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
					        Toast.LENGTH_LONG).show();
				}
				break;
			// A 1057 reply is the response to submitPreorder. A clean reply ends the current cart
			// screen and opens a fresh CartActivity.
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, so any child screen returning 1057 triggers the
		// preorder submission.
		if (resultCode == 1057) {
			submitPreorder();
		}
	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  // EasyTracker start and stop are paired with onStart and onStop.
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
