/*
 * Loads the details of one e-gift card when the screen is created and fills the screen when the
 * reply arrives. onCreate binds the views, reads the e-mail, auth token and user id from the login
 * preferences, and takes the card id from the launching intent. It then builds the request URL and
 * name/value pairs and passes them to GiftCardService. The reply comes back through onSuccess with
 * code 1064 and a serialized EGiftCardDetail under "RESULTCODEBEAN". onSuccess writes the card
 * fields into the bound views and inflates one row per redemption into the redemption container.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.EGiftCardDetail;
import com.lorvolin.model.Redemption;
import com.lorvolin.model.UserGiftCardDetail;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Represents E-gift card detail screen. Requests and 
 * populates the screen with detail information of an E-gift card.
 */
public class EGiftCardDetailActivity extends BaseActivity {
    /** activity identifier for logger */
    public static final String logTag = "com.lorvolin.Lorvolin:"
            + EGiftCardDetailActivity.class.getSimpleName();
    // UI References
    private TextView amountView;
    private LinearLayout layout;
    private LinearLayout title;
    private TextView redeemView;
    private LinearLayout row;
    private TextView balanceView;
    
    // Web service connection references
    private String userId;
    private String authToken;
    private String email;
    private String detailUrl;
    
    /**
     * Starts empty, so the request URL still gets a gcid parameter when the launching intent
     * carries no extras.
     */
    private String giftCardId = "";
    
    // UI References
    private TextView fromView;
    private TextView messageView;
    private TextView receivedDateView;
    private TextView egiftNumView;
    private TextView statusView;
    
    /**
     * Built when the activity object is constructed, and attached to the create-gift-card button
     * in onCreate.
     */
    View.OnClickListener clickListener = new EGiftCardDetailCreateClickListener(this);
    
    /**
     * Handles results from GiftCardService; only code 1064 is acted on, and every other code falls
     * through to the empty default.
     */
    @Override public final void onSuccess(final OperationalResult result) {
        super.onSuccess(result);

        UserGiftCardDetail giftCardDetail;
        EGiftCardDetail cardDetail;
        List<Redemption> redemptionList;
        
        // Results that arrive after the screen has begun finishing are dropped, so the views of a
        // closing activity are never filled.
        if (isFinishing()) {
            return;
        }
        switch (result.getResultCode()) {
            // E-gift card detail response
            case 1064:
                cardDetail = (EGiftCardDetail) result.getBundle().getSerializable(
                        "RESULTCODEBEAN");
                if(cardDetail != null) {
                    // A non-null message in the bean is treated as a service failure: an alert is
                    // shown and none of the fields are filled.
                    if (cardDetail.getMessage() != null) {
                        showAlert("Alert", getString(R.string.webservice_down), false);
                        break;
                    }
                    // UI references
                    View redemptionListView;
                    TextView orderTV;
                    TextView amountTV;
                    TextView dateTV;
                    
                    giftCardDetail = cardDetail.getGiftCardDetail();
                    String receivedDate;
                    if(giftCardDetail != null) {
                        receivedDate = giftCardDetail.getGcPurchaseDate();
                        // Keeps only the text before the first "T", so a value shaped like
                        // yyyy-MM-ddThh:mm:ss shows as yyyy-MM-dd; null and empty values pass
                        // through unchanged.
                        receivedDate = (receivedDate!= null && receivedDate.length() > 0) ? receivedDate.substring(0, receivedDate.indexOf("T")) : receivedDate;
                        // With a buyer e-mail the sender reads as SenderName(BuyerEmail), with no
                        // space before the parenthesis; otherwise only the name is shown.
                        if(giftCardDetail.getBuyerEmail() != null) {
                            fromView.setText(giftCardDetail.getSenderName() 
                                    + "(" + giftCardDetail.getBuyerEmail() + ")");
                        } else {
                            fromView.setText((giftCardDetail.getSenderName()));
                        }
                        messageView.setText(giftCardDetail.getCardMessage());
                        receivedDateView.setText(receivedDate);
                        egiftNumView.setText(giftCardDetail.getGcNum());
                        final String statusText = giftCardDetail.getGcStatus();
                    //Compare the status text for the link display
                        if (statusText != null 
                                && statusText.startsWith(getString(R.string.egift_status_match))) {
                            // When the status begins with the egift_status_match string, the
                            // egift_status resource is rendered as HTML in its place, so the
                            // server's own wording is not shown.
                            statusView.setText(Html.fromHtml(getString(R.string.egift_status)));
                        } else {
                            statusView.setText(statusText);
                        }
                        // Apply link to status element
                        statusView.setMovementMethod(LinkMovementMethod.getInstance());
                        amountView.setText("$"+InputValidator.formatPrice(giftCardDetail.getGcAmount()));
                        balanceView.setText("$"+InputValidator.formatPrice(giftCardDetail.getCardBalance()));
                        redemptionList = giftCardDetail.getRedemptionList();
                        // The redemption heading and title row become visible only when at least
                        // one redemption exists; otherwise they keep whatever visibility the
                        // layout gives them.
                        if(redemptionList != null && redemptionList.size() > 0) {
                            redeemView.setVisibility(View.VISIBLE);
                            title.setVisibility(View.VISIBLE);
                            // Counts rows from 0, so the first row is tagged 0 and the second 1,
                            // matching each redemption's index in redemptionList.
                            int itemId = 0;
                            for (Redemption redemp : redemptionList) {
                                // Inflating with attachToRoot false returns the new row itself, so
                                // the lookups below search this row and not the whole container;
                                // the row is then added explicitly with addView.
                                redemptionListView = getLayoutInflater().inflate(R.layout.row_redemption, layout,false);
                                row = (LinearLayout) redemptionListView.findViewById(R.id.redemptionListLL);
                                orderTV = (TextView) redemptionListView.findViewById(R.id.orderTV);
                                amountTV = (TextView) redemptionListView.findViewById(R.id.amountTV);
                                dateTV = (TextView) redemptionListView.findViewById(R.id.dateTV);
                                String redeemedDate = redemp.getRedeemDate();
                                redeemedDate = (redeemedDate!= null && redeemedDate.length() > 0) ? redeemedDate.substring(0, redeemedDate.indexOf("T")) : redeemedDate;
                                orderTV.setText(redemp.getOrderNo());
                                amountTV.setText("$"+InputValidator.formatPrice(redemp.getRedeemAmount()));
                                dateTV.setText(redeemedDate);
                                row.setTag(itemId);
                                layout.addView(redemptionListView);
                                // Every row gets its own listener over the same redemptionList;
                                // the tag set above is the only per-row value attached to the row.
                                row.setOnClickListener(new RedemptionClickListener(this, redemptionList));
                                itemId++;
                            }
                        }
                    }
                } else {
                    // A missing bean only produces a toast, and the fields keep their layout
                    // defaults.
                    Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
    
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawerContent(R.layout.activity_egift_card_detail,getLayoutInflater().inflate(R.layout.activity_egift_card_detail, null));
        Logger.logDebug(logTag, "onCreate");
        
        // connects UI references with layout
        fromView = (TextView) findViewById(R.id.fromValTV);
        messageView = (TextView) findViewById(R.id.messageValTV);
        receivedDateView = (TextView) findViewById(R.id.receivedDateValTV);
        egiftNumView = (TextView) findViewById(R.id.egiftNumValTV);
        statusView = (TextView) findViewById(R.id.statusValTV);
        amountView = (TextView) findViewById(R.id.amountValTV);
        balanceView = (TextView) findViewById(R.id.balanceValTV);
        redeemView = (TextView) findViewById(R.id.redemptionTV);
        title = (LinearLayout) findViewById(R.id.titleLL);
        layout = (LinearLayout) findViewById(R.id.redemptionLL);
        findViewById(R.id.createGiftCardBtn).setOnClickListener(clickListener);
        
        //Get login preferences for authentication
        final SharedPreferences preferences = PreferenceStore.getLoginPreferences();
        // These values are read once here, so the request uses the login values as they stood when
        // the screen was created.
        email = PreferenceStore.getString(preferences, "emailId");
        authToken = PreferenceStore.getString(preferences, "authtoken");
        userId = PreferenceStore.getString(preferences, "userId");
        
        // Get egift card id from intent bundle
        final Intent intent = getIntent();

        // The card id is read only when some extras exist; it is then whatever the eGiftCardId
        // extra holds.
        if (intent.getExtras() != null) {
            giftCardId = intent.getStringExtra("eGiftCardId");
        }
        
        // Requesting Egift card details
        final List<NameValuePair> nvps = new LinkedList<NameValuePair>();
        // Carries the fixed ApiAuth marker together with the token and user id read above,
        // unchanged, for authenticating the request.
        nvps.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        nvps.add(new BasicNameValuePair("Auth-Token", authToken));
        nvps.add(new BasicNameValuePair("UserId", userId));
        
        // The gift card id is appended to the query string as stored; the e-mail is URL-encoded.
        detailUrl = "https://www.store.example/mobile/tapi/accountapi/GiftCardDetails?gcid="
                + giftCardId + "&emailAddress=" + Uri.encode(email);
        
        // The service is given this activity, and its reply arrives through onSuccess; the views
        // are bound earlier in this method, so they exist by the time the reply is handled.
        final GiftCardService service = new GiftCardService(this);
        service.getEGiftCardDetail(detailUrl, nvps);
 
     }

    /**
     * activityStart here and activityStop in onStop bracket the screen's visible period for
     * EasyTracker analytics.
     */
    @Override protected void onStart() {
        super.onStart();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
      }

    @Override protected void onStop() {
       super.onStop();
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
}
