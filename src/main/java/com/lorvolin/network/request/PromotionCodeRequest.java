/*
 * Checks a promotion code with a header-carrying GET under result code 1030. Gson parses the body
 * into PromotionCode, and that object is placed in the bundle under "RESULTCODEBEAN" for the
 * listener.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.PromotionCode;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class PromotionCodeRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + PromotionCodeRequest.class.getSimpleName();
   public PromotionCodeRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1030,"httpGet");
		    // doRequest calls onResponse through this field, so it must refer to this task.
		    this.resultHandler=this;
		      
   }

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // Malformed JSON throws here, and doRequest records code 2.
         PromotionCode promotionCode = googleJson.fromJson(jsonString,
            PromotionCode.class);
         bundle.putSerializable("RESULTCODEBEAN", promotionCode);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
   
}
