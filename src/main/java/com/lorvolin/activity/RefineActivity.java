/*
 * Loads refine options for either a keyword search or a category, shows them as a list of header
 * rows each followed by its choices, and opens the product list filtered by the row the user
 * picks. onCreate reads the intent, builds the options url, drops stored selections that belong to
 * another keyword or main category, and sends the request. onSuccess turns the returned filter
 * list into RefineType rows. showRefinedProducts builds the product url from the chosen filter
 * plus stored selections. State is carried between visits in the refine preferences
 * (categoryFilter, priceFilter, priceFilterValue, priceFilterFirstClick, cachedVal and the sort
 * keys), and the stored sort key decides which sort button shows the tick.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.RefineAdapter;
import com.lorvolin.model.AttributeFilter;
import com.lorvolin.model.AttributeInfoList;
import com.lorvolin.model.AttributeType;
import com.lorvolin.model.CategoryFilter;
import com.lorvolin.model.PriceFilter;
import com.lorvolin.model.Refine;
import com.lorvolin.model.RefineType;
import com.lorvolin.net.RefineService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Refine Activity that has filter list
 */
public class RefineActivity extends BaseActivity 
{
	/**
	 * Log tag passed to Logger in onCreate.
	 */
	public static final String TAG26 = "com.lorvolin.Lorvolin:" + RefineActivity.class.getSimpleName();

	private ListView filterListView;
	/**
	 * Filled from the refine preferences in onCreate; only whether each is null is used, to choose
	 * the ticked sort button.
	 */
	private String nameSort, priceSort, ratingSort;
	private Button nameButton, priceButton, ratingButton, clearFilterButton;
	
	/**
	 * Loaded from preferences only on the search path of onCreate, so in category mode it stays
	 * false and a category choice never adds the stored price range.
	 */
	boolean priceFilterFirstClick = false;
	boolean isSearch = false;
	
	/**
	 * url first holds the refine-options request built in onCreate and is then overwritten by
	 * showRefinedProducts with the product-list request it hands on.
	 */
	String userApproved, url, keyword, mainCategoryId, categoryId, subCategoryId, categoryName;
	
	/**
	 * Builds the product list url for the selected filter, stores the filter
	 * selection and opens the product list
	 */
	void showRefinedProducts(RefineType refineType)
	{
		// refineFlag tells the receiving activity that the list comes from a refine choice;
		// refineUrl is added last, once the url is complete.
		Intent intent = new Intent(this, ProductListActivity.class);
		intent.putExtra("refineFlag", true);
		
		// The three sort keys are dropped whenever a filter is applied, so the filtered list
		// starts with no stored sort order.
		PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "priceSort");
		PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "nameSort");
		PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "ratingSort");
		
		if(isSearch)
		{
			// Uri.encode escapes the keyword, so "red shoes" is sent as "red%20shoes".
			url = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword=" + Uri.encode(keyword)
					+ "&searchType=Global&orderby=Relevance";
			intent.putExtra("searchFlag", true);
			intent.putExtra("keyword", keyword);
		}
		else
		{
			// searchType=Direct is added only when subCategoryId is an empty string; a null id
			// skips this branch and is written into the url as the text "null".
			if(subCategoryId != null && subCategoryId.length() == 0)
			{
				url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + mainCategoryId
						+ "&categoryId=" + categoryId + "&subCategoryId=" + subCategoryId
						+ "&orderby=Relevance&searchType=Direct";
			}
			else
			{
				url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + mainCategoryId
						+ "&categoryId=" + categoryId + "&subCategoryId=" + subCategoryId + "&orderby=Relevance";
			}
			intent.putExtra("searchFlag", false);
			// These extra keys, "=" and "&" included, are the same keys onCreate reads back, so
			// they must stay spelled exactly alike.
			intent.putExtra("mainCategoryId=", mainCategoryId);
			intent.putExtra("&categoryId=", categoryId);
			intent.putExtra("&subCategoryId=", subCategoryId);
			intent.putExtra("categoryName", categoryName);
		}
		
		// Type matching ignores case, so a row typed "Price" or "price" both take this branch.
		if(refineType.getType().equalsIgnoreCase("Price"))
		{
			PriceFilter priceFilter = (PriceFilter) refineType.getObject();
			// With min 100 and max 500 this appends
			// "&refineFilters=Price&refineFilterValues=100:500".
			url += "&refineFilters=Price&refineFilterValues=" + priceFilter.getMinPrice() + ":" + priceFilter.getMaxPrice();
			
			// A stored category is carried into the price request; with none stored,
			// priceFilterFirstClick is saved so that onCreate and a later category choice add the
			// stored price range.
			String categoryFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "categoryFilter");
			if(categoryFilter != null)
			{
				url += "&refineFilters=category&refineFilterValues=" + categoryFilter;
			}
			else
			{
				PreferenceStore.saveBoolean(PreferenceStore.getRefinePreferences(), "priceFilterFirstClick", true);
			}
			
			// Choosing a price drops any stored attribute selection, so the two are not combined
			// later.
			PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "attributeFilter");
			PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "subAttributeFilter");
			PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "attributeFilterValue");
			
			// Remember the first selected price filter
			if(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilter") == null)
			{
				// priceFilter and priceFilterValue keep the first range chosen, because they are
				// only written while priceFilter is unset.
				PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "priceFilter", priceFilter.getRange());
				PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "priceFilterValue",
						priceFilter.getMinPrice() + ":" + priceFilter.getMaxPrice());
			}
			
			// The newPriceFilter pair, unlike the first-range pair, is overwritten on every price
			// choice.
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "newPriceFilter", priceFilter.getRange());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "newPriceFilterValue",
					priceFilter.getMinPrice() + ":" + priceFilter.getMaxPrice());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "refineSelected", "");
		}
		
		if(refineType.getType().equalsIgnoreCase("category"))
		{
			CategoryFilter categoryFilter = (CategoryFilter) refineType.getObject();
			// The category id goes first, and the stored first price range follows only when
			// priceFilterFirstClick was true when onCreate ran.
			url += "&refineFilters=category&refineFilterValues=" + categoryFilter.getId();
			
			if(priceFilterFirstClick)
			{
				String priceFilterValue = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilterValue");
				if(priceFilterValue != null)
				{
					url += "&refineFilters=Price&refineFilterValues=" + priceFilterValue;
				}
			}
			
			// Storing the id lets later price and attribute choices, and the next onCreate in
			// search mode, add this category to their requests.
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "categoryFilter", categoryFilter.getId());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "refineSelected", "");
		}
		
		if(refineType.getType().equalsIgnoreCase("attribute"))
		{
			AttributeType attributeType = (AttributeType) refineType.getObject();
			// The value is the attribute name and the chosen entry joined by a colon, e.g. name
			// "color" with entry "Red" gives "color:Red"; neither part is encoded.
			url += "&refineFilters=attribute&refineFilterValues=" + attributeType.getName() + ":"
					+ attributeType.getAttributeName();
			
			// A stored category is added after the attribute, as on the price path.
			String categoryFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "categoryFilter");
			if(categoryFilter != null)
			{
				url += "&refineFilters=category&refineFilterValues=" + categoryFilter;
			}
			
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "attributeFilter", attributeType.getName());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "subAttributeFilter", attributeType.getAttributeName());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "attributeFilterValue",
					attributeType.getName() + ":" + attributeType.getAttributeName());
			PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "refineSelected", "");
			// Removing priceFilter means the next price choice is again recorded as the first
			// range.
			PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "priceFilter");
		}
		
		// The url always ends with the approval value and an empty pageIndex parameter.
		url += "&isUserGenericApproved=" + userApproved + "&pageIndex=";
		// Extra keys set earlier in this method travel with the intent to ProductListActivity.
		intent.putExtra("refineUrl", url);
		startActivity(intent);
	}
	
	/* 
	 * Override onSuccess method of BaseActivity
	 */
	@Override
	public final void onSuccess(final OperationalResult result) 
	{
		// The base class handles the result before this activity reads it.
		super.onSuccess(result);
		
		// Results arriving while the activity is closing are ignored, so no list or alert is
		// shown.
		if(!isFinishing())
		{
			Bundle data = null;
			Refine refine = null;
			
			switch (result.getResultCode()) 
			{
				// Handle success of refine result code
				case 1017:
					data = result.getBundle();
					// The parsed response sits in the bundle under "RESULTCODEBEAN".
					refine = (Refine) data.getSerializable("RESULTCODEBEAN");
					if(refine != null)
					{
						// A non-null message is treated as a service failure: the alert is shown
						// and no list is built.
						if(refine.getMessage() != null)
						{
							showAlert("Alert", getString(R.string.webservice_down), false);
						}
						else
						{
							// Rows are appended in order: categories (search mode only), prices,
							// then one group per attribute filter, each group a header row with
							// filterLabel true and no object, followed by its choices.
							List<RefineType> refineList = new ArrayList<RefineType>();
		
							if(refine.getFilterList() != null)
							{
								// Display only if has category filters
								if (isSearch && refine.getFilterList().getCategoryFilters() != null) 
								{
									// The header is added once the list is non-empty, even if
									// every entry is then skipped for a "0" count.
									if(refine.getFilterList().getCategoryFilters().size() > 0)
									{
										RefineType refineType = new RefineType();
										refineType.setType("Category");
										refineType.setFilterLabel(true);
										
										refineList.add(refineType);
										
										for (CategoryFilter categoryFilter : refine.getFilterList().getCategoryFilters()) 
										{
											// Entries whose product count is the string "0" are
											// left out of the list.
											if (!categoryFilter.getProductCount().equalsIgnoreCase("0")) 
											{
												refineType = new RefineType();
												// Choice rows use lower-case "category", while the
												// header uses "Category"; showRefinedProducts
												// compares either form the same way.
												refineType.setType("category");
												refineType.setObject(categoryFilter);
												refineType.setFilterLabel(false);
												
												refineList.add(refineType);
											}
										}
									}
								}
	
								// Display only if has price filters
								if (refine.getFilterList().getPriceFilters() != null) 
								{
									if(refine.getFilterList().getPriceFilters().size() > 0)
									{
										RefineType refineType = new RefineType();
										refineType.setType("Price");
										refineType.setFilterLabel(true);
										
										refineList.add(refineType);
										
										for (PriceFilter priceFilter : refine.getFilterList().getPriceFilters()) 
										{
											if (!priceFilter.getProductCount().equalsIgnoreCase("0")) 
											{
												refineType = new RefineType();
												// Price choices share the type "Price" with their
												// header and differ from it only by filterLabel and
												// the attached PriceFilter.
												refineType.setType("Price");
												refineType.setObject(priceFilter);
												refineType.setFilterLabel(false);
												
												refineList.add(refineType);
											}
										}
									}
								}
	
								// Display only if has attribute filters
								if (refine.getFilterList().getAttributeFilters() != null) 
								{
									if(refine.getFilterList().getAttributeFilters().size() > 0)
									{
										for (AttributeFilter attributeFilter : refine.getFilterList().getAttributeFilters()) 
										{
											RefineType refineType = new RefineType();
											// Each attribute header shows the filter's display
											// name as its type.
											refineType.setType(attributeFilter.getDisplayName());
											refineType.setFilterLabel(true);
											
											refineList.add(refineType);
											
											List<AttributeInfoList> attributesList = attributeFilter.getAttributeInfoLists();
											if (attributesList != null && attributesList.size() > 0) 
											{
												for (AttributeInfoList attribute : attributesList) 
												{
													if (!attribute.getAttrInfoCount().equalsIgnoreCase("0")) 
													{
														AttributeType attributeType = new AttributeType();
														// The parent filter's name is copied into each
														// choice so showRefinedProducts can build the
														// name:entry value from the choice alone.
														attributeType.setName(attributeFilter.getName());
														attributeType.setDisplayName(attributeFilter.getDisplayName());
														attributeType.setCount(attribute.getAttrInfoCount());
														attributeType.setAttributeName(attribute.getName());
														
														refineType = new RefineType();
														refineType.setType("attribute");
														refineType.setObject(attributeType);
														refineType.setFilterLabel(false);
														
														refineList.add(refineType);
													}
												}
											}
										 }
									}
								}
	
								// Set filter list to adapter
								RefineAdapter adapter = new RefineAdapter(this, refineList.size(), refineList);
								// The adapter is set only when the response has a filter list.
								filterListView.setAdapter(adapter);
							}
							
							// Handle selection of a filter
							filterListView.setOnItemClickListener(new RefineItemClickListener(RefineActivity.this, refineList));
						}
					}
					else
					{
						// A null response shows the no-data message and leaves the list unset.
						Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
					
					break;
			}
		}
	}
	
	/* 
	 * Override onCreate method
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The inflated layout becomes the content area inside the base activity's drawer.
		initDrawerContent(R.layout.activity_refine, getLayoutInflater().inflate(R.layout.activity_refine, null));
		Logger.logInfo(TAG26, "onCreate");

		// Get accessible items
		filterListView = (ListView) findViewById(R.id.filterLV);
		nameButton = (Button) findViewById(R.id.nameBtn);
		priceButton = (Button) findViewById(R.id.priceBtn);
		ratingButton = (Button) findViewById(R.id.ratingBtn);
		clearFilterButton = (Button) findViewById(R.id.clearFilterBtn);

		// Retrieve user approved status from shared preference
		userApproved = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userApproved");
		if(userApproved == null)
		{
			// The default "false" is sent as isUserGenericApproved in the product url.
			userApproved = "false";
		}
		
		Intent intent = getIntent();
		if(intent != null)
		{
			// The header list stays empty and is passed unchanged to the request.
			LinkedList<NameValuePair> headerList = new LinkedList<NameValuePair>();
			// The searchFlag extra picks keyword mode or category mode for the rest of this method
			// and for showRefinedProducts.
			isSearch = intent.getBooleanExtra("searchFlag", false);
			
			if(isSearch)
			{
				// Construct url
				keyword = intent.getStringExtra("keyword");
				// The keyword is encoded the same way showRefinedProducts encodes it.
				url = "https://www.shop.example/mobile/api/CatalogApi/SecuRefineOptions/?keyword=" + Uri.encode(keyword);
				
				// Stored refine selections belong to one keyword. A different keyword wipes them
				// before they are read below. When nothing is cached yet, the current keyword is
				// recorded.
				String cachedValue = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "cachedVal");
				if(cachedValue != null)
				{
					if(!keyword.equalsIgnoreCase(cachedValue))
					{
						PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
					}
				}
				else
				{
					PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "cachedVal", keyword);
				}
				
				// These reads happen after the keyword check, so selections stored for another
				// keyword are not used.
				String priceFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilter");
				String categoryFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "categoryFilter");
				priceFilterFirstClick = PreferenceStore.getBoolean(PreferenceStore.getRefinePreferences(), "priceFilterFirstClick");
				
				// The stored range is added only when a price was chosen with no category stored
				// and a first range is still stored; e.g. range "100:500" appends
				// "&refineFilters=Price&refineFilterValues=100:500".
				if(priceFilterFirstClick == true && priceFilter != null)
				{	
					String value = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilterValue");
					url += "&refineFilters=Price&refineFilterValues=" + value;
				}
				
				// A stored category is always added, so the options match the earlier choice.
				if(categoryFilter != null)
				{
					url += "&refineFilters=category&refineFilterValues=" + categoryFilter;
				}
			}
			else
			{
				// These keys, "=" and "&" included, must match those written by
				// showRefinedProducts.
				mainCategoryId = intent.getStringExtra("mainCategoryId=");
				categoryId = intent.getStringExtra("&categoryId=");
				subCategoryId = intent.getStringExtra("&subCategoryId=");
				categoryName = intent.getStringExtra("categoryName");
				
				// Construct url
				if(subCategoryId != null && subCategoryId.length() == 0)
				{
					url = "https://www.shop.example/mobile/api/catalogapi/SecuRefineOptions/?mainCategoryId=" + mainCategoryId
							+ "&categoryId=" + categoryId + "&subCategoryId=" + subCategoryId + "&searchType=Direct";
				}
				else
				{
					url = "https://www.shop.example/mobile/api/catalogapi/SecuRefineOptions/?mainCategoryId=" + mainCategoryId
							+ "&categoryId=" + categoryId + "&subCategoryId=" + subCategoryId;
				}
				
				String cachedValue = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "cachedVal");
				if(cachedValue != null)
				{
					// In category mode the main category id plays the role the keyword plays in
					// search mode; mainCategoryId must be non-null here when a cachedVal is
					// stored.
					if(!mainCategoryId.equalsIgnoreCase(cachedValue))
					{
						PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
					}
				}
				else
				{
					PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "cachedVal", mainCategoryId);
				}
			}
	
			// Send request to get refine data
			RefineService refineService = new RefineService(this);
			// onSuccess builds the filter list from the reply when its result code is 1017.
			refineService.getRefineData(url, headerList);
		}
		else
		{
			// Without an intent no request is sent and only the no-data message is shown.
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		
		nameSort = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "nameSort");
		priceSort = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceSort");
		ratingSort = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "ratingSort");
		
		// Each sort button gets either the tick or the arrow on its right side.
		Drawable tickMark = getResources().getDrawable(R.drawable.img_tick);
		Drawable rightArrow = getResources().getDrawable(R.drawable.arrow_right_regular);
		
		// The three checks run in order name, price, rating, so when more than one sort key is
		// stored the last non-null one wins; with none stored the buttons keep their layout
		// drawables.
		if(nameSort != null)
		{
			nameButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tickMark , null);
			priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			ratingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
		}
		
		if(priceSort != null)
		{
			nameButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tickMark, null);
			ratingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
		}
		
		if(ratingSort != null)
		{
			nameButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			ratingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tickMark, null);
		}
		
		// The listener fields are set when the activity is constructed, so they are non-null by
		// the time onCreate wires them.
		nameButton.setOnClickListener(nameSortListener);
		priceButton.setOnClickListener(priceSortListener);
		ratingButton.setOnClickListener(ratingSortListener);
		clearFilterButton.setOnClickListener(clearFilterListener);
	};
	
	/* 
	 * Override onStart method
	 */
	@Override
    protected void onStart() 
	{
       super.onStart();
       // Analytics tracking starts with the activity's visible lifetime and is paired with the
       // stop call in onStop.
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
   }

	/* 
	 * Override onStop method
	 */
	@Override
    protected void onStop() 
	{
       super.onStop();
       // Closes the analytics tracking opened in onStart.
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
   }
	
	/**
	 * On Click listener on Name button
	 */
	View.OnClickListener nameSortListener = new RefineNameSortClickListener(RefineActivity.this);
	
	/**
	 * On Click listener on Price button
	 */
	View.OnClickListener priceSortListener = new RefinePriceSortClickListener(RefineActivity.this);
	
	/**
	 * On Click listener on Rating button
	 */
	View.OnClickListener ratingSortListener = new RefineResetClickListener(RefineActivity.this);
	
	/**
	 * On Click listener on Clear Filter button
	 */
	View.OnClickListener clearFilterListener = new RefineApplyClickListener(RefineActivity.this);
}
