/*
 * Runs keyword search: the edit box, editor action and voice button are wired to listener classes,
 * and replies come back through onSuccess. Result code 1001 carries suggestions, which are split
 * on "~" into a list whose rows are clickable. Result code 1006 carries products: a single product
 * opens ProductDetailActivity, and several open ProductListActivity with the typed keyword or the
 * server's corrected one. Speech results come back through onActivityResult and are placed in the
 * edit box. onCreate clears the refine preferences, so each new search starts without the filters
 * stored by RefineActivity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.MetaData;
import com.lorvolin.model.Product;
import com.lorvolin.model.ProductList;
import com.lorvolin.model.Search;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Search Activity consists of Search Edit box and voice button
 */
public class SearchActivity extends BaseActivity 
{
	/**
	 * Log tag passed to Logger in onCreate.
	 */
	public static final String TAG28 = "com.lorvolin.Lorvolin:" + SearchActivity.class.getSimpleName();
	
	EditText searchEditText;
	ImageButton voiceButton, closeButton;
	private ListView resultListView;
	
	String searchUrl;
	
	/**
	 * onActivityResult acts only on results carrying this request code; every other result goes
	 * straight to the superclass.
	 */
	private int speechRequestCode2 = 1; 
	/* 
	 * Override onSuccess method of BaseActivity
	 */
	@Override
	public final void onSuccess(final OperationalResult result) 
	{
		super.onSuccess(result);
		
		// Results arriving while the activity is closing are ignored.
		if(!isFinishing())
		{
			Bundle data = null;
			ProductList productList = null;
			Search search = null;
			
			switch (result.getResultCode()) 
			{
				case 1001:
					// Handle success of search list
					data = result.getBundle();
					// The parsed suggestions sit in the bundle under "RESULTCODEBEAN".
					search = (Search) data.getSerializable("RESULTCODEBEAN");
					if(search != null)
					{
						// A non-null message means a service failure, so an alert is shown and the
						// suggestion list is left as it was.
						if(search.getMessage() != null)
						{
							showAlert("Alert", getString(R.string.webservice_down), false);
						}
						else
						{
							// Suggestions arrive as one string separated by "~", so
							// "shoe~shoes~shoe rack" yields three rows.
							String keywords = search.getSuggestions();
							List<String> displayList = new ArrayList<String>();
							
							// With null suggestions the list stays empty, and setting the empty
							// adapter clears the rows shown before.
							if(keywords != null)
							{
								String[] splitKeys = keywords.split("~");
						        for (String key : splitKeys) 
						        {
						        	displayList.add(key);
						        }
							}
							
							ArrayAdapter<String> adapter;
							
							adapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.row_search, displayList);
							
							resultListView.setAdapter(adapter);
							// The listener gets the same list as the adapter, so a clicked
							// position picks the matching suggestion.
							resultListView.setOnItemClickListener(new SuggestionItemClickListener(SearchActivity.this, displayList));
						}
					}
					else
					{
						Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
					
					break;
					
				case 1006:
					// Handle success of product list result code
					data = result.getBundle();
					productList = (ProductList) data.getSerializable("RESULTCODEBEAN");
					if(productList != null)
					{
						// A general message shows the service-down text, while an errorMessage is
						// shown as sent by the server.
						if(productList.getMessage() != null)
						{
							showAlert("Alert", getString(R.string.webservice_down), false);
						}
						else if(productList.getErrorMessage() != null)
						{
							showAlert("Alert", productList.getErrorMessage(), true);
						}
						else
						{
							List<Product> productListData = productList.getProductData();
							// A null or empty product list shows the no-data message.
							if(productListData != null && productListData.size() > 0)										
							{
								// If only one product is displayed start ProductDetailActivity
								if(productListData.size() == 1)										
								{
									Intent intent = new Intent(this, ProductDetailActivity.class);
			
									// The single product's id is enough for the detail screen.
									Product listData = productListData.get(0);
									
									intent.putExtra("productId", listData.getProductId());
									startActivity(intent);
								}
								// If more than one product display ProductListActivity
								else
								{
									MetaData metaData = productList.getMetaData();
									
									// The typed keyword is trimmed before it is compared or passed
									// on.
									String keyword = searchEditText.getText().toString().trim();
									
									if(metaData != null)										
									{
										String correctedKeyword = metaData.getCorrectedKeyword();
										
										// The corrected keyword replaces the typed one only when
										// it differs beyond case and surrounding spaces; typed
										// "shose" with correction "shoes" sends "shoes", while a
										// correction of "SHOES" for "shoes" keeps the typed text.
										if(correctedKeyword != null && !correctedKeyword.trim().equalsIgnoreCase(keyword.trim()))
										{
											keyword = correctedKeyword;											
										}										
									}
									
									Intent intent = new Intent(this, ProductListActivity.class);
									intent.putExtra("keyword", keyword);
									// productListFlag marks the list as opened from a search
									// reply.
									intent.putExtra("productListFlag", true);
									startActivity(intent);
								}
							}
							else
							{
								Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
							}
						}
					}
					else
					{
						Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
					
					break;
			}
		}
	}

	/* 
	 * Receiving speech input
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == speechRequestCode2) 
		{
			if (resultCode == RESULT_OK) 
		    {
		    	// The recognizer's candidate phrases arrive in EXTRA_RESULTS, and only the first
		    	// one is used.
		    	ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		
		    	// An empty result list leaves the edit box unchanged.
		    	if (!thingsYouSaid.isEmpty()) 
		    	{
		    		String text = thingsYouSaid.get(0);
		    		// Setting the text also fires the SearchTextWatcher2, as if the user had typed
		    		// it.
		    		searchEditText.setText(text);
		    	}
		    } 
		    else if(resultCode == RecognizerIntent.RESULT_NETWORK_ERROR)
		    {
		    	Toast.makeText(this, "Network Error", Toast.LENGTH_LONG).show();
		    }else if(resultCode == RecognizerIntent.RESULT_NO_MATCH)
		    {
		    	Toast.makeText(this, "No Match", Toast.LENGTH_LONG).show();
		    }else if(resultCode == RecognizerIntent.RESULT_SERVER_ERROR)
		    {
		    	Toast.makeText(this, "Server Error", Toast.LENGTH_LONG).show();
		    }
		    
		}
		// The superclass receives every result, handled here or not.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/* 
	 * Override onCreate method
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		initDrawerContent(R.layout.activity_search, getLayoutInflater().inflate(R.layout.activity_search, null));
		Logger.logInfo(TAG28, "onCreate");

		// Get accessible items
		searchEditText = (EditText) findViewById(R.id.searchTV);
		voiceButton = (ImageButton) findViewById(R.id.voiceBtn);
		closeButton = (ImageButton) findViewById(R.id.closeBtn);
		resultListView = (ListView) findViewById(R.id.searchResultLV);

		// Refine selections and sort keys stored by RefineActivity are cleared each time the
		// search screen is created.
		PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
		
		// Typing, the voice button, the clear button and the keyboard action each get their own
		// listener built around this activity.
		searchEditText.addTextChangedListener(new SearchTextWatcher2(SearchActivity.this));
		voiceButton.setOnClickListener(new SearchToggleClickListener(SearchActivity.this));
		closeButton.setOnClickListener(new SearchClearClickListener(SearchActivity.this));
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener2(SearchActivity.this));		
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
}
