/*
 * Loads a product's customer reviews with an average-rating bar and records whether a review was
 * helpful. onCreate builds the reviews URL from the productId extra and, when signed in, the
 * stored user id, then asks ReviewService for data; onSuccess handles result 1015 for the review
 * list and 1016 for a helpful-vote response. A vote that needs sign-in goes through
 * requestLoginForFeedback, which stores the adapter, review and vote in fields and launches
 * SignInActivity; onActivityResult then posts the vote. Those fields must be set before a 1016
 * result arrives, because that branch updates them.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CustomerReviewAdapter;
import com.lorvolin.model.CustomerReview;
import com.lorvolin.model.ProductReview;
import com.lorvolin.model.ReviewFeedback;
import com.lorvolin.model.ReviewMetaData;
import com.lorvolin.net.ReviewService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The Customer Reviews for each product is displayed as list view using this Activity.
 */
public class CustomerReviewActivity extends BaseActivity {
	private TextView ratingText;
	private TextView ratingCountText;
	private ListView reviewList;
	private RatingBar ratingBar;
	private String reviewsUrl;
	public static final String TAG14 = "com.lorvolin.Lorvolin:" + CustomerReviewActivity.class.getSimpleName();
	/**
	 * Adapter and review remembered from the last helpful-vote call; the 1016 branch marks that
	 * review and refreshes this adapter.
	 */
	private CustomerReviewAdapter adapter;
	private ProductReview review;
	/**
	 * Request code for the sign-in launch, matched again in onActivityResult.
	 */
	private int loginRequestCode = 3;
	private TextView errorText;
	/** Whether the vote that asked for sign-in was helpful. */
	private boolean feedbackHelpful;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_customer_review, getLayoutInflater().inflate(R.layout.activity_customer_review, null));
		Logger.logDebug(TAG14, "onCreate");
		ratingText = (TextView)findViewById(R.id.ratingTV);
		ratingCountText = (TextView)findViewById(R.id.reviewTV);
		ratingText = (TextView)findViewById(R.id.ratingTV);
		errorText = (TextView)findViewById(R.id.errorTV);
		reviewList = (ListView)findViewById(R.id.reviewLV);
		ratingBar = (RatingBar)findViewById(R.id.ratingBar);
		Intent intent = getIntent();
		// Without an intent no request is made and only a toast is shown.
		if (intent != null){
			intent.getBooleanExtra("reviewFlag", false);
			String productId = intent.getStringExtra("productId");
			String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
			// A stored user id is added as a query parameter; otherwise the URL ends at the
			// product id. A missing productId extra becomes the text null in the path.
			if (userId != null){
				reviewsUrl = "https://www.store.example/mobile/api/ProductApi/SecuProductReviews/" + productId + "?userId=" + userId;
			} else {
				reviewsUrl = "https://www.store.example/mobile/api/ProductApi/SecuProductReviews/" + productId;
			}

			// No headers are added for the reviews request.
			List<NameValuePair> headers = new LinkedList<NameValuePair>();


			ReviewService reviewService = new ReviewService(this);
			reviewService.getReviewData(reviewsUrl, headers);

		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (isFinishing()) {
			return;
		}
		
		switch(operationalResult.getResultCode()) {
    	case 1015:
    		CustomerReview custReview = (CustomerReview) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
    		if (custReview != null) {
    			// Order of checks: a message shows the service-down alert; an error message hides
    			// the rating area and list and shows the error text instead; otherwise the rating
    			// and list are shown.
    			if (custReview.getMessage() != null) {
    				showAlert("Alert", getString(R.string.webservice_down), false);
    			} else if (custReview.getErrorMessage() != null) {
    				errorText.setText(custReview.getErrorMessage());
    				errorText.setVisibility(View.VISIBLE);
    				ratingText.setVisibility(View.GONE);
    				ratingCountText.setVisibility(View.GONE);
    				reviewList.setVisibility(View.GONE);
    				ratingBar.setVisibility(View.GONE);
    				
    			} else {
    				if (custReview.getReviewMetaData() != null){
    					ratingText.setVisibility(View.VISIBLE);
    					ratingCountText.setVisibility(View.VISIBLE);
    					reviewList.setVisibility(View.VISIBLE);
    					ratingBar.setVisibility(View.VISIBLE);
    					// Example: 27 ratings gives the text (27 ratings).
    					ratingCountText.setText("(" + custReview.getReviewMetaData().getTotalNumberOfRatings() + " ratings)");
    					ReviewMetaData reviewMetaData = custReview.getReviewMetaData();
    					if (reviewMetaData != null){
    						String avgRating = reviewMetaData.getAverageRating();
    						if (avgRating != null && avgRating.length() > 0){
    							// The average is halved before it is set, so an average of 8.0
    							// sets a rating of 4.0; Float.parseFloat throws
    							// NumberFormatException on text that is not a number.
    							float average = Float.parseFloat(avgRating.trim());
    							ratingBar.setRating(average/2);
    							// Layer 2 of the bar's progress drawable is tinted with a fixed
    							// RGB colour, which requires a LayerDrawable with at least three
    							// layers.
    							LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
    							Drawable star = stars.getDrawable(2);
    							star.setColorFilter(Color.rgb(255, 199, 53), PorterDuff.Mode.SRC_ATOP);
    						} else {
    							ratingBar.setVisibility(View.GONE);
    						}
    					} else {
    						ratingBar.setVisibility(View.GONE);
    					}
    				} else {
    					Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    				}
    				// The review list is filled independently of the metadata, so a response with
    				// reviews but no metadata still shows them after the toast.
    				if (custReview.getReviewsList() != null){
    					CustomerReviewAdapter adapter = new CustomerReviewAdapter(this, custReview.getReviewsList().size(), custReview.getReviewsList());
    					reviewList.setAdapter(adapter);
    				} else {
    					Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    				}
    			}
    		} else {
    			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    		}
    		break;
    	case 1016:
    		// An error message is toasted; a result of successful in any letter case marks the
    		// stored review and refreshes the stored adapter; any other result shows the
    		// feedback_error text.
    		ReviewFeedback feedback = (ReviewFeedback) operationalResult.getBundle().getSerializable("RESULTCODEBEAN");
    		if (feedback != null) {
    			if (feedback.getErrorMessage() != null) {
    				Toast.makeText(this, feedback.getErrorMessage(), Toast.LENGTH_LONG).show();
    			} else if (feedback.getResult() != null) {
    				if (feedback.getResult().equalsIgnoreCase("successful")) {
    					review.setFeedbackFlag(true);
    					adapter.notifyDataSetChanged();
    				} else {
    					Toast.makeText(this, R.string.feedback_error, Toast.LENGTH_LONG).show();
    				}
    			} else {
    				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    			}
    		} else {
    			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
    		}
    		break;
    	}
	}

	/**
	 * Stores the adapter and review so the 1016 branch can update them, then sends the request.
	 * The first argument is handed to getFeedbackData unchanged; onActivityResult passes a full
	 * helpful-vote URL here.
	 */
	public final void postReviewHelpful(String productId, CustomerReviewAdapter customerReviewAdapter, ProductReview productReview){
		this.adapter = customerReviewAdapter;
		this.review = productReview;
		List<NameValuePair> headers = new LinkedList<NameValuePair>();

		ReviewService reviewService = new ReviewService(this);
		reviewService.getFeedbackData(productId, headers);
	}

	/**
	 * Remembers the review, adapter and vote, then opens SignInActivity with the review flag,
	 * product id and feedback id as extras; the result returns to onActivityResult under
	 * loginRequestCode.
	 */
	public final void requestLoginForFeedback(CustomerReviewAdapter customerReviewAdapter, ProductReview productReview, boolean helpful){
		this.adapter = customerReviewAdapter;
		this.review = productReview;
		this.feedbackHelpful = helpful;

		Intent intent = new Intent(this, SignInActivity.class);
		intent.putExtra("reviewFlag", true);
		intent.putExtra("productId", productReview.getProductId());
		intent.putExtra("feedbackId", productReview.getFeedBackId());
		startActivityForResult(intent, loginRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the sign-in launch is handled; any result other than RESULT_OK is logged as a
		// cancelled login and nothing is sent.
		if (requestCode == loginRequestCode) {
			if (resultCode == RESULT_OK) {
				String userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
				String feedBackId = null;
				if (data != null) {
					// The feedback id is read from the returned intent; with no data it stays null
					// and is written as the text null in the URL.
					feedBackId = data.getStringExtra("feedbackId");
				}
				// Example: feedback id 55, user id 9 and a helpful vote give
				// feedbackId=55&userId=9&isReviewHelpful=true; the vote comes from
				// feedbackHelpful, set in requestLoginForFeedback.
				String reviewHelpfulUrl = "https://www.store.example/mobile/api/ProductApi/SecuPutReviewHelpful?feedbackId=" + feedBackId + "&userId=" + userId + "&isReviewHelpful=" + feedbackHelpful;

				if (requestCode == loginRequestCode) {
					postReviewHelpful(reviewHelpfulUrl, adapter, review);
				}
			} else {
				Log.v(TAG14, "User Cancled Login.");
			}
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
