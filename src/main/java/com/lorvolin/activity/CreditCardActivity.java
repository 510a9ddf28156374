package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.Cart;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

/**
 * Activity which loads the credit card checkout page in the webView
 * and posts the json request to it.
 * <p>
 * The page talks back to the app through "HTMLOUT".
 * HTMLOUT is an access point for JavaScript to have access to Java/Android.
 */
public class CreditCardActivity extends BaseActivity {

    /**
     * Log tag built from a fixed prefix plus this class's simple name.
     */
    public static final String TAG12 = "com.lorvolin.Lorvolin:" + CreditCardActivity.class.getSimpleName();

    /**
     * Declaring variables
     */
    private WebView webView;
    String creditCardUrl;
    String subTotal = "", discount = "", shipping = "", tax = "", grandTotal = "";
    Cart cart;
    String emailId = "", storeCredit = "", eGiftCard = "";

    /**
     * Result from the web service
     * Success : Response from the web service goes to this callback method.
     */
    @Override
    public final void onSuccess(OperationalResult result) {
        // No result codes are handled here beyond the base class.
        super.onSuccess(result);
    }


    /**
     * Called when the activity is first created. 
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawerContent(R.layout.layout_web_view, getLayoutInflater().inflate(R.layout.layout_web_view, null));
        Logger.logDebug(TAG12, "onCreate");

        webView = (WebView) findViewById(R.id.webView);
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            // This string becomes the POST body below and must be present, because getBytes() is
            // called on it.
            String jsonRequest = extraIntent.getStringExtra("jsonRequest");
            cart = (Cart) extraIntent.getSerializableExtra("cartObject");

            subTotal = extraIntent.getStringExtra("subTotal");
            discount = extraIntent.getStringExtra("discount");
            shipping = extraIntent.getStringExtra("shipping");
            tax = extraIntent.getStringExtra("tax");
            grandTotal = extraIntent.getStringExtra("grandTotal");
            emailId = extraIntent.getStringExtra("emailId");
            storeCredit = extraIntent.getStringExtra("storeCredit");
            // This key contains a space and must match the sender exactly.
            eGiftCard = extraIntent.getStringExtra("eGift Card");

            creditCardUrl = "https://www.store.example/mobile/AppCheckout/CreditCardView";
            // The URL returned by the validator is the one loaded and posted to.
            creditCardUrl = InputValidator.encodeUrl(creditCardUrl); //Validates the url before loading it
            webView.loadUrl(creditCardUrl);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Null makes the WebView use its default user agent.
            webSettings.setUserAgentString(null);
            // JavaScript in the loaded page calls this helper through the name "HTMLOUT".
            webView.addJavascriptInterface(new CreditCardHelper(this), "HTMLOUT");
            webView.setWebViewClient(new CreditCardWebViewClient(this));
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            webView.postUrl(creditCardUrl, jsonRequest.getBytes());
        } else {
            Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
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
