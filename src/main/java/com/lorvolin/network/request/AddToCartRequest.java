/*
 * Fetches cart data with a header-carrying GET under result code 1018. It parses the JSON body
 * into an AddToCart object, which goes into the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.AddToCart;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class AddToCartRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + AddToCartRequest.class.getSimpleName();

   public AddToCartRequest(ErrorListener errorListener, List<NameValuePair> params,
			String urls) {
		
		 super(errorListener, params,urls,1018,"httpGet");
		 // Routes the body from doRequest back to this class's onResponse.
		 this.resultHandler=this;
      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // Malformed JSON makes Gson throw; doRequest catches that and sets code 2.
         AddToCart addToCart = googleJson.fromJson(jsonString,
            AddToCart.class);
         bundle.putSerializable("RESULTCODEBEAN", addToCart);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   

}
