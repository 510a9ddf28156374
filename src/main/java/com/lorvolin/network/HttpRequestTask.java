/*
 * Runs one HTTP exchange in the background and records its outcome as codes on the shared
 * OperationalResult. The constructor stores the URL, method and parameters and sets the caller's
 * result code. doInBackground calls doRequest, which checks connectivity, sends the request
 * through NetworkClient and hands the body to resultHandler.onResponse. Each subclass points
 * resultHandler at itself so it can parse the body into the bundle.
 */
package com.lorvolin.network;

import com.lorvolin.Lorvolin;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.util.NetworkOperationParameter;
import com.lorvolin.util.InputValidator;
import com.lorvolin.network2.NetworkClient;

import java.util.List;

import org.apache.http.NameValuePair;

public abstract class HttpRequestTask extends BaseRequestTask
{
   public static final String TAG = "com.lorvolin.Lorvolin:" + HttpRequestTask.class.getSimpleName();
   protected NetworkClient httpRequester = null;
   protected String url = null;
   protected String method;
   protected HttpRequestTask resultHandler = null;
   protected String responseBody;
   protected List<NameValuePair> params = null;
   protected NetworkOperationParameter requestConfig = new NetworkOperationParameter();     
   
   public HttpRequestTask() {}
   
   public HttpRequestTask(ErrorListener errorListener, List<NameValuePair> params,
			String urls, int resultCode, String httpMethod ) {  
		super(errorListener);
		NetworkOperationParameter nop = new NetworkOperationParameter();
		
		result.setNetworkParameter(nop);
		
		this.url= urls;
		this.method=httpMethod;
		// Pass the parameters to the request
		result.getNetworkParameter().setUrlParameters(params);
		// params is read back from the result's network parameter, so it refers to whatever that
		// object now holds.
		this.params = result.getNetworkParameter().getUrlParameters();
		
		result.setResultCode(resultCode);
     
      }
     
      
      protected abstract void onResponse( String response);
      
    
   // Runs the request with the configured method and hands the body to the subclass
   private Void doRequest(){
      if(  InputValidator.isNetworkAvailable(Lorvolin.getAppContext()) ){
    	  httpRequester=new NetworkClient();
    	  
    		// The method is matched ignoring case, so "HTTPGET" selects getWithHeaders; a method
    		// that matches none of the four branches leaves responseBody null, which ends as code
    		// 2.
    		if (this.method.equalsIgnoreCase("GET"))
    			responseBody = httpRequester.get(url,result);
    		else if (this.method.equalsIgnoreCase("POST"))
    			responseBody = httpRequester.post(url,result);
    		else if (this.method.equalsIgnoreCase("httpGet"))
    			responseBody = httpRequester.getWithHeaders(url,result);
    		else if (this.method.equalsIgnoreCase("httpPost"))
    			responseBody = httpRequester.postWithHeaders(url,result);
    	  
         if(responseBody==null)
            result.setRequestResponseCode(2);
         else{
            try{
               
               // A body that begins with "503" is treated as service unavailable and never reaches
               // the parser.
               if(responseBody.startsWith("503")) {
                  result.setRequestResponseCode(0);
                  result.setServiceUnavailable();
               }
               else{
                  // resultHandler must be set before the task runs. Any exception from parsing,
                  // including one from a null handler, is caught below and becomes code 2.
                  resultHandler.onResponse(responseBody);
               }
               
            }
            catch(Exception e){
               result.setRequestResponseCode(2);
            }
         }
      }
      else{
         result.setRequestResponseCode(4);
      }    
      
      return null;
   }
   
   @Override
   protected Object doInBackground( Object[] params ) {

      return doRequest();
   }
  

}
