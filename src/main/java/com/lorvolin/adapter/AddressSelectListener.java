/*
 * Handles the select button of one address row. It formats the chosen address as display text and
 * returns it, with the address object, to whoever started the activity, then finishes that
 * activity. The adapter's intentType picks the shipping or billing form of the result, and both
 * branches build the same text in the same order.
 */
package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvolin.Constants;
import com.lorvolin.model.CartBillingAddress;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.util.AppState;

final class AddressSelectListener implements View.OnClickListener {

	final CartAddressAdapter adapter;
	/**
	 * Row index into adapter.addresses, fixed when the row was bound.
	 */
	final int position;
	
	AddressSelectListener(final CartAddressAdapter adapter, final int position) {
		
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {

		// Only a case-insensitive "shipping" takes this branch; null or any other value returns a
		// billing address.
		if (adapter.intentType != null
				&& adapter.intentType.equalsIgnoreCase("shipping")) {

			AppState.billingAddressSelected = false;

			CartShippingAddress selectedAddressObj = adapter.addresses
					.get(position);

			// Null or empty fields are skipped. Name, company and street lines end in a newline,
			// city is followed by ", ", state and zip each take a trailing space, and country and
			// phone start new lines. Example: name N, city C, state S, zip Z and phone P give
			// "N\nC, S Z \nP".
			StringBuilder addressBuffer = new StringBuilder();
			
			String fullname = selectedAddressObj.getFullName();
			if(fullname != null && fullname.length() > 0) {
				 
				addressBuffer.append(fullname+"\n");
			}
			
			String company = selectedAddressObj.getCompanyName();
			if (company != null && company.length() > 0) {
				addressBuffer.append(company + "\n");
			}
			String address1 = selectedAddressObj.getAddressOne();
			if(address1 != null && address1.length() > 0) {
				addressBuffer.append(address1 + "\n");
			}
			String address2 = selectedAddressObj.getAddressTwo();
			if (address2 != null && address2.length() > 0) {
				addressBuffer.append(address2 + "\n");
			}
			String city = selectedAddressObj.getCity();
			if(city != null && city.length() > 0) {
				addressBuffer.append(city + ", ");
			}
			String state = selectedAddressObj.getState();
			if(state != null && state.length() > 0) {
				addressBuffer.append(state + " ");
			}
			String zipCode = selectedAddressObj.getZipCode();
			if (zipCode != null && zipCode.length() > 0) {
				addressBuffer.append(zipCode + " ");
			}
			String country = selectedAddressObj.getCountry();
			if(country != null && country.length() > 0) {
				addressBuffer.append("\n" + country);
			}
			String phon = selectedAddressObj.getPhone();
			if(phon != null && phon.length() > 0) {
				addressBuffer.append("\n" + phon);
			}
			
			Intent intent = new Intent();
			intent.putExtra("shippingAddress", addressBuffer.toString());
			intent.putExtra("shippingAddressObject", (CartShippingAddress)selectedAddressObj);
			// The result code itself, not RESULT_OK, tells the caller which address type came
			// back; the text is under shippingAddress and the object under shippingAddressObject.
			adapter.activity.setResult(Constants.SHIPPING_ADDRESS_CODE, intent);
			adapter.activity.finish();
		} else {
			CartShippingAddress selectedAddressObj = adapter.addresses
					.get(position);

			// A new billing object is filled field by field from the shipping record, each value
			// copied as read, including the null and empty ones the text skips.
			CartBillingAddress billingAddressObj = new CartBillingAddress();
			
			billingAddressObj.setFirstName(selectedAddressObj.getFirstName());
			billingAddressObj.setLastName(selectedAddressObj.getLastName());
			billingAddressObj.setUidx(selectedAddressObj.getUidx());

			StringBuilder addressBuffer = new StringBuilder();
			
			String fullname = selectedAddressObj.getFullName();
			billingAddressObj.setFullName(fullname);
			
			if(fullname != null && fullname.length() > 0) {
				 
				addressBuffer.append(fullname+"\n");
			}
			
			String company = selectedAddressObj.getCompanyName();
			billingAddressObj.setCompanyName(company);
			
			if (company != null && company.length() > 0) {
				addressBuffer.append(company + "\n");
			}
			String address1 = selectedAddressObj.getAddressOne();
			billingAddressObj.setAddressOne(address1);
			
			if(address1 != null && address1.length() > 0) {
				addressBuffer.append(address1 + "\n");
			}
			String address2 = selectedAddressObj.getAddressTwo();
			billingAddressObj.setAddressTwo(address2);
			
			if (address2 != null && address2.length() > 0) {
				addressBuffer.append(address2 + "\n");
			}
			
			String city = selectedAddressObj.getCity();
			billingAddressObj.setCity(city);
			
			if(city != null && city.length() > 0) {
				addressBuffer.append(city + ", ");
			}
			
			String state = selectedAddressObj.getState();
			billingAddressObj.setState(state);
			// The one state value fills state, stateName and stateTextBox alike.
			billingAddressObj.setStateName(state);
			billingAddressObj.setStateTextBox(state);
			
			if(state != null && state.length() > 0) {
				addressBuffer.append(state + " ");
			}
			String zipCode = selectedAddressObj.getZipCode();
			billingAddressObj.setZipCode(zipCode);
			if (zipCode != null && zipCode.length() > 0) {
				addressBuffer.append(zipCode + " ");
			}
			
			String country = selectedAddressObj.getCountry();
			billingAddressObj.setCountry(country);
			
			if(country != null && country.length() > 0) {
				addressBuffer.append("\n" + country);
			}
			
			String phon = selectedAddressObj.getPhone();
			billingAddressObj.setPhone(phon);
			
			if(phon != null && phon.length() > 0) {
				addressBuffer.append("\n" + phon);
			}

			Intent intent = new Intent();
			intent.putExtra("billingAddress", addressBuffer.toString());
			intent.putExtra("billingAddressObject", billingAddressObj);
			// Billing results use BILLING_ADDRESS_CODE as the result code, with the extras
			// billingAddress and billingAddressObject.
			adapter.activity.setResult(Constants.BILLING_ADDRESS_CODE, intent);
			adapter.activity.finish();
		}
	}
}
