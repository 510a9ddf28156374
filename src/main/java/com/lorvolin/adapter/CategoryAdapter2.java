package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.CategoryActivity;
import com.lorvolin.model.Result;

import java.util.List;

/**
 * This component is responsible for building the category adapter for the categories
 * listing in the application.
 */
public final class CategoryAdapter2 extends BaseAdapter {

	private int count;
	private List<Result>results;
	/**
	 * The inflater is static, so it is shared by all instances and replaced by each constructor
	 * call.
	 */
	private static LayoutInflater inflater = null;
	private CategoryRowHolder rowHolder;

	/**
	 * This constructor will initialize the required values for this category adapter and also gets
	 * the layout inflater from the current activity.
	 */
	public CategoryAdapter2(CategoryActivity activity, List<Result> list) {
		// The list must not be null here. count is taken once, so the list must not shrink
		// afterwards.
		count = list.size();
		results = list;
		inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * This method will provide the list item count for this category adapter, which is the size
	 * of the list given to the constructor.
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
		// Returns the position as a boxed Integer, not the Result at that position.
		return position;
	}

	/**
	 * This method always returns 0 as the item id.
	 */
	@Override
	public final long getItemId(int position) {
		// Every row has id 0, so rows cannot be told apart by id.
		return 0;
	}
	
	/**
	 * This method will render the individual row items inside this category adapter, which is nothing but mapping
	 * and rendering of these name text and count text inside these row item in the category adapter. Also it will 
	 * provide the image arrow item that is placed inside of it.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
        if (convertView == null) {
        	// The holder is created and tagged only for a new row. Recycled rows reuse it.
        	vi = CategoryAdapter2.inflater.inflate(R.layout.row_categories, null);
    		rowHolder = new CategoryRowHolder();
    		rowHolder.nameText = (TextView) vi.findViewById(R.id.mainCategoryTV);
    		rowHolder.countText = (TextView) vi.findViewById(R.id.categoryCountTV);
    		rowHolder.arrowImage = (ImageView) vi.findViewById(R.id.rightArrowIV);
    		
    		vi.setTag(rowHolder);
        }
        else {
        	rowHolder = (CategoryRowHolder) vi.getTag();
        }
        	
        if (results != null) {
        	Result result = results.get(position);
        	
        	rowHolder.nameText.setText(result.getCategoryName());
        	// The item count is wrapped in parentheses, so 12 shows as "(12)".
        	rowHolder.countText.setText("(" + result.getItemCount() + ")");
        }
		return vi;
	}

}
