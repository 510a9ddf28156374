/*
 * Lists the logged-in user's wishlist and lets the user sort it, remove items and move items into
 * the cart. Each request builder sends the same three auth headers through WishlistService or
 * ProductService, and the answers come back to onSuccess by result code: 1051 fills the list, 1052
 * confirms a removal, 1018 adds an item to the cart (or asks to confirm a pre-order) and 1057
 * handles the pre-order add. onResume reloads the list unless AppState.refreshWishlist is set; in
 * that case it only refreshes the current adapter. AppState.productId and AppState.cartIdx are set
 * by other code and read here.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.EndlessWishlistAdapter;
import com.lorvolin.model.AddToCart;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.PreOrder;
import com.lorvolin.model.RemoveFromWishlist;
import com.lorvolin.model.Wishlist;
import com.lorvolin.model.WishlistItem;
import com.lorvolin.net.ProductService;
import com.lorvolin.net.WishlistService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** Manages all wishlist items */
public class WishlistActivity extends BaseActivity {

	/** Tag for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ WishlistActivity.class.getSimpleName();

	/** Array for holding sorting options */
	String[] sortOptions;

	/** User Id of the logged in user */
	private String userId;
	
	/** Email Id of the logged in user */
	String emailId;
	
	/** Cart Id */
	String cartId;
	
	/** Sort order */
	String sortOrder = "";

	/** Wishlist Url */
	private String wishlistUrl;
	
	/** Authorization token */
	private String authToken;
	
	/** Result of the overall query */
	private TextView resultText;
	
	/** Button for sorting options */
	private Button sortButton;
	
	/** List View for displaying products */
	private ListView productList;
	
	/** Adapter for wishlist */
	private EndlessWishlistAdapter wishlistAdapter;

	/** Position of selected item */
	int lastPosition = -1;
	
	/** Object for holding wishlist data */
	Wishlist wishlist;

	/**
	 * On click listener for showing the options dialog
	 */
	
	View.OnClickListener sortClickListener = new WishlistSortClickListener(this);

	/**
	 * This method is used to load the wishlist.
	 * 
	 * @param sortOrder1
	 *            Order of sorting to be applied
	 */
	void loadWishlist(final String sortOrder1) {
		// These three headers (a fixed scheme name, the stored token and the user id) are sent on
		// every request this class makes.
		final List<NameValuePair> nameValuePairsHeader = new LinkedList<NameValuePair>();
		nameValuePairsHeader.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairsHeader.add(new BasicNameValuePair("Auth-Token",
				authToken));
		nameValuePairsHeader.add(new BasicNameValuePair("UserId",
				userId));
		// The field deliberately keeps the URL ending in pageIndex= with no number. The request
		// below appends 1, so with Relevance the request ends in orderby=Relevance&pageIndex=1.
		// The adapter later receives the URL without a page number.
		wishlistUrl = "https://shop.example/mobile/tapi/AccountApi/WishList?userId="
				+ userId
				+ "&orderby=" + sortOrder1
				+ "&pageIndex=";
		final WishlistService mService = new WishlistService(this);
		// Integer concatenation appends the first page number to the URL.
		mService.getWishlist(wishlistUrl + 1, nameValuePairsHeader);
	}

	/**
	 * Removes the current product from the wishlist after it was added to the
	 * cart.
	 */
	final void removeProductFromWishlist() {
		final List<NameValuePair> nameValuePairsHeader = new LinkedList<NameValuePair>();
		nameValuePairsHeader.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairsHeader.add(new BasicNameValuePair("Auth-Token",
				authToken));
		nameValuePairsHeader.add(new BasicNameValuePair("UserId",
				userId));
		// The target product comes from shared AppState, not from an argument. This also
		// overwrites wishlistUrl, which still holds whatever URL was built last when result 1051
		// hands it to the adapter.
		wishlistUrl = "https://shop.example/mobile/tapi/AccountApi/RemoveProductFromWishList?userId="
				+ userId 
				+ "&productId="
				+ AppState.productId;
		final WishlistService mService = new WishlistService(this);
		// This call passes true and 1053, while removeProduct passes false and 1052 for the same
		// endpoint.
		mService.removeFromWishlist(wishlistUrl, nameValuePairsHeader, true,
				1053);
	}

	/**
	 * Adds the current pre-order product to the cart.
	 */
	final void addPreorderToCart() {
		// The quantity is always 1 and the request is flagged as coming from the wishlist. Only
		// the email is URL-encoded. The cart id is the value read in onCreate, so it may be null
		// when no cart was stored then.
		final String cartUrl = "https://shop.example/mobile/tapi/CartApi/AddRemovePreorder?id="
				+ AppState.productId
				+ "&cartId=" + cartId
				+ "&emailAddress="
				+ Uri.encode(emailId)
				+ "&qty=1&isWL=true&uidx=" + AppState.cartIdx;

		final List<NameValuePair> nameValuePairsHeader = new LinkedList<NameValuePair>();
		nameValuePairsHeader.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairsHeader.add(new BasicNameValuePair("Auth-Token",
				authToken));
		nameValuePairsHeader.add(new BasicNameValuePair("UserId",
				userId));
		final ProductService mService = new ProductService(this);
		mService.removePreOrder(new StringBuilder(cartUrl).toString(),
				nameValuePairsHeader);
	}

	/**
	 * This method is used to display the data to the activity/listener.
	 * 
	 * @param objOperationalResult
	 *            Contains the data that is to be shown in the activity.
	 */
	@Override
	public final void onSuccess(
			final OperationalResult objOperationalResult) {
		// The base class handles each result first; everything below is skipped once the activity
		// is finishing.
		super.onSuccess(objOperationalResult);
		if (!isFinishing()) {
			final int resultCode = objOperationalResult.getResultCode();
			switch (resultCode) {
			// The wishlist is kept in a field so that onResume can later clear the notify flags on
			// its products without a reload.
			case 1051:
				wishlist = (Wishlist) objOperationalResult.getBundle()
						.getSerializable("RESULTCODEBEAN");
				if (wishlist != null) {
					final String webMessage = wishlist.getMessage();
					// A service failure takes precedence, then a server error message. Only when
					// both are null is the item list shown.
					if (webMessage != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else if (wishlist.getErrorMessage() != null) {
						final String errorMessage = wishlist.getErrorMessage();

						// The finishing state is checked again because the dialog is posted to run
						// later on the UI thread.
						if (!isFinishing()) {
							final WishlistMessageDialog messageDialog = new WishlistMessageDialog(
									this, errorMessage, "Alert");
							runOnUiThread(messageDialog);
						}
					} else {
						if (wishlist.getWishlistItemList() != null) {
							// The count line is built only when metadata is present. For example,
							// a total count of 3 gives 3, then the result_found string, then the
							// wishlist string, separated by spaces.
							if (wishlist.getMetaData() != null) {
								resultText
										.setText(wishlist.getMetaData()
												.getTotalCount()
												+ " "
												+ getString(R.string.result_found)
												+ " "
												+ getString(R.string.wishlist));
							}

							/** Product adapter to feed listView with products */
							wishlistAdapter = new EndlessWishlistAdapter(
									this, wishlist.getWishlistItemList()
											.size(),
									wishlist.getWishlistItemList(),
									wishlistUrl, this, PreferenceStore
											.getLoginPreferences());
							/** Setting adapter to products listview */
							productList.setAdapter(wishlistAdapter);
							// The click listener is attached only after the adapter is set, and
							// only when an item list exists.
							productList
									.setOnItemClickListener(new WishlistItemClickListener(
											this));
						}
					}
				} else {
					Toast.makeText(WishlistActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			// This is the answer to removeProduct. A success posts WishlistReloadDialog with the
			// server's success message.
			case 1052:
				final RemoveFromWishlist removeFromWishlist = (RemoveFromWishlist) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (removeFromWishlist != null) {
					final String webMessage = removeFromWishlist.getMessage();
					if (webMessage != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else {
						if (removeFromWishlist.getErrorMessage() != null) {
							showAlert("Alert",
									removeFromWishlist.getErrorMessage(),
									false);
						} else {
							final String successMessage = removeFromWishlist
									.getSuccessMessage();

							if (!isFinishing()) {
								final WishlistReloadDialog reloadDialog = new WishlistReloadDialog(
										this, successMessage,
										"Alert");
								runOnUiThread(reloadDialog);
							}
						}
					}
				} else {
					Toast.makeText(WishlistActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			// On success, any open cart activity is finished before a new CartActivity starts, so
			// a single cart screen shows the updated contents.
			case 1057:
				final ContactResponse contactResponse = (ContactResponse) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (contactResponse != null) {
					final String webMessage = contactResponse.getMessage();
					if (webMessage != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else {
						if (contactResponse.getErrorMessage() != null) {
							showAlert("Alert",
									contactResponse.getErrorMessage(), false);
						} else {
							finishCartActivity();
							final Intent cartIntent = new Intent(
									WishlistActivity.this, CartActivity.class);
							startActivity(cartIntent);
						}
					}
				} else {
					Toast.makeText(WishlistActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			// The add-to-cart answer branches three ways: service failure, a pre-order that needs
			// confirming, or a completed add.
			case 1018:
				final AddToCart addToCart = (AddToCart) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (addToCart != null) {
					final String message = addToCart.getMessage();
					final PreOrder preOrder = addToCart.getPreOrder();

					if (message != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else if (preOrder != null) {
						final String header = preOrder.getHeaderMessage();
						final String textMessage = preOrder.getTextMessage();
						final String redirectUrl = preOrder.getRedirectUrl();

						if (!isFinishing()) {
							final WishlistConfirmDialog confirmDialog = new WishlistConfirmDialog(
									this, textMessage, header, redirectUrl);
							runOnUiThread(confirmDialog);
						}
					} else {
						// The returned id is saved only when no cart id is stored yet, so an
						// existing stored id is kept.
						final String cartId = addToCart.getCartId();
						if (PreferenceStore.getString(
								PreferenceStore.getCartPreferences(),
								"cartId") == null) {
							PreferenceStore.saveString(
									PreferenceStore.getCartPreferences(),
									"cartId",
									cartId);
						}
						// The old cart activity is finished and the product is removed from the
						// wishlist before the cart screen opens.
						finishCartActivity();
						removeProductFromWishlist();
						final Intent cartIntent = new Intent(
								WishlistActivity.this, CartActivity.class);
						startActivity(cartIntent);
					}
				} else {
					Toast.makeText(WishlistActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;

			}
		}
	}

	/**
	 * This method is used to remove a particular product from the wishlist
	 */
	public final void removeProduct(final String pId) {
		// Unlike removeProductFromWishlist, the product id comes from the caller, and the result
		// comes back as code 1052.
		final List<NameValuePair> nameValuePairsHeader = new LinkedList<NameValuePair>();
		nameValuePairsHeader.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairsHeader.add(new BasicNameValuePair("Auth-Token",
				authToken));
		nameValuePairsHeader.add(new BasicNameValuePair("UserId",
				userId));
		wishlistUrl = "https://shop.example/mobile/tapi/AccountApi/RemoveProductFromWishList?userId="
				+ userId
				+ "&productId=" + pId;
		final WishlistService mService = new WishlistService(this);
		mService.removeFromWishlist(wishlistUrl, nameValuePairsHeader, false,
				1052);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 *      android.content.Intent)
	 */

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Only the result code is checked; any request code that returns 1057 triggers the
		// pre-order add.
		if (resultCode == 1057) {
			addPreorderToCart();
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View contentView = getLayoutInflater().inflate(R.layout.activity_wishlist, null);
		initDrawerContent(R.layout.activity_wishlist, contentView);
		Logger.logDebug(LOG_TAG, "onCreate");

		productList = (ListView) findViewById(R.id.productLV);
		sortButton = (Button) findViewById(R.id.sortByBtn);
		resultText = (TextView) findViewById(R.id.productResultTV);
		// sortClickListener is created with the instance, so it already exists here.
		sortButton.setOnClickListener(sortClickListener);

		userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"userId");
		emailId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"emailId");
		authToken = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"authtoken");
		// The cart id is read once here, and the pre-order URL uses this value later.
		cartId = PreferenceStore
				.getString(PreferenceStore.getCartPreferences(),
						"cartId");
		// Clearing the flag means the first onResume always takes the full reload path.
		AppState.refreshWishlist = false;

		sortOptions = getResources().getStringArray(R.array.sort_by);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// When another screen sets the refresh flag, the existing list is updated in place and not
		// fetched again.
		if (AppState.refreshWishlist) {
			// With clearNotifyMe set, every loaded product has its notify-me flag turned off
			// before the adapter redraws.
			if (AppState.clearNotifyMe) {
				if (wishlist != null && wishlist.getWishlistItemList() != null) {
					final List<WishlistItem> listItems = wishlist
							.getWishlistItemList();
					for (final WishlistItem listItem : listItems) {
						listItem.getProduct().setNotifyMe(false);
					}
				}
			}
			if (wishlistAdapter != null) {
				wishlistAdapter.notifyDataSetChanged();
			}
			// Resetting the flag makes the next resume perform a full reload.
			AppState.refreshWishlist = false;
		} else {
			// The old adapter and count are cleared first, so stale rows do not show while the
			// list loads again with the Relevance sort.
			productList.setAdapter(null);
			resultText.setText("");
			loadWishlist("Relevance");
		}

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The analytics start and stop calls are paired with onStop below.
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
