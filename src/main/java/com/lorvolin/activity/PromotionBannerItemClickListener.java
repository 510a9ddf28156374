/*
 * Opens the promotion product screen for a tapped banner category, passing the category name and
 * the category object as intent extras.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.BannerCategory;
import com.lorvolin.model.PromotionBanner;

final class PromotionBannerItemClickListener implements AdapterView.OnItemClickListener {
	final PromotionBannerActivity activity;
	final PromotionBanner banner;

	PromotionBannerItemClickListener(PromotionBannerActivity activity, PromotionBanner banner) {
		this.activity = activity;
		this.banner = banner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The bound uses the activity's categoryList size, but the item is read from the banner's
		// own list, so the two must line up; with 5 rows, only taps at positions 0 to 3 open
		// anything.
		if(position < activity.categoryList.size()-1){
			BannerCategory bannerCategory  = banner.getCategoryList().get(position);
			Intent intent = new Intent(activity, PromotionProductActivity.class);
			intent.putExtra("categoryName", bannerCategory.getCategoryName());
			intent.putExtra("categoryObject", bannerCategory);
			activity.startActivity(intent);
		}
		
	}
	
}
