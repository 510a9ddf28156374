/*
 * Holds the state every request task shares: a Bundle for parsed data, an OperationalResult that
 * carries codes and that Bundle, and two listeners. Subclasses fill the result on the worker
 * thread, and onPostExecute then hands it over on the main thread.
 */
package com.lorvolin.network;

import android.os.AsyncTask;
import android.os.Bundle;

import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.listener.SuccessListener;

// Base task for network requests; hands the result to the callback once executed
public abstract class BaseRequestTask extends AsyncTask{
   
   public static final String TAG = "com.lorvolin.Lorvolin:" + BaseRequestTask.class.getSimpleName();
   protected Bundle bundle = new Bundle();
   protected OperationalResult result = new OperationalResult();
   protected boolean cancelled = false;
   protected boolean enabled = true;
   protected ErrorListener callback;
   private SuccessListener listener = null;
   
   public BaseRequestTask() {}
   
   public BaseRequestTask( ErrorListener callback) {
      
      this.callback = callback;
      
   }

   @Override
   protected void onPostExecute( Object o ) {
      
      super.onPostExecute((Void)o);
      
      Logger.logDebug(TAG, "onPostExecute");
      // The error listener gets the result on every completion, whatever codes it holds; the
      // no-argument constructor leaves it null, and then this call throws.
      callback.onError(result);
      
      if (listener != null) {
         listener.onSuccess(result);
      }
   
   }

   
}
