package com.lorvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.activity.CategoryFilterActivity;
import com.lorvolin.model.AccountTypes;

import java.util.List;

/**
 * This component will render the category filter list based on the given
 * account types. The selected row shows a tick, the others an arrow.
 */
public final class CategoryFilterAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * This is the size given by the caller, not the list's size. getView reads items at positions
	 * up to count-1.
	 */
	private int count;
	private List<AccountTypes> items;
	private static LayoutInflater inflater = null;
	private CategoryFilterRowHolder rowHolder;
	
	/**
	 * This constructor will initialize the required items for this adapter
	 * and will use the context to initialize the layout inflator object
	 * with the given list of account types
	 */
	public CategoryFilterAdapter(CategoryFilterActivity activity, int size, List<AccountTypes> list) {
		this.activity = activity;
		
		count = size;
		items = list;
		
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * This method returns the number of rows given to the constructor.
	 */
	@Override
	public final int getCount() {
		return count;
	}

	/**
	 * This method returns the given position as the item.
	 */
	@Override
	public final Object getItem(int position) {
		// Returns the position as a boxed Integer, not the account type.
		return position;
	}

	/**
	 * This method always returns 0 as the item id.
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * This method will render the individual row items inside this adapter: the account type name
	 * and an image that is a tick for the selected row and an arrow for the others.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
        if (convertView == null) {
        	vi = CategoryFilterAdapter.inflater.inflate(R.layout.row_clearance, null);
    		rowHolder = new CategoryFilterRowHolder(this);
    		rowHolder.nameText = (TextView) vi.findViewById(R.id.mainCategoryTV);
    		rowHolder.countText = (TextView) vi.findViewById(R.id.categoryCountTV);
    		rowHolder.arrowImage = (ImageView) vi.findViewById(R.id.rightArrowIV);
    		
    		// Done only when the row is inflated. Recycled rows keep the count hidden and the
    		// arrow shown.
    		rowHolder.countText.setVisibility(View.GONE);
    		rowHolder.arrowImage.setVisibility(View.VISIBLE);
    		
    		vi.setTag(rowHolder);
        }
        else {
        	rowHolder = (CategoryFilterRowHolder) vi.getTag();
        }
        
        if (items != null) {
        	AccountTypes type = items.get(position);
        	// getValue must not return null, since it is trimmed.
        	rowHolder.nameText.setText(type.getValue().trim());
			
			// BaseActivity.defaultRequestCode is read on each bind, so the tick follows its value
			// at the time the row is drawn.
			if (position == BaseActivity.defaultRequestCode) {
				// The image is set on every bind, so a recycled row switches between tick and
				// arrow.
				rowHolder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_tick));
			}
			else {
				rowHolder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.arrow_right_regular));
			}
        }

		return vi;
	}
}
