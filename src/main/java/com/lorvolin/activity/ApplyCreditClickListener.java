/*
 * Applies a store-credit amount typed in ApplyStoreCreditActivity to the cart. A tap reads the
 * trimmed amount from the activity's credit field. If it is not empty, the listener fills the
 * activity's userId, authToken and applyCreditUrl fields. It then hands that URL and three auth
 * headers to StoreCreditService2.applyStoreCredit.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.StoreCreditService2;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class ApplyCreditClickListener implements View.OnClickListener {
    final ApplyStoreCreditActivity activity;

    ApplyCreditClickListener(ApplyStoreCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String creditAmount = activity.creditEdit.getText().toString().trim();
        // Only emptiness is checked: "   " trims to "" and shows the prompt, while text such as
        // "abc" is sent as typed.
        if(creditAmount.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.apply_credit_message, Toast.LENGTH_LONG).show();
        } else {
            activity.hideKeyboard();
            // The stored user id and auth token go into the headers below.
            activity.userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
            activity.authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
            // Headers go in the order Authorization, Auth-Token, UserId. The token and id are the
            // values just read from the login store, and the cart total in the query comes from
            // the activity's grandTotal field.
            List headers = new LinkedList();
            headers.add(new BasicNameValuePair("Authorization", "ApiAuth"));
            headers.add(new BasicNameValuePair("Auth-Token", activity.authToken));
            headers.add(new BasicNameValuePair("UserId", activity.userId));
            // Example: typing " 12.50 " sends
            // "&StoreCreditAppliedByUser=12.50".
            activity.applyCreditUrl = "https://www.shop.example/mobile/tapi/AccountApi/" + "ApplyStoreCredit?userId=" + activity.userId + "&cartTotalPrice=" + activity.grandTotal + "&StoreCreditAppliedByUser=" + creditAmount;
            (new StoreCreditService2(activity)).applyStoreCredit(activity.applyCreditUrl, headers);
        }

    }
}
