/*
 * Loads home screen data with a header-carrying GET under result code 1000. onResponse converts
 * the JSON body with Gson into HomeData and stores it in the bundle, which onPostExecute then
 * delivers with the result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.HomeData;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class HomeDataRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + HomeDataRequest.class.getSimpleName();
   public HomeDataRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1000,"httpGet");
		    this.resultHandler=this;
		      
   }
   
   @Override
   protected final void onResponse( String response ) {
      
      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // An empty body makes Gson return null, and that null is stored in the bundle as is.
         HomeData homedata = googleJson.fromJson(jsonString,
            HomeData.class);
         bundle.putSerializable("RESULTCODEBEAN", homedata);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
