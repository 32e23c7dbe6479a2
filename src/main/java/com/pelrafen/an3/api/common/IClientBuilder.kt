/*
 * Contract for creating clients per server: connect gives a flow of clients, buildNcheck gives one
 * client or null, and forget takes a server id. The with, enable and use setters return the
 * builder, so configuration calls can be chained before connecting.
 */
package com.pelrafen.an3.api.common

import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import com.pelrafen.an3.model.Server
import kotlinx.coroutines.flow.Flow
import okhttp3.Authenticator
import okhttp3.Interceptor

interface IClientBuilder {
    suspend fun connect(server: Server): Flow<Client?>
    fun forget(serverId: Long)
    suspend fun buildNcheck(server: Server): Client?
    fun showCamerasId(value: Boolean): IClientBuilder
    fun enableWebsocketLogging(value: Boolean): IClientBuilder
    fun useTokenAuthForDirectConnection(value: Boolean): IClientBuilder
    fun withUserAgent(userAgent: String): IClientBuilder
    fun withDeviceId(deviceId: String): IClientBuilder
    fun withHttpCache(httpCacheFactory: HttpCacheFactory?): IClientBuilder
    fun withHttpChuckInterceptor(interceptor: Interceptor?): IClientBuilder
    fun withHttpLoggingInterceptor(interceptor: Interceptor?): IClientBuilder
    /**
     * Returns nothing, so this call ends a chain rather than continuing it.
     */
    fun withDomainUpdatingInterceptor(interceptor: Interceptor)
    fun withAuthenticator(authenticator: Authenticator): IClientBuilder
    fun withCookiePersistor(cp: CookiePersistor): IClientBuilder
    fun withTokenStorage(tokenStorage: TokenStorage): IClientBuilder
}
