/*
 * Loads a product's FAQ with a header-carrying GET under result code 1009. Gson parses the body
 * into ProductFaq, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.ProductFaq;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductFaqRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + ProductFaqRequest.class.getSimpleName();
   public ProductFaqRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1009,"httpGet");
		    // Without this assignment doRequest could not call onResponse and would report code 2.
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {
      
      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // An empty body stores null; invalid JSON throws and becomes code 2.
         ProductFaq productFaq = googleJson.fromJson(jsonString, ProductFaq.class);
         bundle.putSerializable("RESULTCODEBEAN", productFaq);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
