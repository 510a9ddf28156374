/*
 * Runs a reorder search by order number. onCreateView inflates the order-number field and the
 * search button, then reads the token, user id and email from the login preferences into
 * package-private fields. OrderSearchClickListener reads those fields when it sends the search.
 * The reply comes back through onSuccess, which handles it the same way as the date-range search:
 * an alert for a message or error message, a toast when no response object is found, and otherwise
 * the results activity.
 */
package com.lorvolin.reorder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvolin.BaseFragment;
import com.lorvolin.R;
import com.lorvolin.activity.QuickReorderResultsActivity;
import com.lorvolin.model.QuickReorderSearchResponse;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

public final class OrderNumberFragment extends BaseFragment
{
	EditText orderNumberField;
	private Button searchButton;
	/**
	 * Built at field initialisation, before any view exists; it only keeps a reference to this
	 * fragment.
	 */
	View.OnClickListener searchClickListener=new OrderSearchClickListener(this);
	
	/**
	 * Each of these three is null when the login preferences lack its key.
	 */
	String userId;
	String emailId;
	String authToken;
   @Override
public final void onSuccess(OperationalResult operationalResult)
{
	// Nothing is handled once the host activity is finishing.
	if(!getActivity().isFinishing())
	{
	switch (operationalResult.getResultCode()) 
	{
	// Only result code 1061 is handled; any other code is ignored.
	case 1061:
			Bundle b=operationalResult.getBundle();
			QuickReorderSearchResponse objResponse = (QuickReorderSearchResponse) b.getSerializable("RESULTCODEBEAN");
			if(objResponse!=null){
			String message= objResponse.getMessage();
			String errorMisg= objResponse.getErrorMessage();
			// Any non-null message shows the generic webservice-down text instead of the message
			// itself. The error message is checked second and shown as sent.
			if(message!=null){
				showAlert("Alert", getString(R.string.webservice_down), false);
			}else if(errorMisg!=null){
				showAlert("Alert", errorMisg, false);
			}
			else{
				Intent intent=new Intent(getContext(),QuickReorderResultsActivity.class);
				intent.putExtra("quickReorderObject", objResponse);
				startActivity(intent);
			}
			
			}else{
				// If no response object is stored under the key, the no-data toast is shown.
				Toast.makeText(getContext(),R.string.no_data_exist,Toast.LENGTH_LONG).show();
			}
			break;
	default:
		break;
	}
	}
}

@Override
public final void onResume() {
	super.onResume();
	// The field is emptied every time the fragment resumes, for example after returning from the
	// results screen.
	orderNumberField.setText("");
}

@Override
public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
	final View rootView=inflater.inflate(R.layout.layout_order_number_fragment, container, false);
	orderNumberField=(EditText)rootView.findViewById(R.id.orderNumET);
	searchButton=(Button)rootView.findViewById(R.id.searchBtn);
	searchButton.setOnClickListener(searchClickListener);
	final SharedPreferences pref = PreferenceStore.getLoginPreferences();
	authToken=PreferenceStore.getString(pref, "authtoken");
	userId=PreferenceStore.getString(pref, "userId");
	emailId = PreferenceStore.getString(pref, "emailId");
	return rootView;
	}

}
