/*
 * Fetches the order list with a header-carrying GET under result code 1031. The body is logged and
 * then parsed by Gson into Orders, which is stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.Orders;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class OrdersRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + OrdersRequest.class.getSimpleName();

   public OrdersRequest(ErrorListener errorListener, List<NameValuePair> params,
			String urls) {
		 super(errorListener, params,urls,1031,"httpGet");
		 this.resultHandler=this;
      
   }

   @Override
   protected final void onResponse( String response ) {

	   if( response != null ) {
	         // The whole response body is written to the debug log under TAG before parsing.
	         Log.d(TAG, "Response Data :" + response);
	   
	         String jsonString = response.toString();
	         Gson googleJson = new Gson();
	         // A Gson exception propagates to doRequest, which sets code 2.
	         Orders orders = googleJson.fromJson( jsonString, Orders.class );
	         bundle.putSerializable("RESULTCODEBEAN", orders);
	         result.setBundle( bundle );
	      }
	      else {
	         result.setRequestResponseCode(2);
	      }

   }
}
