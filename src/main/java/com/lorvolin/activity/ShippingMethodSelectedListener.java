/*
 * Reacts to a shipping method choice by updating the cart totals and asking the server for sales
 * tax. It first drops any applied store credit. It then parses the option's value into a method
 * id, cost and discount, writes them to the cart info and on-screen views, and saves zip, country
 * and method id to cart preferences. Finally it builds the SecuGetSalesTax URL from the
 * constructor's apiParams and these values, keeps it in activity.requestUrl, and hands it to
 * CartService2.getSalesTax2.
 */
package com.lorvolin.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.R;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.model.ShippingOptions;
import com.lorvolin.net.CartService2;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/** Handler for selecting a shipping method. */
final class ShippingMethodSelectedListener implements AdapterView.OnItemSelectedListener 
{
    final CartActivity activity;
    final CartBasicInfo info;
    final String apiParams;
    
    /**
     * Constructor.
     * @param activity Activity that invoked this handler.
     * @param info Basic information about the shopping cart.
     * @param apiParams Parameters that need to be passed to the API.
     */
    ShippingMethodSelectedListener(
        final CartActivity activity,
        final CartBasicInfo info,
        final String apiParams)
    {
        this.activity = activity;
        this.info = info;
        this.apiParams = apiParams;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    public final void onItemSelected(
        final AdapterView<?> parent,
        final View view,
        final int pos,
        final long id)
    {
        final String selectedButtonText = activity.storeCreditButton.getText().toString();
        if (activity.storeCreditLayout.getVisibility() == View.VISIBLE
            && !selectedButtonText.equalsIgnoreCase(activity.getString(R.string.none)))
        {
            // An applied store credit is reset to "none" and the credit card payment options are
            // recomputed before the new shipping cost is used.
            activity.storeCreditButton.setText(activity.getString(R.string.none));
            activity.storeCreditRow.setVisibility(View.GONE);
            activity.setCreditCardPaymentOptions();
        }

        final ShippingOptions _shippingOptions = (ShippingOptions) parent.getItemAtPosition(pos);
        activity.shippingMethodValue = _shippingOptions.getValue();
        
        //set real shipping method Id
        if (_shippingOptions.getRealSMid() != null)
        {
            // Only values that begin with the three-character real_method_id text set the real
            // method id, so the value must be at least three characters long here.
            final String firstThreeChars = activity.shippingMethodValue.substring(0, 3);
            if (firstThreeChars.equalsIgnoreCase(activity.getString(R.string.real_method_id)))
            {
                activity.cart.getCartModels().getCartBasicInfo().setRealShippingMethodId(_shippingOptions.getRealSMid());
            }
        }

        activity.shippingZipCode = activity.zipCodeEdit.getText().toString().trim();
        activity.shippingCountryCode = activity.countryCode;

        // The value has the form id;cost,discount, and both separators must be present. For
        // example, "12;5.99,1.00" gives method id "12", cost "5.99" and discount "1.00".
        final String[] test = activity.shippingMethodValue.split(";");
        activity.shippingMethodId = test[0];
        info.setShippingMethodId(activity.shippingMethodId);
        final String[] test2 = test[1].split(",");
        final String shippingCostValue = test2[0];
        final String shippingDiscountValue = test2[1];
        info.setShippingMethodName(_shippingOptions.getText());
        info.setShippingDiscount(shippingDiscountValue);
        activity.shippingCostView.setText(
            "$" + InputValidator.formatPrice(shippingCostValue));
        info.setShippingCost(shippingCostValue);
        // The discount shown is the cart discount plus the shipping discount, and both strings
        // must parse as floats. For example, "2.50" + "1.00" = 3.5, displayed as "-$" followed by
        // formatPrice("3.5").
        float finalDiscount = Float.parseFloat(info.getDiscountAmount().trim())
            + Float.parseFloat(shippingDiscountValue.trim());
        info.setShippingDiscount(shippingDiscountValue);
        activity.discountView.setText("-$"
            + InputValidator.formatPrice(Float.toString(finalDiscount)));
        // Remember the chosen shipping details
        PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "shippingZipCode",
            activity.shippingZipCode);
        // The zip, country code and method id are written to cart preferences on every selection,
        // each under its own key.
        PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "shippingCountryCode",
            activity.shippingCountryCode);
        PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "shippingMethodId",
            activity.shippingMethodId);

        activity.urlBuilder = new StringBuilder();
        // Parameters are comma-joined in a fixed order: apiParams, country code, encoded zip,
        // method id, cost, cart discount, shipping discount, encoded email, then cart id. For
        // example: ...,US,78701,12,5.99,2.50,1.00,...
        activity.urlBuilder.append("https://www.shop.example/mobile/api/CartApi/SecuGetSalesTax?parameters="
                + apiParams + ","
                + activity.shippingCountryCode + ","
                + Uri.encode(activity.shippingZipCode) + "," + activity.shippingMethodId
                + "," + shippingCostValue + ","
                + info.getDiscountAmount() + ","
                + info.getShippingDiscount() + ",");

        // A null email leaves its slot empty, so two commas appear together and the cart id stays
        // in last position.
        if (activity.emailAddress != null)
        {
            activity.urlBuilder.append(Uri.encode(activity.emailAddress));
        }

        activity.urlBuilder.append("," + activity.cartId);

        activity.requestUrl = activity.urlBuilder.toString();

        // An empty parameter list is passed, because every input travels in the URL.
        final List<NameValuePair> list = new LinkedList<NameValuePair>();

        final CartService2 cartService2 = new CartService2(activity);
        cartService2.getSalesTax2(activity.requestUrl, list);
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    public final void onNothingSelected(final AdapterView<?> parent)
    {
        
    }
}
