/*
 * Dagger bindings that build the HTTP clients: a client builder configured from Prefs, plus
 * singleton cloud client, client provider, HTTP cache factory and cookie store. The builder and
 * the cloud client each create their own logging interceptor from the same two prefs. Every
 * builder shares the singleton cache factory and cookie persistor, so cookies and cache outlive
 * any one builder. ClientProvider receives the builder, database, cache factory and cloud client
 * together.
 */
package com.pelrafen.an4.utils

import android.content.Context
import android.os.Build
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.api.common.IClientBuilder
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.HttpLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

@Module
object NetworkModule {

    /**
     * Not scoped, so each injection builds a fresh ClientBuilder from the Prefs values at that
     * moment; preference changes apply from the next injection on.
     */
    @Provides
    fun provideClientBuilder(
        prefs: Prefs,
        httpCacheFactory: HttpCacheFactory,
        cookiePersistor: CookiePersistor,
    ): IClientBuilder {
        Timber.d("Create client builder")
        // Logging is on when either log collection or the explicit HTTP logging preference is set.
        val interceptor = HttpLogger.create(prefs.logsCollectionMode
                || prefs.useHttpLoggingInteceptor)

        return ClientBuilder().apply {
            withUserAgent("com.pelrafen.an3")
            showCamerasId(prefs.showCamerasId)
            useTokenAuthForDirectConnection(prefs.useTokenAuthForDirectConnection)
            withHttpLoggingInterceptor(interceptor)
            withHttpCache(httpCacheFactory)
            withCookiePersistor(cookiePersistor)
            // websocket logging stays off regardless of the logs collection mode
            enableWebsocketLogging(prefs.logsCollectionMode && false)
            withDeviceId(Build.FINGERPRINT)
        }
    }

    @Singleton
    @Provides
    fun provideClientProvider(
        prefs: Prefs,
        clientBuilder: IClientBuilder,
        db: RoomDB,
        httpCacheFactory: HttpCacheFactory,
        cloudClient: IAxxonCloudClient
    ) = ClientProvider(
        prefs,
        clientBuilder,
        db,
        httpCacheFactory,
        cloudClient
    )

    @Singleton
    @Provides
    fun provideCloudClient(
        prefs: Prefs
    ): IAxxonCloudClient {
        Timber.d("Create cloud client")
        // An unparseable cloudUrl falls back to the fixed address, so url is either an HttpUrl or
        // a String; toString below handles both.
        val url = prefs.cloudUrl.toHttpUrlOrNull() ?: "https://cloud.example"
        val interceptor = HttpLogger.create(prefs.logsCollectionMode
                || prefs.useHttpLoggingInteceptor)

        return CloudClientBuilder()
            .withUserAgent("com.pelrafen.an3")
            .withUrl(url.toString())
            .withInterceptor(interceptor)
            .build()
    }

    @Singleton
    @Provides
    fun provideHttpCacheFactory(context: Context) =
        HttpCacheFactory(context.cacheDir)

    @Singleton
    @Provides
    fun provideCookiePersistor(context: Context): CookiePersistor =
        SharedPrefsCookiePersistor(context)

}
