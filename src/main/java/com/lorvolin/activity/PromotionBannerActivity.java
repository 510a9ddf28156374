/*
 * Shows a promotion made of a background image, a front banner image and a list of its categories,
 * fetched for the bannerContent extra. onCreate sends the request through BannerService, and the
 * reply arrives at onSuccess with code 1010, carrying a PromotionBanner. A successful reply loads
 * both images and sorts the categories with BannerCategoryOrderComparator. It then appends a
 * disclaimer row when one is present and binds the list to BannerCategoryAdapter. Taps go to
 * PromotionBannerItemClickListener, which is given the whole PromotionBanner.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.BannerCategoryAdapter;
import com.lorvolin.model.BannerCategory;
import com.lorvolin.model.PromotionBanner;
import com.lorvolin.net.BannerService;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class PromotionBannerActivity extends BaseActivity {
	
	private ListView categoryListView3;
	private ImageView backBannerView, frontBannerView;
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:" + PromotionBannerActivity.class.getSimpleName();
	private String bannerContent, bannerUrl;
	/**
	 * Category rows of the current banner; after onSuccess they are sorted, with the disclaimer
	 * row last if there is one.
	 */
	List<BannerCategory> categoryList;
	
	@Override
    final public void onSuccess(OperationalResult result) {
        super.onSuccess(result);
        if(isFinishing())
            return;
        switch (result.getResultCode()) {
        case 1010:
            PromotionBanner promotionBanner = (PromotionBanner) result.getBundle().getSerializable("RESULTCODEBEAN");
            if (promotionBanner != null) {
            	// Precedence: a non-null message means the service is down, then errorMessage is
            	// shown, and only otherwise is the banner content used.
            	if (promotionBanner.getMessage() != null) {
            		showAlert("Alert", getString(R.string.webservice_down), false);
            	}
            	else if(promotionBanner.getErrorMessage() != null){
            		showAlert("Alert", promotionBanner.getErrorMessage(), true);
            	}
            	else{
            		String backBannerImageUrl = InputValidator.encodeUrl("https://images.store.example/rotational/mobile/" + promotionBanner.getBannerBackgroundImage());
            		String bannerImageUrl = InputValidator.encodeUrl("https://images.store.example/rotational/mobile/" + promotionBanner.getBannerImage());
            		// The background image is loaded without fit(), while the front banner is
            		// fitted to its view.
            		HttpClientProvider.getClient().load(backBannerImageUrl).into(backBannerView);
            		HttpClientProvider.getClient().load(bannerImageUrl).fit().into(frontBannerView);
            		categoryList = promotionBanner.getCategoryList();
            		// A missing list becomes empty, so sorting and the adapter still work and only
            		// the disclaimer row can then appear.
            		if (categoryList == null) {
            			categoryList = new LinkedList<BannerCategory>();
            		}
            		Collections.sort(categoryList, new BannerCategoryOrderComparator(this));
            		String disclaimer = promotionBanner.getDisclaimer();
					// The disclaimer row is added after sorting, so it stays last; its order value
					// is the text "disclaimer".
					if (disclaimer != null && disclaimer.length() > 0) {
						BannerCategory promotionCategory = new BannerCategory();
						promotionCategory.setCategoryName(disclaimer);
						promotionCategory.setCategoryOrder("disclaimer");
						categoryList.add(promotionCategory);
					}
            		BannerCategoryAdapter adapter = new BannerCategoryAdapter(PromotionBannerActivity.this, categoryList.size(), categoryList);
            		categoryListView3.setAdapter(adapter);
            		categoryListView3.setOnItemClickListener(new PromotionBannerItemClickListener(this, promotionBanner));
            	}
            } else {
                // A null banner shows the no-category message rather than the no-data message.
                Toast.makeText(this, R.string.no_category_error, Toast.LENGTH_LONG).show();
            }
            break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_promotion_banner, null);
		initDrawerContent(R.layout.activity_promotion_banner, view);
		Logger.logDebug(LOG_TAG, "onCreate");
	    
		backBannerView = (ImageView)this.findViewById(R.id.backBannerIV);
		frontBannerView = (ImageView)this.findViewById(R.id.frontBannerIV);
		categoryListView3 = (ListView)this.findViewById(R.id.bannerCategoryLV);
		Intent intent = getIntent();
		if(intent != null)
		{
			LinkedList<NameValuePair> pairs = new LinkedList<NameValuePair>();
			bannerContent = intent.getStringExtra("bannerContent");
			// The trimmed bannerContent becomes the id query value; pairs is empty, so no extra
			// pairs are sent.
			bannerUrl = "https://www.store.example/mobile/api/HomeApi/SecuPromotions?id=" + bannerContent.trim();
			BannerService bannerService = new BannerService(this);
			bannerService.getBannerData(bannerUrl, pairs);
		}else{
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
