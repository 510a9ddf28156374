/*
 * Shows the user's saved addresses of one type, shipping or billing. onCreate reads the user id
 * and auth token from login preferences and chooses the type from the "intentType" extra. It then
 * asks AddressService for the list, passing Authorization, Auth-Token and UserId pairs. onSuccess
 * shows the list for result code 1041 and the outcome of a removal for code 1042. onActivityResult
 * fetches the list again, switching type by result code 1027 or 1028. Dialogs are posted to the UI
 * thread only while the activity is not finishing.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CartAddressAdapter;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.ManageAddress;
import com.lorvolin.model.RemoveAddress;
import com.lorvolin.net.AddressService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CartAddressListActivity extends BaseActivity {

	private ListView addressListView;
	private Button addNewButton;
	public static final String TAG4 = "com.lorvolin.Lorvolin:"	+ CartAddressListActivity.class.getSimpleName();
	/**
	 * addressUrl persists after onCreate, so a later refetch with any other result code reuses the
	 * last chosen type.
	 */
	String addressUrl, userId,authToken;
	/**
	 * Passed to each CartAddressAdapter built in onSuccess.
	 */
	String intentType;

	View.OnClickListener addNewClickListener = new AddressListAddClickListener(this);
	 /* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onSuccess(com.lorvolin.util.OperationalResult)
	 */
	@Override
	public final void onSuccess(final OperationalResult result) {
		super.onSuccess(result);
		if(!isFinishing()) {
			switch(result.getResultCode()) {
				case 1041 : 
					// The list bean comes from the bundle key "RESULTCODEBEAN". A non-null message
					// means the service reported a problem.
					ManageAddress ma = (ManageAddress)result.getBundle().getSerializable("RESULTCODEBEAN");
					if(ma != null) {
						if(ma.getMessage() != null) {
							showAlert("Alert", getString(R.string.webservice_down), false);
						} else{
							List<CartShippingAddress> shippingAddressList  = ma.getShippingAddressList();
							if(shippingAddressList != null) {
								int size = shippingAddressList.size();
								CartAddressAdapter adapter = new CartAddressAdapter(this, shippingAddressList,intentType);
								addressListView.setAdapter(adapter);
							} else {
								// A null list still gets an empty adapter, so rows from an earlier
								// fetch are cleared.
								CartAddressAdapter adapter = new CartAddressAdapter(this, new ArrayList<CartShippingAddress>(),intentType);
								addressListView.setAdapter(adapter);	
							}
						}
					} else {
						Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
					break;
				case 1042 : 
					RemoveAddress removeAddress = (RemoveAddress)result.getBundle().getSerializable("RESULTCODEBEAN");
					if(removeAddress != null) {
						if(removeAddress.getMessage() != null) {
							showAlert("Alert", getString(R.string.webservice_down), false);
						} else{
							// The success message is shown, but the list is not reloaded here.
							showAlert("Alert", removeAddress.getSuccessMessage(), false);
						}
					} else {
						Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
				    break;
				default:
					break;
			}
		}
	}
	

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_manage_address, getLayoutInflater().inflate(R.layout.activity_manage_address, null));
		Logger.logDebug(TAG4, "onCreate");
		addressListView = (ListView) findViewById(R.id.addressLV);
		addNewButton = (Button) findViewById(R.id.addNewAddressBtn);
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),"authtoken");
		String authorization = "ApiAuth";
		Intent intent = getIntent();
		if(intent != null) {
			intentType = intent.getStringExtra("intentType");
			// A missing or any other intentType falls back to billing; the match with "shipping"
			// ignores case.
			if (intentType != null && intentType.equalsIgnoreCase("shipping")) {
				addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId="+userId+"&type=shipping";
			} else {
				addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId="+userId+"&type=billing";
			}
		}
		final List<NameValuePair> kvPairs = new LinkedList<NameValuePair>();
		kvPairs.add(new BasicNameValuePair("Authorization", authorization));
		kvPairs.add(new BasicNameValuePair("Auth-Token", authToken));
		kvPairs.add(new BasicNameValuePair("UserId", userId));
		AddressService addressService = new AddressService(this);
		addressService.getAllAddressData(addressUrl, kvPairs);
		addNewButton.setOnClickListener(addNewClickListener);
	}

	/**
	 * Posts a RemoveAddressDialogRunnable with the given address and type to the UI thread, so
	 * callers need not be on it.
	 */
	public final void runAddressAction(final String title, final String message, final CartShippingAddress cartShippingAddr, final String addressType) {
		if(!isFinishing()) {
			runOnUiThread(new RemoveAddressDialogRunnable(this, message, title, addressType, cartShippingAddr));
		}
	}

	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#showAlert(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public final void showAlert(final String title,	final String message, final boolean finishFlag) {
		// Overrides the base alert so every alert on this screen uses
		// AddressMessageDialogRunnable.
		if(!isFinishing()) {
			runOnUiThread(new AddressMessageDialogRunnable(this, message, title));
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		String authorizationApi = "ApiAuth";
		// requestCode is not checked. A refetch runs for every result, including cancellation,
		// using the previous URL when the code is neither 1027 nor 1028.
		if(resultCode == 1027) {
			addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId="+userId+"&type=shipping";
		} else if (resultCode == 1028) {
			addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId="+userId+"&type=billing";
		}
		final List<NameValuePair> kvPairs = new LinkedList<NameValuePair>();
		kvPairs.add(new BasicNameValuePair("Authorization", authorizationApi));
		kvPairs.add(new BasicNameValuePair("Auth-Token", authToken));
		kvPairs.add(new BasicNameValuePair("UserId", userId));
		final AddressService addressService = new AddressService(this);
		addressService.getAllAddressData(addressUrl, kvPairs);
	}
	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		// Analytics start here pairs with the stop in onStop.
		super.onStart();
		
		EasyTracker.getInstance(this).activityStart(this);
	}

	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
	}
}
