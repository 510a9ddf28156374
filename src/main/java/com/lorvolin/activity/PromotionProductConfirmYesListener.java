/*
 * Yes-button handler for the promotion product confirmation dialog. It closes the dialog and loads
 * the cart id and saved email from preferences. It then either calls ProductService to remove the
 * preorder for AppState's current product, or goes on to submit one, sending the user to sign in
 * first when no email is saved.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

final class PromotionProductConfirmYesListener implements DialogInterface.OnClickListener {
        final PromotionProductConfirmRunnable confirm;

        PromotionProductConfirmYesListener(PromotionProductConfirmRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
             dialog.dismiss();
             StringBuilder url = new StringBuilder();
             String cartId = PreferenceStore.getString(PreferenceStore
			.getCartPreferences(), "cartId");    
		     String emailId  = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"emailId");
             // The branch follows the runnable's productId string: only a case-insensitive
             // "RemovePreorder" removes, while null or any other value takes the submit path.
             if(confirm.productId != null && confirm.productId.equalsIgnoreCase("RemovePreorder")){
                        // The id sent is AppState.productId, not the runnable's productId, with
                        // quantity 1 and an empty uidx.
                        url.append("https://www.shop.example/mobile/api/CartApi/RemovePreorder?"+
                        		"id="+AppState.productId+
        						  "&cartId="+cartId+
                                "&qty=1"+
                                "&isWL=false"+
                                "&uidx=");
                        if(emailId != null && emailId.length()>0){
                        	url.append("&emailAddress="+Uri.encode(emailId));
                        }
                        List<NameValuePair> headers =  new LinkedList<NameValuePair>();
               	        ProductService productService = new ProductService(
        		        confirm.activity);
        		        productService.removePreOrder(url.toString(),headers);
             }else{
                   // The email stays in a local here, and an empty saved email is treated the same
                   // as none.
                   if(emailId != null && emailId.length()>0){
                   confirm.activity.submitPreorder();
                   }else{
                   	// Sign-in opens with intentType "preorder", and its result returns to the
                   	// promotion product activity with request code 1057.
                   	Intent intent = new Intent(
                    confirm.activity,
    						SignInActivity.class);
    				intent.putExtra("intentType", "preorder");
    			    confirm.activity.startActivityForResult(intent, 1057);
                   }
             }
        }
	}
