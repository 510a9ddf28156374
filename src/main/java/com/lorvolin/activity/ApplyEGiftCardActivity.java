/*
 * Lists the gift cards on the current cart and removes them through one ApplyRemoveGiftCard
 * endpoint whose action query parameter selects the operation. onCreate reads cart and login
 * values from preferences and the credit and grand total from the intent, then at once requests
 * the card list with action showgiftcards under result code 1069. applyGiftCard sends a removegift
 * request under result code 1070. Both responses pass through handleGiftCardResult, which shows
 * alerts, rebuilds the list and records the latest redeemed total, which onBackPressed returns to
 * the caller under result code 1070.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.GiftCardAdapter;
import com.lorvolin.model.ApplyGiftCard;
import com.lorvolin.model.ApplyRemoveGiftCard;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * This activity is used to apply an existing gift card to an order.
 */
public class ApplyEGiftCardActivity extends BaseActivity {

	/**
	 * Prefix plus the simple class name, passed as the tag to Logger.
	 */
	public static final String logTag = "com.lorvolin.Lorvolin:" + ApplyEGiftCardActivity.class.getSimpleName();
	private Button applyButton, termsButton;
	private LinearLayout titleLayout;
	private ListView giftCardListView;
	EditText giftCardNumberEdit;
	/**
	 * Filled in onCreate from cart and login preferences, then reused in every request URL this
	 * activity builds.
	 */
	String cartId, emailAddress, authToken, requestUrl, userId;
	List<NameValuePair> requestHeaders;
	/**
	 * Starts at "0" and is overwritten by every response object in handleGiftCardResult, error
	 * responses included; returned to the caller on back press.
	 */
	private String totalRedeemedAmount = "0";
	/**
	 * Both default to "0" and stay that way when the intent has no extras; they go into every
	 * request URL.
	 */
	String actualStoreCreditApplied = "0";
	String grandTotal = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rowView = getLayoutInflater().inflate(R.layout.activity_apply_egift_card,
				null);
		initDrawerContent(R.layout.activity_apply_egift_card, rowView);
		Logger.logDebug(logTag, "onCreate");
		
		cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		// Falls back to the token kept in AppState when login preferences hold none.
		if (authToken == null) {
			authToken = AppState.authToken;
		}
		
		giftCardNumberEdit = (EditText) findViewById(R.id.giftCardNumET);
		giftCardNumberEdit.setOnEditorActionListener(editorActionListener);
		applyButton = (Button) findViewById(R.id.applyBtn);
		termsButton = (Button) findViewById(R.id.giftCardTermsBtn);
		titleLayout = (LinearLayout) findViewById(R.id.titleLL);
		giftCardListView = (ListView) findViewById(R.id.giftCardLV);
		
		applyButton.setOnClickListener(applyClickListener);
		termsButton.setOnClickListener(termsClickListener);
		Intent intent = getIntent();
		// Extras are read only when the intent carries any; grandTotal is then normalized with
		// InputValidator.formatPrice before it is placed in URLs.
		if (intent.getExtras() != null) {
			actualStoreCreditApplied = intent.getStringExtra("actualStoreCreditApplied=");
			grandTotal = intent.getStringExtra("grandTotal");
			grandTotal = InputValidator.formatPrice(grandTotal);
		}
		
		// This first list carries UserId as well; applyGiftCard rebuilds the list with only the
		// first two headers.
		requestHeaders = new LinkedList<NameValuePair>();
		requestHeaders.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		requestHeaders.add(new BasicNameValuePair("Auth-Token", authToken));
		requestHeaders.add(new BasicNameValuePair("UserId", userId));
		// gcNum is "0" for the listing call, and the email is encoded with Uri.encode so
		// characters such as "+" or "@" keep the query intact.
		requestUrl = "https://www.shop.example/mobile/tapi/accountapi/ApplyRemoveGiftCard?cartId=" + cartId 
				+ "&emailAddress=" + Uri.encode(emailAddress) + "&gcNum=" + "0" + "&action=showgiftcards"
				+ "&adjustGrandTotal=" + grandTotal + "&actualStoreCreditApplied=" + actualStoreCreditApplied;
		GiftCardService cartService = new GiftCardService(this);
		cartService.showGiftCard(requestUrl, requestHeaders, 1069);
	}
	
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		if (isFinishing()) {
			return;
		}

		int resultCode =  result.getResultCode();
		switch (resultCode) {
			case 1069:
				handleGiftCardResult(result, 1069);
			break;
			
			case 1070:
				handleGiftCardResult(result, 1070);
			break;
		}
	}
	
	/**
	 * This method handles the response from services which are related to gift card.
	 * @param result operation result.
	 * @param resultCode integer value for success code.
	 */
	private void handleGiftCardResult(OperationalResult result, int resultCode) {
		
		// Service response read from the bundle under the key RESULTCODEBEAN.
		ApplyRemoveGiftCard applyRemoveGiftCard = (ApplyRemoveGiftCard) result.getBundle().getSerializable("RESULTCODEBEAN");
		if (applyRemoveGiftCard != null) {
			totalRedeemedAmount = applyRemoveGiftCard.getTotalRedeemedAmt();
			String errorMessage = applyRemoveGiftCard.getMessage();
			String cardExistError = applyRemoveGiftCard.getErrorMessage();
			String successMessage = applyRemoveGiftCard.getSuccessMessage();
			// Checks run in order: a service failure alerts with the flag true; a card error
			// alerts only for 1070; a success message alerts only for 1070, so the initial list
			// load stays silent. A response with none of the three changes nothing on screen.
			if (errorMessage != null) {
				showAlert("Alert", getString(R.string.webservice_down), true);
			} else if (cardExistError != null && resultCode == 1070) {
				showAlert("Alert", cardExistError, false);
			} else if (successMessage != null) {
				if (resultCode == 1070) {
					showAlert("Alert", successMessage, false);
				}
				// The entry field is cleared only on a success message, so after an error the
				// typed number stays for correction.
				giftCardNumberEdit.setText("");
				List<ApplyGiftCard> giftCardList = applyRemoveGiftCard.getGiftCardList();
				// A missing or empty list hides the title and clears the adapter, so the last
				// removed card disappears from view.
				if (giftCardList != null && giftCardList.size() > 0) {
					titleLayout.setVisibility(View.VISIBLE);
					GiftCardAdapter adapter = new GiftCardAdapter(this,
							giftCardList.size(), giftCardList);
					giftCardListView.setAdapter(adapter);
				} else {
					titleLayout.setVisibility(View.GONE);
					giftCardListView.setAdapter(null);
				}
			}
		} else {
			Toast.makeText(this, R.string.no_data_exist,
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Sends the remove gift card request for the given gift card.
	 * @param giftResultType gift card number sent as gcNum.
	 */
	public final void applyGiftCard(String giftResultType) {
		
		// Headers are rebuilt for each removal request, replacing the list built in onCreate.
		requestHeaders = new LinkedList<NameValuePair>();
		requestHeaders.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		requestHeaders.add(new BasicNameValuePair("Auth-Token", authToken));
		// gcNum carries the given card number and action is removegift; the cart, totals and
		// credit are the values read in onCreate.
		requestUrl = "https://www.shop.example/mobile/tapi/accountapi/ApplyRemoveGiftCard?cartId=" + cartId 
				+ "&emailAddress=" + Uri.encode(emailAddress) + "&gcNum=" + giftResultType + "&action=removegift"
				+ "&adjustGrandTotal=" + grandTotal + "&actualStoreCreditApplied=" + actualStoreCreditApplied;
		GiftCardService cartService = new GiftCardService(this);
		cartService.showGiftCard(requestUrl, requestHeaders, 1070);
	}

	TextView.OnEditorActionListener editorActionListener = new ApplyEGiftCardEditorListener(this);

	View.OnClickListener applyClickListener = new ApplyGiftCardClickListener(this);

	View.OnClickListener termsClickListener = new ApplyGiftCardTermsClickListener(this);

	@Override
	public void onBackPressed() {

		// Returns the most recent redeemed total under result code 1070 before the activity
		// closes.
		Intent resultIntent = new Intent();
		resultIntent.putExtra("totalRedeemAmount", totalRedeemedAmount);
		setResult(1070, resultIntent);
		finish();
		super.onBackPressed();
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
