/*
 * Builds the platform's default X509 trust manager from the default trust store, plus an
 * SSLContext that uses it with a fresh SecureRandom.
 */
package com.pelrafen.an3.api.util

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

val trustAllCerts: X509TrustManager =
    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        // first() throws if the factory returns no X509TrustManager.
        trustManagers.filterIsInstance<X509TrustManager>().first()
    }

val sslContextTrustAll = SSLContext.getInstance("SSL").apply {
    init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
}
