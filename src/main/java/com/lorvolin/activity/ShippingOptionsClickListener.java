/*
 * Checks the destination typed into the cart and, if it passes, requests shipping options for it.
 * The SecuGetShippingOptions URL is built in activity.urlBuilder from the cart id, country code
 * and zip. CartActivity.fetchShippingOptions is called only on paths where that URL is complete.
 * Each failing check shows a toast and sends nothing. The country comes from
 * activity.defaultCountry, with a fixed list of countries that take no zip code.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.util.InputValidator;

/** Handles click event for the shipping options button. */
final class ShippingOptionsClickListener implements View.OnClickListener
{
    final CartActivity activity;
    final CartBasicInfo info;

    /** 
     * Constructor.
     * @param activity Activity that invoked this.
     * @param info Basic information for the shopping cart.
     */
    ShippingOptionsClickListener(final CartActivity activity, final CartBasicInfo info)
    {
        this.activity = activity;
        this.info = info;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        // A fresh builder on each click keeps parameters from an earlier click out of the URL.
        activity.urlBuilder = new StringBuilder();

        activity.urlBuilder.append("https://www.shop.example/mobile/api/CartApi/SecuGetShippingOptions?parameters="
                + activity.cartId);

        final String zipCodeText = activity.zipCodeEdit.getText().toString().trim();
        // The zip is stored in the cart info before any check, so an empty or rejected value is
        // still recorded.
        info.setShippingZipCode(zipCodeText);

        // "Select Country" means no country was picked; the builder then holds only the cart id
        // and no request is made.
        if (activity.defaultCountry.equalsIgnoreCase("Select Country"))
        {
            Toast.makeText(
                activity,
                R.string.select_country_message,
                Toast.LENGTH_LONG).show();
        }
        else
        {
            activity.urlBuilder.append("," + activity.countryCode + ",");

            // These countries need no zip code
            if (activity.defaultCountry.equalsIgnoreCase("COLOMBIA")
                    || activity.defaultCountry.equalsIgnoreCase("COSTA RICA")
                    || activity.defaultCountry.equalsIgnoreCase("PANAMA")
                    || activity.defaultCountry.equalsIgnoreCase("URUGUAY")
                    || activity.defaultCountry.equalsIgnoreCase("VENEZUELA")
                    || activity.defaultCountry.equalsIgnoreCase("IRELAND")
                    || activity.defaultCountry.equalsIgnoreCase("CO")
                    || activity.defaultCountry.equalsIgnoreCase("CR")
                    || activity.defaultCountry.equalsIgnoreCase("PA")
                    || activity.defaultCountry.equalsIgnoreCase("UY")
                    || activity.defaultCountry.equalsIgnoreCase("VE")
                    || activity.defaultCountry.equalsIgnoreCase("IE"))
            {
                // No-zip countries end with an empty zip slot; e.g. cart id 42 and code IE give
                // ...parameters=42,IE,,
                activity.urlBuilder.append(",");
                CartActivity.fetchShippingOptions(activity, info, activity.promotionButton);
            }
            else
            {
                // This branch matches only the full names "UNITED STATES" and "CANADA"; any other
                // value, codes included, takes the general branch below.
                if (activity.defaultCountry.equalsIgnoreCase("UNITED STATES")
                        || activity.defaultCountry.equalsIgnoreCase("CANADA"))
                {
                    if (zipCodeText.length() == 0)
                    {
                        Toast.makeText(
                            activity.getApplicationContext(),
                            R.string.enter_zipcode,
                            Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // US and Canadian zips must also pass InputValidator.isValidZipCode for
                        // the chosen country; e.g. 42, US and 78701 give
                        // ...parameters=42,US,78701,
                        if (InputValidator.isValidZipCode(zipCodeText, activity.defaultCountry))
                        {
                            activity.urlBuilder.append(zipCodeText + ",");
                            CartActivity.fetchShippingOptions(activity, info, activity.promotionButton);
                        }
                        else
                        {
                            Toast.makeText(
                                activity.getApplicationContext(),
                                R.string.zipcode_validation,
                                Toast.LENGTH_LONG).show();
                        }
                    }
                }
                else
                {
                    if (zipCodeText.length() == 0)
                    {
                        Toast.makeText(
                            activity.getApplicationContext(),
                            R.string.enter_zipcode,
                            Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Other countries only need a non-empty zip; its format is not checked
                        // before the request.
                        activity.urlBuilder.append(zipCodeText + ",");
                        CartActivity.fetchShippingOptions(activity, info, activity.promotionButton);
                    }
                }
            }
        }
    }
}
