/*
 * Collects client settings through chained with-methods or the public fields, then build() turns
 * them into an API service factory and wraps that factory, together with the URL, in a cloud
 * client. Settings are read only when build() runs, so they can be set in any order before it.
 */
package com.pelrafen.an3.api.common;

import com.pelrafen.an3.api.cloud.AxxonCloudClient;
import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.util.ApiServiceFactory;

import java.util.ArrayList;
import java.util.logging.Logger;

import okhttp3.Interceptor;

import org.jetbrains.annotations.Nullable;

public class CloudClientBuilder {

    private static final Logger log = Logger.getLogger(CloudClientBuilder.class.getName());

    public String userAgent;
    public String url;
    public final ArrayList<Interceptor> interceptors = new ArrayList<>();
    public HttpCacheFactory httpCache = null;

    public IAxxonCloudClient build() {
        ApiServiceFactory factory = new ApiServiceFactory()
                .withUserAgent(userAgent)
                .withHttpCache(httpCache);
        
        // Each collected interceptor goes to the factory in the order it was added.
        for (var interceptor : interceptors) {
            factory.withHttpInterceptor(interceptor);
        }

        return new AxxonCloudClient(factory, url);
    }

    public CloudClientBuilder withHttpCache(HttpCacheFactory httpCache) {
        this.httpCache = httpCache;
        return this;
    }

    public CloudClientBuilder withInterceptor(@Nullable Interceptor interceptor) {
        // Null interceptors are dropped here, so build() never passes null to the factory.
        if (interceptor != null) this.interceptors.add(interceptor);
        return this;
    }

    public CloudClientBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public CloudClientBuilder withUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
