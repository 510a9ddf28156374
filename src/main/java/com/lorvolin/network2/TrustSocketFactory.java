/*
 * Adapts an SSLContext to HttpClient's SSLSocketFactory, so that the https scheme creates its
 * sockets from that context. The superclass is built with a null key store and keeps its hostname
 * verifier setting. Both socket creation methods go through the supplied context's socket factory.
 */
package com.lorvolin.network2;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustSocketFactory extends SSLSocketFactory
{
    /**
     * Starts as a fresh TLS context and is then replaced in the constructor by the context passed
     * in.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    
    public TrustSocketFactory(SSLContext context) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super((KeyStore) null);
        sslContext = context;
    }
    
    @Override
    public final Socket createSocket() throws IOException
    {
        return sslContext.getSocketFactory().createSocket();
    }
    
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        // Wraps an already connected socket, passing host and port so that the TLS session is made
        // for that host.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
