/*
 * Checks the e-gift card number entered on ApplyEGiftCardActivity. If the number has the required
 * length, the listener stores headers and the apply URL on the activity and sends them through
 * GiftCardService with request code 1070. Each failed check shows a toast and returns before
 * anything is sent.
 */
package com.lorvolin.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.GiftCardService;

import java.util.LinkedList;

import org.apache.http.message.BasicNameValuePair;

final class ApplyGiftCardClickListener implements View.OnClickListener
{

	ApplyGiftCardClickListener(ApplyEGiftCardActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		String giftCardNumber = activity.giftCardNumberEdit.getText().toString();
		if (giftCardNumber.length() == 0)
		{
			Toast.makeText(activity, R.string.gift_validation, Toast.LENGTH_LONG).show();
			return;
		}
		// e-gift card numbers are exactly 20 characters long
		if (giftCardNumber.length() > 0 && giftCardNumber.length() != 20)
		{
			Toast.makeText(activity, R.string.valid_egift, Toast.LENGTH_LONG).show();
			return;
		}
		activity.hideKeyboard();
		// A new list is made on every click, so repeated taps do not add headers to an earlier
		// list; the token and user id come from the activity's fields.
		activity.requestHeaders = new LinkedList();
		activity.requestHeaders.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		activity.requestHeaders.add(new BasicNameValuePair("Auth-Token", activity.authToken));
		activity.requestHeaders.add(new BasicNameValuePair("UserId", activity.userId));
		// The email and card number go through Uri.encode, so an "@" becomes "%40". The cart id,
		// grand total and store credit are appended as their plain string forms.
		activity.requestUrl = (new StringBuilder("https://www.shop.example/mobile/tapi/accountapi/ApplyRemoveGiftCard?")).append("cartId=").append(activity.cartId).append("&emailAddress=").append(Uri.encode(activity.emailAddress)).append("&gcNum=").append(Uri.encode(giftCardNumber)).append("&action=applygift").append("&adjustGrandTotal=").append(activity.grandTotal).append("&actualStoreCreditApplied=").append(activity.actualStoreCreditApplied).toString();
		(new GiftCardService(activity)).showGiftCard(activity.requestUrl, activity.requestHeaders, 1070);
	}

	final ApplyEGiftCardActivity activity;
}
