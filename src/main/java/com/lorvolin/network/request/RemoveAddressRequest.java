/*
 * Posts an address removal with a header-carrying POST. The caller supplies the result code
 * through action, and the reply is parsed into a RemoveAddress stored under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.RemoveAddress;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RemoveAddressRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + RemoveAddressRequest.class.getSimpleName();
   public RemoveAddressRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls, int action) {
		    
		    // action becomes the result code unchanged, so whoever receives the result sees the
		    // caller's value.
		    super(errorListener, params,urls,action,"httpPost");
		    this.resultHandler=this;
		      
   }
   
   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // A parse failure propagates to doRequest and is recorded as code 2.
         RemoveAddress removeAddress = googleJson.fromJson(jsonString,
            RemoveAddress.class);
         bundle.putSerializable("RESULTCODEBEAN", removeAddress);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
}
