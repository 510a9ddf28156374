/*
 * Binds product reviews to a list. Each row shows a title, the reviewer with an optional location
 * and date, a rating on a ten-point scale, the feedback text, pros and cons, and either "was this
 * useful" buttons or a thanks panel. Row widgets are cached in a ReviewViewHolder stored in the
 * view's tag. On every bind the yes and no buttons get new listeners that carry the position and
 * the logged-in user id. Those listeners read the activity and reviews fields to send the vote
 * through CustomerReviewActivity.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.activity.CustomerReviewActivity;
import com.lorvolin.model.ProductReview;
import com.lorvolin.util.PreferenceStore;

import java.util.List;

/**
 * Adapter for the customer review list view
 */
public final class CustomerReviewAdapter extends BaseAdapter {

	/**
	 * Read by the helpful listeners, which cast it back to CustomerReviewActivity.
	 */
	Activity activity;
	private LayoutInflater inflater = null;
	private ReviewViewHolder reviewHolder;
	/**
	 * Row count reported to the list. It comes from the caller rather than reviews.size(), so it
	 * must not exceed the list length, or reviews.get(position) throws.
	 */
	private int count;
	/**
	 * Read directly by the helpful listeners to look up the review at their position.
	 */
	List<ProductReview> reviews;
	
	public CustomerReviewAdapter(CustomerReviewActivity activity,
			int totalReviews, List<ProductReview> reviews) {
		this.activity = activity;
		this.count = totalReviews;
		this.reviews = reviews;

		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return count;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The user id is read from preferences on every bind, so rows bound after a login get the
		// new id.
		View rowView = convertView;
		//get user id of the user
		String userId  = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(), "userId");
		
		//for every list item create a layout according to the xml.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.row_customer_review, null);
			reviewHolder = new ReviewViewHolder(this);
			reviewHolder.title = (TextView) (rowView.findViewById(R.id.reviewTitleTV));
			reviewHolder.byValue = (TextView) (rowView.findViewById(R.id.byValueTV));
			reviewHolder.ratingBar = (RatingBar) (rowView.findViewById(R.id.ratingBar));
			reviewHolder.ratingValue = (TextView) (rowView.findViewById(R.id.ratingValueTV));
			reviewHolder.feedback = (TextView) (rowView.findViewById(R.id.feedbackTV));
			reviewHolder.pros = (TextView) (rowView.findViewById(R.id.prosValueTV));
			reviewHolder.cons = (TextView) (rowView.findViewById(R.id.consValueTV));
			reviewHolder.usefulLayout = (LinearLayout) (rowView.findViewById(R.id.reviewUsefulRL));
			reviewHolder.thanksLayout = (RelativeLayout) (rowView.findViewById(R.id.thanksRL));
			reviewHolder.yesButton = (Button)(rowView.findViewById(R.id.yesBtn));
			reviewHolder.noButton = (Button)(rowView.findViewById(R.id.noBtn));
			rowView.setTag(reviewHolder);
			
		}
		else {
			reviewHolder = (ReviewViewHolder) rowView.getTag();
		}
		
		// Boolean.parseBoolean accepts "true" in any letter case and treats anything else as
		// false. When the flag string is null or empty this block is skipped, and a recycled row
		// keeps the panel state it had before.
		if ((reviews != null) && (reviews.get(position).getShowReviewHelpful() != null) &&
				(reviews.get(position).getShowReviewHelpful().length() > 0)) {
			boolean feedbackFlag  = Boolean.parseBoolean(reviews.get(position).getShowReviewHelpful().trim());
			
			// The buttons are live only while the server allows voting and this review has no
			// recorded vote. Otherwise the thanks panel shows and both buttons are disabled.
			if ((reviews.get(position).isFeedbackFlag() == false) &&
						(feedbackFlag == true) ) {
				reviewHolder.thanksLayout.setVisibility(View.GONE);
				reviewHolder.usefulLayout.setVisibility(View.VISIBLE);
				reviewHolder.yesButton.setEnabled(true);
				reviewHolder.noButton.setEnabled(true);
			}
			else {
				reviewHolder.usefulLayout.setVisibility(View.GONE);
				reviewHolder.thanksLayout.setVisibility(View.VISIBLE);
				reviewHolder.yesButton.setEnabled(false);
				reviewHolder.noButton.setEnabled(false);
				
			}
		}	
			
		//for each row in listview assign the review with ViewHolder
		if (reviews != null) {
			
			reviewHolder.title.setText(reviews.get(position).getTitle());
			
			String byValue = reviews.get(position).getNameOfFeedBackGivenBy();
			
			if ((reviews.get(position).getCityState() != null ) &&
					(reviews.get(position).getCityState().length() > 0)) {
				// Produces "name (city), date", or "name, date" when no location is given.
				byValue = byValue + " (" + reviews.get(position).getCityState() + ")";
			}
			
			String reviewDate = reviews.get(position).getReviewDate();
			
			if (reviewDate != null)
				byValue = byValue + ", " + reviewDate;
			reviewHolder.byValue.setText(byValue);
			
			
			float sliderVal = Float.parseFloat(reviews.get(position).getRating());
			
			// Ratings use a ten-point scale, so "7.0" becomes 3.5 stars on the bar.
			reviewHolder.ratingBar.setRating(sliderVal / 2);
			
			LayerDrawable layerDrawable = (LayerDrawable) reviewHolder.ratingBar.getProgressDrawable();
			
			// Layer 2 of the stock rating bar drawable is the filled progress layer. Only the
			// filled stars get the colour filter.
			Drawable innerDrawable = layerDrawable.getDrawable(2);
			
			innerDrawable.setColorFilter(Color.rgb(255, 199, 53),  PorterDuff.Mode.SRC_ATOP); 
			
			String ratingValue = reviews.get(position).getRating();
			
			if (ratingValue != null && ratingValue.length() > 0) {
				// Keeps only the digits before the decimal point, so "7.5" is shown as "(7/10)".
				ratingValue = ratingValue.substring(0,ratingValue.indexOf("."));
			}
			
			reviewHolder.ratingValue.setText("(" + ratingValue + "/10)");
			reviewHolder.feedback.setText(reviews.get(position).getFeedback());
			
			// A missing or empty pros or cons value shows "Not Available" instead of blank text.
			if (reviews.get(position).getPros() != null && (reviews.get(position).getPros().length() > 0)) {
				reviewHolder.pros.setText(reviews.get(position).getPros());
			}else {
				reviewHolder.pros.setText("Not Available");
			}
			
			if (reviews.get(position).getCons() != null && (reviews.get(position).getCons().length() > 0)) {
				reviewHolder.cons.setText(reviews.get(position).getCons());
			}else {
				reviewHolder.cons.setText("Not Available");
			}
			
		
		}else {
			// Without a review list, the row keeps its recycled text and a toast is raised for
			// every row the list binds.
			Toast.makeText(activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		
		// Listeners are set outside the inflate branch so that a recycled row's buttons always
		// refer to the position being bound now.
		reviewHolder.yesButton.setOnClickListener(new ReviewHelpfulYesListener(this, position, userId));
		
		reviewHolder.noButton.setOnClickListener(new ReviewHelpfulNoListener(this, position, userId));
		
		return rowView;
	}
	
	
}
