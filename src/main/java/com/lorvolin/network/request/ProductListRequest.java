/*
 * Loads a product list with a header-carrying GET under result code 1006. The JSON body is mapped
 * by Gson to ProductList and stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.ProductList;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductListRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + ProductListRequest.class.getSimpleName();
   public ProductListRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1006,"httpGet");
		    // Routes the body from doRequest back to this class's onResponse.
		    this.resultHandler=this;
		      
   }
   
   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // A Gson exception is caught by doRequest and turned into code 2.
         ProductList productlist = googleJson.fromJson(jsonString, ProductList.class);
         bundle.putSerializable("RESULTCODEBEAN", productlist);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }

}
