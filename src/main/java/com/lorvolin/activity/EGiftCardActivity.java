/*
 * Lists the signed-in user's e-gift cards and offers a button to create one. onCreate reads the
 * email, auth token and user id from login preferences and sends them to GiftCardService, as
 * headers and an encoded email query; onSuccess handles result 1063. A service-down message raises
 * an alert, an error message replaces the title row with the error text, and otherwise the card
 * list fills the list view with a click listener bound to that same list.
 */
package com.lorvolin.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.GiftCardAdapter2;
import com.lorvolin.model.EGiftCard;
import com.lorvolin.model.UserGiftCard;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The user's E-Gift cards can be viewed using this.
 */
public class EGiftCardActivity extends BaseActivity {
	
	public static final String TAG16 = "com.lorvolin.Lorvolin:" + EGiftCardActivity.class.getSimpleName();
	private ListView giftCardListView;
	private TextView messageText;
	private Button createButton;
	private LinearLayout titleLayout;
	private String email;
	private String authToken;
	private String userId;
	private String giftCardsUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_egift_card, getLayoutInflater().inflate(R.layout.activity_egift_card, null));
		Logger.logDebug(TAG16, "onCreate");
		giftCardListView = (ListView)findViewById(R.id.giftCardLV);
		messageText = (TextView)findViewById(R.id.cardMessageTV);
		createButton = (Button)findViewById(R.id.createGiftCardBtn);
		titleLayout = (LinearLayout)findViewById(R.id.titleLL);
		// createClickListener is a field initialized when the instance is constructed, before
		// onCreate runs, so it is already set here.
		createButton.setOnClickListener(createClickListener);
		
		email = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		
		
		// Authorization is a fixed value; Auth-Token and UserId carry the values just read from
		// login preferences.
		List<NameValuePair> header = new LinkedList<NameValuePair>();
		header.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		header.add(new BasicNameValuePair("Auth-Token", authToken));
		header.add(new BasicNameValuePair("UserId", userId));
		// Uri.encode escapes characters such as @ and + so the email survives as one query value.
		giftCardsUrl = "https://www.store.example/mobile/tapi/accountapi/GetUsersGiftCards?emailAddress=" + Uri.encode(email);
		
		GiftCardService cardService = new GiftCardService(this);
		cardService.getEGiftCard(giftCardsUrl, header);

	}

	/**
	 * Built at construction time from this activity.
	 */
	View.OnClickListener createClickListener = new EGiftCardCreateClickListener(this);

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (isFinishing()) {
			return;
		}

		switch (operationalResult.getResultCode()) {
	    case 1063:
	    	EGiftCard card = (EGiftCard) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
    		if (card != null) {
    			// A non-null message shows the generic service-down alert regardless of its text;
    			// an error message is checked only after that.
    			if (card.getMessage() != null) {
    				showAlert("Alert", getString(R.string.webservice_down), false);
    			} else if (card.getErrorMessage() != null) {
    				messageText.setText(card.getErrorMessage());
    				messageText.setVisibility(View.VISIBLE);
    				titleLayout.setVisibility(View.GONE);
    			} else {
    				// The title row is shown before the list check, so it stays visible even when
    				// the card list is null and the list view stays empty.
    				titleLayout.setVisibility(View.VISIBLE);
    				List<UserGiftCard> giftCardList = card.getGiftCardList();
    				if (giftCardList != null){
    					GiftCardAdapter2 adapter = new GiftCardAdapter2(this, giftCardList.size(), giftCardList);
    					giftCardListView.setAdapter(adapter);
    					// The item listener gets the same list object the adapter shows, so a
    					// clicked position refers to the card displayed there.
    					giftCardListView.setOnItemClickListener(new EGiftCardItemClickListener(this, giftCardList));
    				}
    			}
    		} else {
    			// A null response bean is reported with a long toast.
    			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    		}
	    	break;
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
