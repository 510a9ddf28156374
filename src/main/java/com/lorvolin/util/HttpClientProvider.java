package com.lorvolin.util;

import android.content.Context;

import com.b.a.ag;
import com.b.b.ai;
import com.b.b.aj;
import com.b.b.al;
import com.lorvolin.Lorvolin;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class HttpClientProvider
{
	private static aj client = null;

	/**
	 * Private: only getClient constructs this, and only the static client outlives the call.
	 */
	private HttpClientProvider(Context context)
	{
		final ag okHttpClient = new ag();
		okHttpClient.a(new PlatformHostnameVerifier(this));
		TrustManager[] trustManagers = new TrustManager[]{new PlatformTrustManager(this)};
		SSLContext context1 = null;
		try
		{
			context1 = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is offered. If setup throws, the trace
			// is printed and construction continues without this socket factory.
			context1.init(null, trustManagers, new SecureRandom());
			okHttpClient.a(context1.getSocketFactory());
		}
		catch(Exception e) { e.printStackTrace();}

		client = new al(context).a(new ai(okHttpClient)).a(new RequestErrorListener(this)).a();
	}

	public static aj getClient()
	{
		if(client == null)
		{
			new HttpClientProvider(Lorvolin.getAppContext());
		}

		return client;
	}
}
