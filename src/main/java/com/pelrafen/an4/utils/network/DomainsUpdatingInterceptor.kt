/*
 * OkHttp interceptor that recovers when a server's domain has moved. A 404 whose body matches the
 * proxy-not-found pattern makes ServerUrlLoader fetch a new URL. That URL is stored in the Room
 * database for this connection, and the request is retried with it. The old-to-new pair is kept so
 * later requests containing the old part are rewritten before they are sent. A request that needs
 * no rewrite and gets no matching 404 clears the pair, unless another request replaced the pair in
 * the meantime.
 */
package com.pelrafen.an4.utils.network

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.IClientBuilder
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

import unnamed.ServerUrlLoader

class DomainsUpdatingInterceptor(
    val clientBuilder: IClientBuilder,
    val cloudClient: IAxxonCloudClient,
    val db: RoomDB,
    val entity: ConnectionEntity,
) : Interceptor {
    // old url part to new url part, applied to following requests
    @Volatile
    private var replacementPair: Pair<String, String> = "" to ""
    override fun intercept(chain: Interceptor.Chain): Response {
        val pair = replacementPair
        // A rewritten request returns its response directly, without the 404 check.
        if (pair.first.isNotEmpty() && chain.request().url.toString()
                .contains(pair.first)
        ) {
            Timber.i("request url fixed beforehand: $pair")
            return chain.proceed(
                chain.request().let {
                    it.newBuilder().url(
                        it.url.toString().replace(
                            pair.first,
                            pair.second
                        )
                    ).build()
                }
            )
        }
        val response = chain.proceed(chain.request())
        // peekBody buffers the body without consuming it, so the original response can still be
        // returned when no new URL is found.
        if (response.code == 404 && response.peekBody(Long.MAX_VALUE).string()
                ?.let { proxyNotFoundPattern.matches(it) } == true
        ) {
            // intercept is synchronous, so the loader is run with runBlocking. A null URL hands
            // the 404 response back unchanged.
            val url = runBlocking(Dispatchers.IO) { ServerUrlLoader(this@DomainsUpdatingInterceptor).load() }
                ?: return response
            clientBuilder.forget(entity.id)
            db.servers().put(
                entity.copy(
                    url = url
                )
            )
            // For example, if entity.url is the old domain and the loader returns the new one,
            // later URLs containing the old domain get the new one instead.
            val newPair = entity.url to url
            replacementPair = newPair
            Timber.i("Domain URL updated: $newPair")
            // The failed response is closed before the retry so its resources are released.
            response.close()
            return chain.proceed(
                response.request.let {
                    it.newBuilder().url(
                        it.url.toString().replace(
                            newPair.first,
                            newPair.second
                        )
                    ).build()
                }
            )
        }

        // The identity check under the lock keeps a pair set by a concurrent 404 after this
        // request began.
        synchronized(this) {
            if (replacementPair === pair) replacementPair = "" to ""
        }
        return response
    }

    companion object {
        val proxyNotFoundPattern = Regex("Proxy with key .* not found")
    }
}
