/*
 * Fetches refine options with a header-carrying GET under result code 1017. The body is trimmed
 * before Gson parses it into a Refine, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.Refine;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RefineRequest  extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + RefineRequest.class.getSimpleName();    
   public RefineRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1017,"httpGet");
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         // Strip the wrapper around the JSON body
         jsonString=jsonString.substring(11, jsonString.length()-2);
         Gson googleJson = new Gson();
         // Gson sees only the trimmed text, so it must be valid JSON after the cut.
         Refine refine = googleJson.fromJson(jsonString,
        		 Refine.class);
         bundle.putSerializable("RESULTCODEBEAN", refine);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
