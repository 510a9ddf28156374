/*
 * Performs blocking HTTP GET and POST calls with the Apache HttpClient and returns each response
 * body as a String, or null when no body was read. Every call builds a fresh client, applies the
 * connect and read timeouts from the two fields, and sends a User-Agent naming the device model
 * and Android release. Every call also shuts the client's connection manager down in finally. The
 * OperationalResult passed in carries the request parameters and takes operational code 2 on most
 * failures, so callers must check the code as well as the returned string. The header variants
 * build their client through createTrustingClient, which registers an https scheme backed by
 * NetworkTrustManager and TrustSocketFactory.
 */
package com.lorvolin.network2;

import android.os.Build;

import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkClient
{
    public static final String TAG = "com.lorvolin.Lorvolin:" + NetworkClient.class.getSimpleName();
    private HttpURLConnection connection = null;
    
    // Timeout in seconds
    private int connectTimeoutSeconds = 30;
    /**
     * HttpConnectionParams takes milliseconds, so each method multiplies both timeouts by 1000: 30
     * becomes 30000 ms to connect, and 180 becomes 180000 ms of socket read time.
     */
    private int readTimeoutSeconds = 180;
    
    /**
     * Builds the header from Build.MODEL and Build.VERSION.RELEASE in the form
     * LorvolinApp/model;Android release;gzip.
     */
    private static void setUserAgent(HttpGet httpGet)
    {
        httpGet.setHeader("User-Agent", "LorvolinApp/" + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";gzip");
    }
    
    /**
     * POST counterpart of the overload above; it produces the same header text.
     */
    private static void setUserAgent(HttpPost httpPost)
    {
        httpPost.setHeader("User-Agent", "LorvolinApp/" + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";gzip");
    }
    
    /**
     * Sends a GET to the encoded URL and returns the text read by InputValidator.readStream. It
     * returns null when the response has no entity or an exception was caught.
     * ClientProtocolException and other IOExceptions set operational code 2 on operationalResult
     * and are only logged, never rethrown.
     */
    public final String get(String urlSpec, OperationalResult operationalResult)
    {
        String responseData = null;
        InputStream inputStream = null;
        
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);

        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());
        
        HttpGet httpGet = new HttpGet(finalRequestUrl.toString());
        setUserAgent(httpGet);

        // A new client is made for each call, and its connection manager is shut down in finally,
        // so nothing is reused between calls.
        HttpClient httpClient = new DefaultHttpClient();

        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeoutSeconds * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeoutSeconds * 1000);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            
            if (httpEntity != null)
            {
                // A Simple JSON Response Read
                inputStream = httpEntity.getContent();
                // The body is read fully before finally runs, because the shutdown there closes
                // the connection the stream comes from.
                responseData = InputValidator.readStream(inputStream);
                inputStream.close();
                
                Logger.logDebug(TAG, "ResponseData:" + responseData.toString());
            }
        }
        catch (ClientProtocolException e)
        {
            // Code 2 marks the call as failed; responseData stays null unless it was already read.
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        catch (IOException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        finally
        {
            // Runs on both success and failure and releases this call's connections.
            httpClient.getConnectionManager().shutdown();
        }
        
        return responseData;
    }
    
    /**
     * Builds a new DefaultHttpClient from the given client's connection manager object and params,
     * with https on port 443 served by a TrustSocketFactory. That factory wraps a TLS context
     * using NetworkTrustManager. Any exception during setup is logged, and the method then returns
     * null. Because the manager object is reused, registering the scheme also changes the client
     * that was passed in.
     */
    public final HttpClient createTrustingClient(HttpClient httpClient)
    {
        DefaultHttpClient httpClientExt = null;
        
        try
        {
            TrustManager trustManager = new NetworkTrustManager(this);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let SSLContext fall back to its provider
            // defaults; only the trust manager is supplied here.
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            
            TrustSocketFactory sslSocketFactory = new TrustSocketFactory(sslContext);
            // Host names are still checked against the server certificate, using HttpClient's
            // browser-compatible wildcard rules.
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            
            ClientConnectionManager clientConnectionManager = httpClient.getConnectionManager();
            // Registering under the name https replaces any https scheme already in this registry.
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
     * POSTs a JSON body cut out of the request parameters and returns the response text. It
     * returns null when there is no entity or when any caught failure occurs, and each of those
     * failures also sets operational code 2.
     */
    public final String post(String urlSpec, OperationalResult operationalResult)
    {
        String responseData = null;
        InputStream inputStream = null;
        
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());

        HttpPost httpPost = new HttpPost(finalRequestUrl.toString());
        setUserAgent(httpPost);
        
        HttpClient httpClient = new DefaultHttpClient();

        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeoutSeconds * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeoutSeconds * 1000);
        
        String jsonString = operationalResult.getNetworkParameter().getUrlParameters().toString();
        // Cuts the JSON out of the list's text form. For example, [jsonRequest={"a":1}] loses
        // everything up to the first '=' and the final ']', giving {"a":1}. Only the first '='
        // counts, and only the last character is dropped.
        String jsonRequest = jsonString.substring(jsonString.indexOf("=") + 1, jsonString.length() - 1).toString().trim();
        
        Logger.logInfo(TAG, "jsonRequest" + " " + jsonRequest);
        
        try
        {
            // The body is encoded as UTF-8 and labelled with a UTF-8 content encoding and an
            // application/json content type.
            StringEntity entity = new StringEntity(jsonRequest, "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");

            httpPost.setEntity(entity);
            
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            
            if (httpEntity != null)
            {
                // A Simple JSON Response Read
                inputStream = httpEntity.getContent();
                responseData = InputValidator.readStream(inputStream);
                inputStream.close();
                
                Logger.logDebug(TAG, "ResponseData:" + responseData.toString());
            }
        }
        catch (UnsupportedEncodingException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        catch (ClientProtocolException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        catch (IOException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        finally
        {
            // Shuts down on every path, including after an encoding failure in which no request
            // was sent.
            httpClient.getConnectionManager().shutdown();
        }
        
        return responseData;
    }
    
    /**
     * Sends a GET in which every request parameter becomes a header rather than a query value,
     * through the trusting client. Any Auth-Token response header, matched without regard to case,
     * is stored in AppState.authToken; if several appear, the last one wins. A
     * ClientProtocolException yields a fixed JSON ErrorMessage body and leaves the operational
     * code alone. Other IOExceptions set code 2 and return null.
     */
    public final String getWithHeaders(String urlSpec, OperationalResult operationalResult)
    {
        String responseData = null;
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());

        HttpGet httpGet = new HttpGet(finalRequestUrl.toString());
        setUserAgent(httpGet);
        
        List<NameValuePair> nvps = operationalResult.getNetworkParameter().getUrlParameters();

        for (int i = 0; i < nvps.size(); i++)
        {
            // setHeader replaces any header of the same name, so a repeated parameter name keeps
            // only its last value.
            httpGet.setHeader(nvps.get(i).getName(), nvps.get(i).getValue());
        }

        // Unlike get and post, this path goes through createTrustingClient, so https uses the
        // socket factory backed by NetworkTrustManager.
        HttpClient httpClient = createTrustingClient(new DefaultHttpClient());
        
        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeoutSeconds * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeoutSeconds * 1000);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            Header[] headers = httpResponse.getAllHeaders();
            
            for (Header header: headers)
            {
                // The token is stored before the body is read, so it is updated even if reading
                // the body later throws.
                if (header.getName().equalsIgnoreCase("Auth-Token"))
                {
                    AppState.authToken = header.getValue();
                }
            }
            
            HttpEntity httpEntity = httpResponse.getEntity();
            
            if (httpEntity != null)
            {
                // A Simple JSON Response Read
                InputStream inputStream = httpEntity.getContent();
                responseData = InputValidator.readStream(inputStream);
                inputStream.close();
                
                Logger.logDebug(TAG, "ResponseData:" + responseData.toString());
            }
        }
        catch (ClientProtocolException e)
        {
            // Callers receive this JSON text in place of a server reply, and the operational code
            // is left unchanged.
            responseData = "{\"ErrorMessage\":\"The e-mail address or password is incorrect. Please check and try again.\"}";

            Logger.logWarning(TAG, e.toString());
        }
        catch (IOException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        finally
        {
            httpClient.getConnectionManager().shutdown();
        }
        
        return responseData;
    }
    
    /**
     * POSTs through the trusting client. Each parameter named jsonRequest, in any case, becomes
     * the JSON body, and every other parameter becomes a request header. It returns the response
     * text, or null with operational code 2 when the call fails with a protocol, state or I/O
     * exception.
     */
    public final String postWithHeaders(String urlSpec, OperationalResult operationalResult)
    {
        String responseData = null;
        InputStream inputStream = null;
        
        String finalRequestUrl = InputValidator.encodeUrl(urlSpec);
        
        Logger.logInfo(TAG, "FinalUrl:" + finalRequestUrl.toString());

        HttpPost httpPost = new HttpPost(finalRequestUrl.toString());
        setUserAgent(httpPost);
        
        StringEntity entity = null;
        List<NameValuePair> parameters = operationalResult.getNetworkParameter().getUrlParameters();

        for (int i = 0; i < parameters.size(); i++)
        {
            String parameterName = parameters.get(i).getName();
            String parameterValue = parameters.get(i).getValue();

            if (parameterName.equalsIgnoreCase("jsonRequest"))
            {
                // Drops everything up to and including the first '='. For example, data={"id":7}
                // becomes {"id":7}. A value with no '=' is kept whole, since indexOf returns -1
                // and the start index becomes 0.
                String jsonString = parameterValue.substring(parameterValue.indexOf("=") + 1, parameterValue.length()).toString().trim();
                try
                {
                    entity = new StringEntity(jsonString, "UTF-8");
                }
                catch (UnsupportedCharsetException e)
                {
                    operationalResult.setOperationalCode(2);
                    
                    Logger.logWarning(TAG, e.toString());
                    entity = null;
                }
                
                entity.setContentEncoding("UTF-8");
                entity.setContentType("application/json");
                
                // If several jsonRequest parameters appear, each one replaces the previous body,
                // so the last one is sent.
                httpPost.setEntity(entity);
            }
            else
            {
                // Every parameter other than jsonRequest is sent as a header; setHeader keeps only
                // the last value for a repeated name.
                httpPost.setHeader(parameterName, parameterValue);
            }
        }

        HttpClient httpClient = createTrustingClient(new DefaultHttpClient());
        
        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeoutSeconds * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeoutSeconds * 1000);
        
        try
        {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            
            if (httpEntity != null)
            {
                // A Simple JSON Response Read
                inputStream = httpEntity.getContent();
                responseData = InputValidator.readStream(inputStream);
                inputStream.close();
                
                Logger.logDebug(TAG, "ResponseData:" + responseData.toString());
            }
        }
        catch (ClientProtocolException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        catch (IllegalStateException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        catch (IOException e)
        {
            operationalResult.setOperationalCode(2);
            
            Logger.logWarning(TAG, e.toString());
        }
        finally
        {
            // Shuts down on every path and releases this call's connections.
            httpClient.getConnectionManager().shutdown();
        }
        
        return responseData;
    }
}
