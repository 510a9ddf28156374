/*
 * Looks up notify-me data with a header-carrying GET under result code 1039. Gson maps the JSON
 * body to NotifyMeLookupData, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.NotifyMeLookupData;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class NotifyMeLookupRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + NotifyMeLookupRequest.class.getSimpleName();
   
   public NotifyMeLookupRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1039,"httpGet");
		    // doRequest calls onResponse through this field, so it must point at this task.
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // An empty body yields null from Gson, and that null is stored; malformed JSON leads to
         // code 2.
         NotifyMeLookupData notifyMeLookupData = googleJson.fromJson(jsonString,
            NotifyMeLookupData.class);
         bundle.putSerializable("RESULTCODEBEAN", notifyMeLookupData);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
