/*
 * Passes every hostname check to the platform's default HttpsURLConnection verifier, so image
 * downloads through OkHttp match hosts the same way HttpsURLConnection does.
 */
package com.lorvolin.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PlatformHostnameVerifier implements HostnameVerifier
{
	final HttpClientProvider provider;

	PlatformHostnameVerifier(HttpClientProvider httpClientProvider) {provider = httpClientProvider;}

	@Override
	public final boolean verify(String hostname, SSLSession session) {return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);}
}
