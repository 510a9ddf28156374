/*
 * Registers a notify-me request with a header-carrying POST under result code 1040. The reply is
 * parsed into a NotifyMeResponse and placed in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.NotifyMeResponse;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class NotifyMeRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + NotifyMeRequest.class.getSimpleName();
   public NotifyMeRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1040,"httpPost");
		    // Connects the shared request flow to this class's parser.
		    this.resultHandler=this;
		      
   }
   
   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // A Gson exception here is caught by doRequest and becomes code 2.
         NotifyMeResponse notifyMe = googleJson.fromJson(jsonString,NotifyMeResponse.class);
         bundle.putSerializable("RESULTCODEBEAN", notifyMe);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
