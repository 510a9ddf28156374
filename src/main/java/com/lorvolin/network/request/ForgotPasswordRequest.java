/*
 * Sends the forgot-password request as a header-carrying POST under result code 1014. The reply is
 * parsed into a ForgotPasswordResponse and stored in the bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.ForgotPasswordResponse;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ForgotPasswordRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + ForgotPasswordRequest.class.getSimpleName();
   public ForgotPasswordRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1014,"httpPost");
		    this.resultHandler=this;
		      
  }
   @Override
   protected final void onResponse( String response ) {
      if( response != null ) {
         String jsonString = response.toString();
         // When the body mentions "ErrorMessages", every '[' and ']' is removed before parsing, so
         // {"ErrorMessages":["x"]} becomes {"ErrorMessages":"x"} and maps to one value; brackets
         // inside other values are removed as well.
         if(jsonString.contains("ErrorMessages")){
        	 jsonString=jsonString.replace("[", "");
        	 jsonString=jsonString.replace("]", "");
         }
         Gson googleJson = new Gson();
         ForgotPasswordResponse responseBean = googleJson.fromJson(jsonString,ForgotPasswordResponse.class);

         bundle.putSerializable("RESULTCODEBEAN", responseBean);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }

}
