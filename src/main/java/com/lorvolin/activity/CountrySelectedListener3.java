/*
 * Reacts to a shipping-country choice on the cart screen. It clears any applied store credit and
 * stores the chosen country's name and code on the cart activity and the CartBasicInfo. It then
 * sets the zip field's visibility, keyboard and length, and the disclaimer, for that country.
 * Choosing the 'Select Country' placeholder hides the zip, disclaimer, shipping and payment
 * sections.
 */
package com.lorvolin.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.R;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.model.CountryName;

//Implementing Spinner Selector Listener on the shipping country Spinner through CountryName
	class CountrySelectedListener3 implements AdapterView.OnItemSelectedListener {
		
		final CartActivity cartActivity;
		final CartBasicInfo cartBasicInfo;
		CountrySelectedListener3(CartActivity cartActivity, CartBasicInfo cartBasicInfo) {
			this.cartActivity = cartActivity;
			this.cartBasicInfo = cartBasicInfo;
		}
		
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			String storeCredit = cartActivity.storeCreditButton.getText().toString();
			// Store credit is cleared only when its layout is visible and the button shows
			// something other than the 'none' label.
			if (cartActivity.storeCreditLayout.getVisibility() == View.VISIBLE && !storeCredit.equalsIgnoreCase(cartActivity.getString(R.string.none))) {
				storeCredit.replace("$", "");
				cartActivity.clearStoreCredit();
			}
			CountryName countryNode = (CountryName) parent.getItemAtPosition(position);
			
			// Adapter items are CountryName nodes. getText gives the name compared below, and
			// getValue gives the code passed to CartBasicInfo.
			cartActivity.defaultCountry = countryNode.getText();
			cartActivity.countryCode = countryNode.getValue();
			cartBasicInfo.setShippingCountryCode(cartActivity.countryCode);
			if (!cartActivity.defaultCountry.equalsIgnoreCase("Select Country")) {
				// Full names and two-letter codes both match, ignoring case. These countries get
				// no zip field, its text is emptied, and the disclaimer is shown.
				if (cartActivity.defaultCountry.equalsIgnoreCase("COLOMBIA") || 
						cartActivity.defaultCountry.equalsIgnoreCase("COSTA RICA")  ||
						cartActivity.defaultCountry.equalsIgnoreCase("PANAMA") ||
						cartActivity.defaultCountry.equalsIgnoreCase("URUGUAY") ||
						cartActivity.defaultCountry.equalsIgnoreCase("VENEZUELA") ||
						cartActivity.defaultCountry.equalsIgnoreCase("IRELAND") ||
						cartActivity.defaultCountry.equalsIgnoreCase("CO") ||
						cartActivity.defaultCountry.equalsIgnoreCase("CR") ||
						cartActivity.defaultCountry.equalsIgnoreCase("PA") ||
						cartActivity.defaultCountry.equalsIgnoreCase("UY") ||
						cartActivity.defaultCountry.equalsIgnoreCase("VE") ||
						cartActivity.defaultCountry.equalsIgnoreCase("IE")) {
					cartActivity.zipCodeEdit.setVisibility(View.GONE);
					cartActivity.zipCodeEdit.setText("");
					cartActivity.disclaimerLayout.setVisibility(View.VISIBLE);
				} 
				else if (cartActivity.defaultCountry.equalsIgnoreCase("UNITED STATES")) {
					// United States: numeric keyboard, at most 5 characters, and the disclaimer is
					// hidden.
					cartActivity.zipCodeEdit.setVisibility(View.VISIBLE);
					cartActivity.zipCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
					InputFilter[] FilterArray = new InputFilter[1]; 
					FilterArray[0] = new InputFilter.LengthFilter(5);
					cartActivity.zipCodeEdit.setFilters(FilterArray);
					cartActivity.disclaimerLayout.setVisibility(View.GONE);
				}
				else if (cartActivity.defaultCountry.equalsIgnoreCase("CANADA")) {
					// Canada: free text limited to 6 characters, so a postal code like K1A0B1 fits
					// only without its space; the disclaimer is shown.
					cartActivity.zipCodeEdit.setVisibility(View.VISIBLE);
					cartActivity.zipCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
					InputFilter[] FilterArray = new InputFilter[1]; 
					FilterArray[0] = new InputFilter.LengthFilter(6);
					cartActivity.zipCodeEdit.setFilters(FilterArray);
					cartActivity.disclaimerLayout.setVisibility(View.VISIBLE);
				}
				else {
					// Any other country: free text up to 10 characters, with the disclaimer shown.
					cartActivity.zipCodeEdit.setVisibility(View.VISIBLE);
					cartActivity.zipCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
					InputFilter[] FilterArray = new InputFilter[1]; 
					FilterArray[0] = new InputFilter.LengthFilter(10);
					cartActivity.zipCodeEdit.setFilters(FilterArray);
					cartActivity.disclaimerLayout.setVisibility(View.VISIBLE);
				}
				
				// The reset runs when the new name differs from selectedCountryName and that field
				// is not the placeholder. It hides shipping and payment, empties the zip, unticks
				// the disclaimer and brings back the purchase button, so CheckoutClickListener's
				// checks must pass again.
				if (!cartActivity.defaultCountry.equalsIgnoreCase(cartActivity.selectedCountryName) && !cartActivity.selectedCountryName.equalsIgnoreCase("Select Country")) {
					cartActivity.shippingMethodLayout.setVisibility(View.GONE);
					cartActivity.zipCodeEdit.setText("");
					cartActivity.paymentLayout.setVisibility(View.GONE);
					cartActivity.purchaseButton.setVisibility(View.VISIBLE);
					cartActivity.disclaimerCheckBox.setChecked(false);
				}
			} else {
				cartActivity.shippingMethodLayout.setVisibility(View.GONE);
				cartActivity.zipCodeEdit.setText("");
				cartActivity.zipCodeEdit.setVisibility(View.GONE);
				cartActivity.disclaimerLayout.setVisibility(View.GONE);
				cartActivity.paymentLayout.setVisibility(View.GONE);
				cartActivity.purchaseButton.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Losing the selection changes nothing; the last country stays in effect.
		 */
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}

	}
