/*
 * Static fetchers that GET a product list, a new-product payload or clearance data and parse each
 * JSON reply with Gson into ProductList, NewProduct or Clearance. All three build their client by
 * creating a fresh NetworkClient and calling its createTrustingClient, so https uses
 * NetworkTrustManager. No headers or timeouts are set. Failures during the request are logged, and
 * each method returns null when no JSON text is read.
 */
package com.lorvolin.network2;

import com.google.gson.Gson;
import com.lorvolin.model.Clearance;
import com.lorvolin.model.NewProduct;
import com.lorvolin.model.ProductList;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ProductApi
{
    public static final String TAG = "com.lorvolin.Lorvolin:" + ProductApi.class.getSimpleName();
    
    /**
     * Returns the parsed ProductList, or null when readStream yields null. The URL goes through
     * InputValidator.encodeUrl first, as it does in NetworkClient.
     */
    public static ProductList fetchProductList(String urlSpec)
    {
        InputStream inputStream = null;
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());
        
        Gson builder = new Gson();
        
        DefaultHttpClient httpClientBase = new DefaultHttpClient();
        // The NetworkClient is created only to reach createTrustingClient. Its timeout fields are
        // not applied, because createTrustingClient copies the base client's params without
        // setting them.
        HttpClient httpClient = new NetworkClient().createTrustingClient(httpClientBase);
        HttpGet httpGet = new HttpGet(finalRequestUrl);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
        }
        catch (IllegalStateException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        catch (IOException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        // The body is read after the try block, from whatever stream the request step produced.
        String jsonString = InputValidator.readStream(inputStream);
        
        ProductList products = null;
        if (jsonString != null)
        {
        	// Gson fills the ProductList fields that match names in the JSON text.
        	products = builder.fromJson(jsonString, ProductList.class);
        }
        
        return products;
    }
    
    /**
     * Same steps as fetchProductList, but the reply is parsed into NewProduct.
     */
    public static NewProduct fetchNewProduct(String urlSpec)
    {
        InputStream inputStream = null;
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());
        
        Gson builder = new Gson();
        
        DefaultHttpClient httpClientBase = new DefaultHttpClient();
        HttpClient httpClient = new NetworkClient().createTrustingClient(httpClientBase);
        HttpGet httpGet = new HttpGet(finalRequestUrl);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
        }
        catch (IllegalStateException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        catch (IOException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        String jsonString = InputValidator.readStream(inputStream);
        
        NewProduct products = null;
        if (jsonString != null)
        {
        	// Gson fills the NewProduct fields that match names in the JSON text.
        	products = builder.fromJson(jsonString, NewProduct.class);
        }
        
        return products;
    }
    
    /**
     * Same steps as fetchProductList, but the reply is parsed into Clearance.
     */
    public static Clearance fetchClearance(String urlSpec)
    {
        InputStream inputStream = null;
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());
        
        Gson builder = new Gson();
        
        DefaultHttpClient httpClientBase = new DefaultHttpClient();
        HttpClient httpClient = new NetworkClient().createTrustingClient(httpClientBase);
        HttpGet httpGet = new HttpGet(finalRequestUrl);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
        }
        catch (IllegalStateException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        catch (IOException e)
        {
            Logger.logError(TAG, e.getMessage());
        }
        String jsonString = InputValidator.readStream(inputStream);
        
        Clearance products = null;
        if (jsonString != null)
        {
        	// Gson fills the Clearance fields that match names in the JSON text.
        	products = builder.fromJson(jsonString, Clearance.class);
        }
        
        return products;
    }
}
