/*
 * Handles a click on a review's "helpful" button by building the vote request URL from the
 * review's feedback id, the user id and isReviewHelpful=true. With a user id, it asks
 * CustomerReviewActivity to post the vote. Without one, it asks the activity to request a login,
 * passing the review and true.
 */
package com.lorvolin.adapter;

import android.view.View;

import com.lorvolin.activity.CustomerReviewActivity;

final class ReviewHelpfulYesListener implements View.OnClickListener {
	final int position;
	final String userId;
	final CustomerReviewAdapter adapter;
	
	ReviewHelpfulYesListener (final CustomerReviewAdapter adapter,
								final int position,
								final String userId) {
		this.adapter = adapter;
		this.position = position;
		this.userId = userId;
	}
	
	@Override
	public void onClick(View v) {
		
		String reviewHelpfulUrl  = "https://www.store.example/mobile/api/ProductApi/" +
				"SecuPutReviewHelpful?" + "feedbackId=" + 
				adapter.reviews.get(position).getFeedBackId() + "&" + 
				"userId=" + userId +  "&isReviewHelpful=true";
		if (userId !=  null) {
			((CustomerReviewActivity)adapter.activity).postReviewHelpful(reviewHelpfulUrl, adapter, adapter.reviews.get(position));
			
		} else {
			((CustomerReviewActivity)adapter.activity).requestLoginForFeedback(adapter, adapter.reviews.get(position), true);
		}
	}

	
}
