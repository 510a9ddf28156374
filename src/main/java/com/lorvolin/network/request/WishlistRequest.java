/*
 * Fetches the wishlist with a header-carrying GET under result code 1051. Gson parses the body
 * into a Wishlist, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.Wishlist;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class WishlistRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + WishlistRequest.class.getSimpleName();

   public WishlistRequest(ErrorListener errorListener, List<NameValuePair> params,
			String urls) {
		 super(errorListener, params,urls,1051,"httpGet");
		 // Lets doRequest hand the body to this class's onResponse.
		 this.resultHandler=this;
      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // Malformed JSON throws; doRequest catches it and sets code 2.
         Wishlist wishlist = googleJson.fromJson(jsonString,
            Wishlist.class);
         bundle.putSerializable("RESULTCODEBEAN", wishlist);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
}
