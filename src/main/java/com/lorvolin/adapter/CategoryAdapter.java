package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.SubCategoryActivity;
import com.lorvolin.model.Result;

import java.util.List;

/**
 * Sub-category list showing each result's name and item count.
 */
public final class CategoryAdapter extends BaseAdapter {

	/** The results. */
	private List<Result> results;

	/** The item count. */
	private int itemCount;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private CategoryViewHolder holder;

	/**
	 * Instantiates a new category adapter.
	 *
	 * @param activity the activity
	 * @param itemCount the item count
	 * @param results the results
	 */
	public CategoryAdapter(SubCategoryActivity activity, int itemCount, List<Result> results) {
		this.itemCount = itemCount;
		this.results = results;
		// The activity is used only to get the inflater.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		// Independent of results; getView indexes results by position, so this must not exceed its
		// size.
		return itemCount;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		// Returns the position itself; getItemId gives 0 for every row.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * Gets the view.
	 *
	 * @param position the position
	 * @param convertView the convert view
	 * @param parent the parent
	 * @return the view
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.row_categories, null);
			holder = new CategoryViewHolder();
			holder.nameText = (TextView) rowView.findViewById(R.id.mainCategoryTV);
			holder.countText = (TextView) rowView.findViewById(R.id.categoryCountTV);
			// The arrow is looked up but not changed in getView.
			holder.arrowImage = (ImageView) rowView.findViewById(R.id.rightArrowIV);
			rowView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) rowView.getTag();
		}

		if (results != null) {
			Result result = results.get(position);
			holder.nameText.setText(result.getSubCategoryName());
			// Shown in parentheses, e.g. 7 items becomes "(7)".
			holder.countText.setText("(" + result.getItemCount() + ")");
		}

		return rowView;
	}

}
