/*
 * Lists the user's shipping addresses. onCreate reads the user id and auth token from login
 * preferences and asks AddressService for all addresses of type shipping. onSuccess fills
 * addressList from that result or reports the outcome of an address removal. activeInstance
 * exposes the live screen statically between onCreate and onDestroy. showAlert and
 * showAddressDialog post their dialogs on the UI thread, and only while the activity is not
 * finishing.
 */
package com.lorvolin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.ShippingAddressAdapter;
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

//-----------------------------------------------------------------------------
/**
 * Lists the user's shipping addresses and allows adding new ones.
 * 
 */
public class ManageAddressActivity extends BaseActivity {
	/** Log tag */
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ ManageAddressActivity.class.getSimpleName();
	private Button addNewAddressButton;
    /**
     * Filled from login preferences in onCreate and used in both the address URL and the request
     * parameters.
     */
    String userId;
    String authToken;
    String addressesUrl;
    private ListView addressList;
    
    // Instance
    public static Activity activeInstance;
    
    // Click listeners
    View.OnClickListener addNewAddressClickListener = new ManageAddressAddClickListener(this);

    /** Shows a dialog for the given address on the UI thread **/
    static void showAddressDialog(ManageAddressActivity activity, String title, String message,
            CartShippingAddress address) {
        // Posts a delete-confirmation dialog carrying the chosen address. A finishing activity
        // shows nothing.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new ManageAddressDeleteConfirmRunnable(activity, message, title, address));
        }
    }

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		
		if (isFinishing())
			return;
		
		switch (result.getResultCode()) {
		// Address list result. A non-null message means the service failed. Otherwise the list
		// adapter and both click listeners are rebuilt from this response.
		case 1041:
			final ManageAddress newAddress = 
				(ManageAddress) result.getBundle().getSerializable(
						"RESULTCODEBEAN");
			if (newAddress != null) {
				if (newAddress.getMessage() != null) {
					showAlert("Alert", getString(R.string.webservice_down), false);
				} else {
					List<CartShippingAddress> shipAddresses = newAddress.getShippingAddressList();
					// A null address list still installs an adapter over an empty list, so earlier
					// rows are cleared.
					if(shipAddresses != null) {
						List<CartShippingAddress> addresses = shipAddresses;
						int length = addresses.size();
						ShippingAddressAdapter addressAdapter = new ShippingAddressAdapter(this, addresses);
                        addressList.setAdapter(addressAdapter);
					} else {
						List<CartShippingAddress> addresses = new ArrayList<CartShippingAddress>();
						ShippingAddressAdapter addressAdapter = new ShippingAddressAdapter(this, addresses);
                        addressList.setAdapter(addressAdapter);
					}
					
					
					// Both the tap and long-press listeners receive the whole response object, not
					// just the list shown.
					addressList.setOnItemClickListener(new ManageAddressItemClickListener(this, newAddress));

                    addressList.setOnItemLongClickListener(new ManageAddressItemLongClickListener(this, newAddress));
				}
				
			} else {
				Toast.makeText(ManageAddressActivity.this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			break;
		// Address removal result. The server's success message is shown through showAlert. The
		// displayed list is not refreshed in this branch.
		case 1042:
			final RemoveAddress removedaddress = 
				(RemoveAddress) result.getBundle().getSerializable(
						"RESULTCODEBEAN");
			if (removedaddress != null) {
				if (removedaddress.getMessage() != null) {
					showAlert("Alert", getString(R.string.webservice_down), false);
				} else {
					showAlert("Alert", removedaddress.getSuccessMessage(), false);
				}
			} else {
				Toast.makeText(ManageAddressActivity.this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;

		}

	}
	
	//Life Cycle methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = getLayoutInflater().inflate(R.layout.activity_manage_address, null);
        initDrawerContent(R.layout.activity_manage_address, contentView);

        Logger.logDebug(logTag, "onCreate");
        
        // Instance
        activeInstance = this;
        
        // Reference views
        addressList = (ListView) findViewById(R.id.addressLV);
        addNewAddressButton = (Button) findViewById(R.id.addNewAddressBtn);
        
        // Preference
        userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
                "userId");
        authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
                "authtoken");
        // URL
        addressesUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId="+userId+"&type=shipping";

        // Get all addresses
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Three name-value pairs go with the request: a fixed "ApiAuth" Authorization value, the
        // stored auth token and the user id.
        params.add(new BasicNameValuePair("Authorization",
                "ApiAuth"));
        params.add(new BasicNameValuePair("Auth-Token", authToken));
        params.add(new BasicNameValuePair("UserId", userId));
        // The request is made once, in onCreate. Resuming the screen does not reload the list.
        new AddressService(ManageAddressActivity.this).getAllAddressData(addressesUrl, params);
        
        // Listeners
        addNewAddressButton.setOnClickListener(addNewAddressClickListener);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Start Google Analytics session
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stop Google Analytics session
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public final void showAlert(final String title, final String message, final boolean retry) {
		if (!isFinishing()) {
		    runOnUiThread(new ManageAddressAlertRunnable(this, message, title));
		}
	}

	@Override
	protected void onDestroy() {
		// The identity check stops an older instance being destroyed from clearing the reference a
		// newer instance has set.
		if (activeInstance == this) {
			activeInstance = null;
		}
		super.onDestroy();
	}

}
