package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.model.BannerDeals;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * This component renders the pages of the home banner pager. A page shows either a banner,
 * made of a background image and a front image, or a product deal with its image, name and price.
 */
public final class BannerPagerAdapter extends PagerAdapter {

	/**
	 * getCount returns this value, so instantiateItem reads banners at positions 0 to count-1. A
	 * non-empty list needs at least count entries.
	 */
	private int count;
	Activity activity;
	/**
	 * Package-visible so the click listeners can read the banner at their page position.
	 */
	List<BannerDeals> banners;
	
	/**
	 * These hold the views of the page built last and are overwritten on each instantiateItem
	 * call.
	 */
	private View viewLayout;
	private String backgroundUrl = null;
	private String frontUrl = null;
	private String productUrl = null; 
	
	private ImageView backBannerImage;
	private ImageView frontBannerImage;
	private ImageView productImage;
	private TextView productNameText;
	private TextView productPriceText;
	
	private RelativeLayout bannerLayout;
	private RelativeLayout dealsLayout;
	
	/**
	 * This constructor will receive the banner information and the
	 * page count and will map them to the local variables to be used throughout the
	 * functionality.
	 */
	public BannerPagerAdapter(HomeActivity activity, int pages, List<BannerDeals> bannerList) {		
		this.count = pages;
		this.activity = activity;
		this.banners = bannerList;
	}

	/**
	 * This method tells whether the given page view is the given object.
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// A page's key object is its own root view, as returned by instantiateItem.
		return view == ((View) object);
	}

	/**
	 * This method will provide the number of pages available for the given screen.
	 */
	@Override
	public final int getCount() {
		return count;
	}
		
	/**
	 * This method will instantiate the container for the given position. This will, in turn,
	 * render the appropriate view for the given position of the view pager.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		viewLayout = inflater.inflate(R.layout.layout_pager_banners, null);
		
		backBannerImage = (ImageView) viewLayout.findViewById(R.id.backBannerIV);
		frontBannerImage = (ImageView) viewLayout.findViewById(R.id.frontBannerIV);
		productImage = (ImageView) viewLayout.findViewById(R.id.productIV);
		productNameText = (TextView) viewLayout.findViewById(R.id.productName);
		productPriceText = (TextView) viewLayout.findViewById(R.id.productPrice);
		
		bannerLayout = (RelativeLayout) viewLayout.findViewById(R.id.bannerRL);
		dealsLayout = (RelativeLayout) viewLayout.findViewById(R.id.dealsRL);
		
		// With a null or empty list the page only shows a toast, and both layouts stay as
		// inflated.
		if (banners != null && banners.size() > 0) {
			// A banner page loads a background and a front image and shows bannerLayout. A deal
			// page loads the product image and shows dealsLayout. Only one of the two is made
			// visible.
			if(banners.get(position).isBanner()) {
				backgroundUrl = "https://images.shop.example/rotational/mobile/" + banners.get(position).getBannerBackgroundImage();
				backgroundUrl = InputValidator.encodeUrl(backgroundUrl);
				
				frontUrl = "https://images.shop.example/rotational/mobile/" + banners.get(position).getBannerImage();
				frontUrl = InputValidator.encodeUrl(frontUrl);
				
				HttpClientProvider.getClient().load(backgroundUrl).into(backBannerImage);
				HttpClientProvider.getClient().load(frontUrl).fit().into(frontBannerImage);
				
				bannerLayout.setVisibility(View.VISIBLE);
			} 
			else {
				// This uses the same image address as wishlist rows: the trimmed product id
				// followed by "1.jpg".
				productUrl = "https://images2.shop.example/mobile/120/" + banners.get(position).getProductId().trim() + "1.jpg";
				productUrl = InputValidator.encodeUrl(productUrl);
				HttpClientProvider.getClient().load(productUrl).fit().into(productImage);
				
				productNameText.setText(banners.get(position).getProductName().trim());
				productPriceText.setText("$" + InputValidator.formatPrice(banners.get(position).getProductPrice()));
				
				dealsLayout.setVisibility(View.VISIBLE);
			}
		}
		else {
			Toast.makeText(activity, R.string.no_data_exist, Toast.LENGTH_LONG).show();	
		}
		
		((ViewPager) container).addView(viewLayout);
		
		// Both layouts get a listener bound to this page's position, whichever of them is visible.
		bannerLayout.setOnClickListener(new BannerClickListener(this, position));
		dealsLayout.setOnClickListener(new BannerProductClickListener(this, position));
		
		return viewLayout;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
