/*
 * Fetches a Wishlist with an HTTP GET and parses the JSON reply with Gson. The request carries an
 * Authorization header of ApiAuth and an Auth-Token header read from the given SharedPreferences
 * under the key authtoken. The client comes from a private createTrustingClient that follows
 * NetworkClient's steps but uses a WishlistTrustManager. Exceptions during the request are only
 * logged, and the method returns null when no JSON text is read.
 */
package com.lorvolin.network2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvolin.model.Wishlist;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class WishlistClient
{
    public static final String TAG = "com.lorvolin.Lorvolin:" + WishlistClient.class.getSimpleName();
    
    /**
     * Returns a new DefaultHttpClient built from the given client's connection manager and params,
     * with https on port 443 served by a TrustSocketFactory over a TLS context that uses
     * WishlistTrustManager. It returns null if any setup step throws.
     */
    private HttpClient createTrustingClient(HttpClient httpClient)
    {
        DefaultHttpClient httpClientExt = null;
        
        try
        {
            TrustManager trustManager = new WishlistTrustManager(this);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            
            TrustSocketFactory sslSocketFactory = new TrustSocketFactory(sslContext);
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            
            ClientConnectionManager clientConnectionManager = httpClient.getConnectionManager();
            clientConnectionManager.getSchemeRegistry().register(new Scheme("https", sslSocketFactory, 443));
            httpClientExt = new DefaultHttpClient(clientConnectionManager, httpClient.getParams());
        }
        catch (Exception e)
        {
            Logger.logWarning(TAG, e.toString());
        }
        
        return httpClientExt;
    }
    
    /**
     * Returns the parsed Wishlist, or null when readStream yields null. No timeouts are set here,
     * so the client's defaults apply.
     */
    public final Wishlist fetchWishlist(String urlSpec, SharedPreferences sharedPreferences)
    {
        InputStream inputStream = null;
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());
        
        Gson builder = new Gson();
        
        // The token is read on every call, so a token saved after an earlier call is used by the
        // next one.
        String authToken = PreferenceStore.getString(sharedPreferences, "authtoken");
        
        List<NameValuePair> httpHeaders = new LinkedList<NameValuePair>();
        httpHeaders.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        httpHeaders.add(new BasicNameValuePair("Auth-Token", authToken));
        
        HttpClient httpClient = createTrustingClient(new DefaultHttpClient());
        HttpGet httpGet = new HttpGet(finalRequestUrl);
        
        // setHeader replaces by name, so each of the two headers is set once, in list order.
        for (NameValuePair parameter: httpHeaders)
        {
            httpGet.setHeader(parameter.getName(), parameter.getValue());
        }
        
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
        
        Wishlist wishlists = null;
        if (jsonString != null)
        {
        	// Gson fills the Wishlist fields that match names in the JSON text.
        	wishlists = builder.fromJson(jsonString, Wishlist.class);
        }
        
        return wishlists;
    }
}
