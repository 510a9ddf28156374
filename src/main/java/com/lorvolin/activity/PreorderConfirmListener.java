/*
 * Confirm-button handler for the product list preorder dialog. After closing the dialog it reads
 * the cart id and saved email from preferences. For a RemovePreorder action it asks ProductService
 * to remove the preorder for the current product. For any other action it submits the preorder
 * when an email is saved, or otherwise sends the user to sign in.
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

final class PreorderConfirmListener implements DialogInterface.OnClickListener {
        final ProductListConfirmDialogRunnable confirm;

        PreorderConfirmListener(ProductListConfirmDialogRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
             dialog.dismiss();
             StringBuilder url = new StringBuilder();
             String cartId = PreferenceStore.getString(PreferenceStore
				.getCartPreferences(), "cartId");    
        	 // The saved email replaces whatever the activity held, and both branches below read
        	 // it from the activity.
        	 confirm.activity.emailAddress  = PreferenceStore.getString(
        			 PreferenceStore.getLoginPreferences(),
        		     "emailId");
             // The action match ignores case, and a null action falls to the else branch, so it is
             // treated as a submit rather than a removal.
             if(confirm.action != null && confirm.action.equalsIgnoreCase("RemovePreorder")){
                        // The product id comes from the shared AppState, not from the dialog, so
                        // it must already name the product on screen; quantity is fixed at 1 and
                        // uidx is sent empty.
                        url.append("https://www.shop.example/mobile/api/CartApi/RemovePreorder?"+
                        		"id="+AppState.productId+
        						"&cartId="+cartId+
                                "&qty=1"+
                                "&isWL=false"+
                                "&uidx=");
                        if(confirm.activity.emailAddress != null && confirm.activity.emailAddress.length()>0){
                        	url.append("&emailAddress="+Uri.encode(confirm.activity.emailAddress));
                        }
                        List<NameValuePair> headers =  new LinkedList<NameValuePair>();
               	        ProductService productService = new ProductService(
        		        confirm.activity);
        		        productService.removePreOrder(url.toString(),headers);
             }else{
                   if(confirm.activity.emailAddress != null && confirm.activity.emailAddress.length()>0){
                   confirm.activity.submitPreorder();
                   }else{
                   	// An empty or missing email opens sign-in with intentType "preorder"; the
                   	// result returns to the activity with request code 1057.
                   	Intent intent = new Intent(
                    confirm.activity,
    						SignInActivity.class);
    				intent.putExtra("intentType", "preorder");
    			    confirm.activity.startActivityForResult(intent, 1057);
                   }
             }
        }
	}
