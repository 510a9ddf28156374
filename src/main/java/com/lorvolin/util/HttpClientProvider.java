/*
 * Lazily builds one shared Picasso instance for image loading. Downloads go through OkHttp using
 * the platform's default hostname check and trust store, and failed loads are logged. The private
 * constructor fills the static client as a side effect, so getClient creates a provider object
 * only to set that field.
 */
package com.lorvolin.util;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.lorvolin.Lorvolin;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class HttpClientProvider
{
	private static Picasso client = null;

	private HttpClientProvider(Context context)
	{
		final OkHttpClient okHttpClient = new OkHttpClient();
		okHttpClient.setHostnameVerifier(new PlatformHostnameVerifier(this));
		TrustManager[] trustManagers = new TrustManager[]{new PlatformTrustManager(this)};
		SSLContext context1 = null;
		try
		{
			// If TLS setup throws, the exception is printed and Picasso is still built on the
			// OkHttp client without the custom socket factory.
			context1 = SSLContext.getInstance("TLS");
			context1.init(null, trustManagers, new SecureRandom());
			okHttpClient.setSslSocketFactory(context1.getSocketFactory());
		}
		catch(Exception e) { e.printStackTrace();}

		client = new Picasso.Builder(context).downloader(new OkHttpDownloader(okHttpClient)).listener(new RequestErrorListener(this)).build();
	}

	public static Picasso getClient()
	{
		// The first call builds the client with the application context from Lorvolin; later calls
		// return the same instance.
		if(client == null)
		{
			new HttpClientProvider(Lorvolin.getAppContext());
		}

		return client;
	}
}
