/*
 * Looks up the available security questions with a header-carrying GET under result code 1047.
 * Gson maps the JSON body to SecurityQuestionsLookupData, which is stored in the bundle under
 * "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.SecurityQuestionsLookupData;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class SecurityQuestionsLookupRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + SecurityQuestionsLookupRequest.class.getSimpleName();
   
   public SecurityQuestionsLookupRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1047,"httpGet");
		    // doRequest reaches onResponse only through this field; if it were missing, the
		    // request would end as code 2.
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {
      
      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // An empty body stores null; invalid JSON throws and becomes code 2 in doRequest.
         SecurityQuestionsLookupData questionsLookup = googleJson.fromJson(jsonString,
            SecurityQuestionsLookupData.class);
         bundle.putSerializable("RESULTCODEBEAN", questionsLookup);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
