/*
 * Fetches security-question settings with a header-carrying GET under result code 1046. Gson
 * parses the body into ManageSecurityQuestions, which is stored in the bundle under
 * "RESULTCODEBEAN" for the listener.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.model.ManageSecurityQuestions;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ManageSecurityQuestionsRequest extends HttpRequestTask
{

   public static final String TAG = "com.lorvolin.Lorvolin:" + ManageSecurityQuestionsRequest.class.getSimpleName();
   public ManageSecurityQuestionsRequest(ErrorListener errorListener, List<NameValuePair> params,
		      String urls) {
		    
		    super(errorListener, params,urls,1046,"httpGet");
		    // Without this assignment doRequest would call onResponse on null and report code 2.
		    this.resultHandler=this;
		      
   }
   

   @Override
   protected final void onResponse( String response ) {

      if( response != null ) {
         String jsonString = response.toString();
         Gson googleJson = new Gson();
         // A parse failure throws out of this method and ends in doRequest's catch as code 2.
         ManageSecurityQuestions manageSecurityQuestions = googleJson.fromJson(jsonString, ManageSecurityQuestions.class);
         bundle.putSerializable("RESULTCODEBEAN", manageSecurityQuestions);
         result.setBundle(bundle);
      }
      else {
         result.setRequestResponseCode(2);
      }

   }
}
