/*
 * Fetches the saved addresses with a header-carrying GET under result code 1041. The JSON body is
 * turned into a ManageAddress object and stored in the result's bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.ManageAddress;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ManageAddressRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + ManageAddressRequest.class.getSimpleName();
   public ManageAddressRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1041,"httpGet");
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {
      
      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // Gson fills only the fields it finds in the JSON; fields missing from the JSON keep
         // their Java defaults.
         ManageAddress manageAddress = googleJson.fromJson(jsonString,
            ManageAddress.class);
         bundle.putSerializable("RESULTCODEBEAN", manageAddress);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
