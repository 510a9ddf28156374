/*
 * Supplies the X509TrustManager that NetworkClient.createTrustingClient installs in its TLS
 * context. Every check and the list of accepted issuers go to the first X509TrustManager that the
 * platform's default TrustManagerFactory produces. Construction throws a GeneralSecurityException
 * when no such manager exists, and createTrustingClient catches it.
 */
package com.lorvolin.network2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class NetworkTrustManager implements X509TrustManager
{
    final NetworkClient NetworkClient;
    
    // Platform trust manager that performs the certificate checks
    private final X509TrustManager defaultTrustManager;
    
    NetworkTrustManager(NetworkClient networkClient) throws GeneralSecurityException
    {
        NetworkClient = networkClient;
        defaultTrustManager = findDefaultTrustManager();
    }
    
    /**
     * A null KeyStore makes the factory use the system's default trust anchors. The loop returns
     * the first X509 manager it finds, and a KeyStoreException follows when there is none.
     */
    private static X509TrustManager findDefaultTrustManager() throws GeneralSecurityException
    {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers())
        {
            if (manager instanceof X509TrustManager)
            {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("No default X509TrustManager");
    }
    
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }
    
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // Throws CertificateException when the platform manager rejects the server chain, and that
        // failure aborts the TLS handshake.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }
    
    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
