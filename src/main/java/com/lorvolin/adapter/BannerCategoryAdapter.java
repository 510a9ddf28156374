/*
 * Supplies rows for the promotion banner category list. Each row is either a disclaimer, shown as
 * text alone, or a category with its name, product count and arrow. getView chooses between them
 * from the category's order field and reuses recycled rows through a holder stored as the view's
 * tag.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.PromotionBannerActivity;
import com.lorvolin.model.BannerCategory;

import java.util.List;

/**
 * This Custom Adapter class used to show Promotion Banner Categories list
 *
 */
public final class BannerCategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private BannerCategoryHolder holder;
	/**
	 * Supplied by the caller apart from the list. It must not exceed the list size, or
	 * categories.get throws in getView.
	 */
	private int count;
	private List<BannerCategory> categories;

	public BannerCategoryAdapter(PromotionBannerActivity activity, int count,
			List<BannerCategory> categoryList) {
		this.count = count;
		this.categories = categoryList;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return count;
	}

	/**
	 * Returns the position number itself, not the BannerCategory. All item ids are zero.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;

		// A new row is inflated without a parent, and its child views are looked up once and
		// cached in a holder set as the tag. Recycled rows get that holder back.
		if (view == null) {
			viewToUse = inflater.inflate(R.layout.row_categories, null);
			holder = new BannerCategoryHolder();
			holder.categoryNameText = (TextView) viewToUse
					.findViewById(R.id.mainCategoryTV);
			holder.categoryCountText = (TextView) viewToUse
					.findViewById(R.id.categoryCountTV);
			holder.disclaimerText = (TextView) viewToUse
					.findViewById(R.id.disclaimerTV);
			holder.rightArrowImage = (ImageView) viewToUse
					.findViewById(R.id.rightArrowIV);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (BannerCategoryHolder) viewToUse.getTag();
		}
		// With a null list, the row keeps whatever content a recycled view already had.
		if (categories != null) {

			BannerCategory mainCategory = categories.get(position);
			// An order value of "disclaimer", in any case, selects disclaimer mode. Both branches
			// set every view's visibility because a recycled row may still carry the other mode's
			// settings.
			if (mainCategory.getCategoryOrder().equalsIgnoreCase("disclaimer")) {
				holder.categoryCountText.setVisibility(View.GONE);
				holder.rightArrowImage.setVisibility(View.GONE);
				holder.categoryNameText.setVisibility(View.GONE);
				holder.disclaimerText.setText(mainCategory.getCategoryName());
				holder.disclaimerText.setVisibility(View.VISIBLE);
			} else {
				holder.categoryCountText.setVisibility(View.VISIBLE);
				holder.rightArrowImage.setVisibility(View.VISIBLE);
				holder.categoryNameText.setVisibility(View.VISIBLE);
				holder.disclaimerText.setVisibility(View.GONE);
				holder.categoryNameText.setText(mainCategory.getCategoryName());

				// The count shows as "(n)", so 12 products give "(12)". With no product list, the
				// count text is cleared.
				if (mainCategory.getProductList() != null) {
					holder.categoryCountText.setText("("
							+ mainCategory.getProductList().size() + ")");
				} else {
					holder.categoryCountText.setText("");
				}
			}
		}
		return viewToUse;
	}

}
