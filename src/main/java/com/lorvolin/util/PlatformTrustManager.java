/*
 * Trust manager placed in the image client's TLS context. It forwards client and server
 * certificate checks to the first X509TrustManager of the default TrustManagerFactory, which is
 * built over the system key store. A fresh system manager is looked up for every check.
 */
package com.lorvolin.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager
{
	final HttpClientProvider provider;

	PlatformTrustManager(HttpClientProvider httpClientProvider) {provider = httpClientProvider;}

	// Certificate checks are handed to the system's default trust store.
	private static X509TrustManager systemTrustManager() throws CertificateException
	{
		try
		{
			final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory load the platform's default trust anchors.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers())
			{
				if (manager instanceof X509TrustManager)
					return (X509TrustManager) manager;
			}
		}
		catch (GeneralSecurityException e)
		{
			// Factory errors are rethrown as CertificateException, so a failed lookup rejects the
			// chain just as a bad certificate would.
			throw new CertificateException(e);
		}
		// This is reached only when the factory returns no X509 trust manager.
		throw new CertificateException("No X509TrustManager available");
	}

	@Override
	public final void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException
	{
		systemTrustManager().checkClientTrusted(x509Certificates, s);
	}

	@Override
	public final void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException
	{
		systemTrustManager().checkServerTrusted(x509Certificates, s);
	}

	@Override
	public final java.security.cert.X509Certificate[] getAcceptedIssuers()
	{
		return new java.security.cert.X509Certificate[]{};
	}
}
