/*
 * Searches for reorder items with a header-carrying POST under result code 1061. Gson parses the
 * reply into QuickReorderSearchResponse, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.QuickReorderSearchResponse;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class QuickReorderSearchRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + QuickReorderSearchRequest.class.getSimpleName();

   public QuickReorderSearchRequest(ErrorListener errorListener, List<NameValuePair> params,
			String urls) {
		 super(errorListener, params,urls,1061,"httpPost");
		 
		 // Connects the shared request flow in doRequest to this class's onResponse.
		 this.resultHandler=this;
		
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // A Gson exception here is caught by doRequest, which then sets code 2.
         QuickReorderSearchResponse quickReorderSearchResponse = googleJson.fromJson(jsonString,
        		 QuickReorderSearchResponse.class);
         bundle.putSerializable("RESULTCODEBEAN", quickReorderSearchResponse);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
