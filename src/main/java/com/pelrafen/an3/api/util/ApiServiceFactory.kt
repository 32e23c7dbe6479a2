/*
 * Builds Retrofit service proxies on top of one shared OkHttp client that the fluent with* methods
 * configure. Some setters only store state, such as the server, token storage, cache and flags,
 * which authHeader and the interceptors read later. Others replace okHttpClient with a derived
 * copy, so cookie jars and interceptors must be added before services are created, because
 * services built earlier keep the old client. Each create* method derives a per-service client,
 * adds interceptors and an optional authenticator, and hands it with a converter to createService.
 * createService takes the base URL from the given url, or from the server when the url is empty.
 */
package com.pelrafen.an3.api.util

import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.api.util.persistentcookiejar.PersistentCookieJar
import com.pelrafen.an3.api.util.persistentcookiejar.cache.SetCookieCache
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.cloud.dashboards.QueryField
import com.pelrafen.an3.model.cloud.dashboards.Visualization
import com.burgstaller.okhttp.AuthenticationCacheInterceptor
import com.burgstaller.okhttp.digest.CachingAuthenticator
import com.burgstaller.okhttp.digest.Credentials
import com.burgstaller.okhttp.digest.DigestAuthenticator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.tls.OkHostnameVerifier
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import unnamed.ApiInterceptor
import unnamed.AuthHeaderInterceptor
import unnamed.CacheControlInterceptor
import unnamed.ContentTypeInterceptor

class ApiServiceFactory {

    companion object {
        internal val log: Logger = Logger.getLogger(
            ApiServiceFactory::class.java.simpleName
        )

        /**
         * Builds the base client: 20 s to connect, 10 s to write and 60 s to read. Redirects are
         * not followed, so 3xx responses reach callers as they are. TLS uses the socket factory of
         * sslContextTrustAll with trustAllCerts.
         */
        private fun makeOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .hostnameVerifier(OkHostnameVerifier)
            .sslSocketFactory(sslContextTrustAll.socketFactory, trustAllCerts)
            .apply {
                // This only raises the level of the java.util.logging logger named after
                // OkHttpClient to FINE, a process-wide side effect; the builder itself is left
                // unchanged.
                Logger.getLogger(OkHttpClient::class.java.name).apply {
                    this.level = Level.FINE
                }
            }
            .build()
    }

    /**
     * Used as the Retrofit callbackExecutor, so asynchronous callbacks run on these pooled
     * threads, which are created on demand and reused.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Read by createService, createJsonService and authHeader; it must be set before any service
     * that relies on the server URL is created.
     */
    @JvmField
    internal var server: Server? = null
    @JvmField
    var tokenStorage: TokenStorage? = null
    var userAgent: String? = null
    @JvmField
    var httpCache: HttpCacheFactory? = null
    var useTokenAuthForDirectConnection: Boolean = false
    var enableWebsocketLogging: Boolean = false
    /**
     * Never changed in place: withCookiePersistor and withHttpInterceptor swap in a rebuilt copy,
     * and each create* call derives from whatever value this holds at that moment.
     */
    @JvmField
    var okHttpClient: OkHttpClient = makeOkHttpClient()

    //region update okhttp client
    fun withServer(server: Server) = apply {
        this.server = server
        // The server is assigned before the check, so a server with a null url stays stored even
        // though this throws IllegalArgumentException.
        require(this.server!!.url != null) { "server url must not be null" }
    }

    fun withHttpCache(httpCache: HttpCacheFactory?) = apply {
        this.httpCache = httpCache
    }

    fun withCookiePersistor(cookiePersistor: CookiePersistor?) = apply {
        // A null persistor leaves the client untouched; a non-null one replaces any cookie jar set
        // by an earlier call.
        if (cookiePersistor != null) {
            val cookieJar = PersistentCookieJar(
                SetCookieCache(),
                cookiePersistor
            )
            this.okHttpClient = okHttpClient.newBuilder()
                .cookieJar(cookieJar)
                .build()
        }
    }

    fun withTokenStorage(tokenStorage: TokenStorage?) = apply {
        this.tokenStorage = tokenStorage
    }

    fun useTokenAuthForDirectConnection(value: Boolean): ApiServiceFactory = apply {
        this.useTokenAuthForDirectConnection = value
    }

    fun withUserAgent(userAgent: String?) = apply {
        this.userAgent = userAgent
    }
    //endregion

    //region add interceptor
    fun withHttpInterceptor(interceptor: Interceptor?) = apply {
        // Null is ignored; repeated calls accumulate interceptors in the order the calls are made.
        if (interceptor != null) {
            this.okHttpClient = okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .build()
        }
    }

    fun enableWebsocketLogging(value: Boolean) = apply {
        this.enableWebsocketLogging = value
    }
    //endregion

    //region create services
    fun <T> createAuthService(serviceClass: Class<T>): T = createService(
        serviceClass, this.okHttpClient, GsonConverterFactory.create(),
        this.server?.url.toString()
    )

    /**
     * Does not go through createService, so it ignores the server and works without withServer.
     */
    fun <T> createCloudService(
        serviceClass: Class<T>, rawCloudServerUrl: String, useRefreshToken: Boolean,
        authenticator: Authenticator? = null
    ): T {
        var url = rawCloudServerUrl
        if (url.isEmpty()) {
            url = "https://videocloud.example"
        }
        url = url.trim { it <= ' ' }
        if (!url.endsWith("/")) {
            url += "/"
        }
        if (!url.startsWith("http")) {
            url = "https://$url"
        }
        // AuthHeaderInterceptor receives this factory, so it sees later changes to tokenStorage
        // and server.
        val okHttpClientBuilder = okHttpClient.newBuilder()
            .addInterceptor(AuthHeaderInterceptor(useRefreshToken, this))
        if (authenticator != null) {
            okHttpClientBuilder.authenticator(authenticator)
        }
        // Clause gets both a deserialiser and a serialiser, while Visualization and QueryField get
        // only deserialisers.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Visualization::class.java, Visualization.Deserialiser())
            .registerTypeAdapter(QueryField::class.java, QueryField.Deserialiser())
            .registerTypeAdapter(Clause::class.java, Clause.Deserialiser())
            .registerTypeAdapter(Clause::class.java, Clause.Serialiser())
            .create()
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClientBuilder.build())
            .callbackExecutor(executor)
            .build()
            .create(serviceClass)
    }

    @JvmOverloads
    fun <T> createJsonService(
        serviceClass: Class<T>,
        useCache: Boolean = false,
        authenticator: Authenticator? = null
    ): T {
        val httpClientBuilder = okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "application/json"))
        // Caching is skipped only when a server is set and its id is -1. The cache key is the
        // server id, or "http" when there is no server; if httpCache is null, no cache is set.
        if (useCache && (this.server == null || this.server!!.id != -1L)) {
            httpClientBuilder.addNetworkInterceptor(CacheControlInterceptor(24 * 60 * 60))
            httpClientBuilder.cache(
                this.httpCache?.build(this.server?.id ?: "http")
            )
        }
        if (authenticator != null) {
            httpClientBuilder.authenticator(authenticator)
        }
        // The empty url makes createService derive the base URL from the server.
        return createService(serviceClass, httpClientBuilder.build(), GsonConverterFactory.create(), "")
    }

    fun <T> createJsonService(serviceClass: Class<T>, url: String): T = createService(
        serviceClass, this.okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "application/json"))
            .build(),
        GsonConverterFactory.create(), url
    )

    /**
     * The progress interceptor is added after the content-type one, so it sits closer to the
     * network.
     */
    fun <T> createJsonServiceWithProgress(
        serviceClass: Class<T>,
        listener: DownloadingProgressListener?
    ): T = createService(
        serviceClass, this.okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "application/json"))
            .addInterceptor(ApiInterceptor(listener, 1))
            .build(),
                GsonConverterFactory.create(), ""
    )

    fun <T> createSimpleService(serviceClass: Class<T>): T = createService(
        serviceClass, this.okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "*/*"))
            .build(),
        ScalarsConverterFactory.create(), ""
    )

    @JvmOverloads
    fun <T> createTextService(serviceClass: Class<T>, authenticator: Authenticator? = null): T {
        val httpClientBuilder = okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "text/plain, */*"))
        if (authenticator != null) {
            httpClientBuilder.authenticator(authenticator)
        }
        return createService(serviceClass, httpClientBuilder.build(), ScalarsConverterFactory.create(), "")
    }

    fun <T> createTextService(serviceClass: Class<T>, url: String): T = createService(
        serviceClass, this.okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "text/plain, */*"))
            .build(),
        ScalarsConverterFactory.create(), url
    )

    fun <T> createXmlService(serviceClass: Class<T>): T = createService(
        serviceClass,
        this.okHttpClient.newBuilder()
            .addInterceptor(ApiInterceptor(this, 0))
            .addInterceptor(ContentTypeInterceptor(this, "application/xml"))
            .build(),
        SimpleXmlConverterFactory.create(), ""
    )

    /**
     * Digest authentication uses the fixed user "admin". OkHttp calls the authenticator on 401
     * responses, and each service gets its own ConcurrentHashMap, so cached challenges are not
     * shared between services.
     */
    fun <T> createXmlService(serviceClass: Class<T>, url: String, password: String?): T {
        val authenticator = DigestAuthenticator(Credentials("admin", password))
        val authCache: MutableMap<String, CachingAuthenticator> = ConcurrentHashMap()
        return createService(
            serviceClass, this.okHttpClient.newBuilder()
                .addInterceptor(ContentTypeInterceptor(this, "application/xml"))
                .authenticator(authenticator)
                .addInterceptor(AuthenticationCacheInterceptor(authCache))
                .build(),
            SimpleXmlConverterFactory.create(), url
        )
    }

    /**
     * XmlInterceptorPersons is added last, so it is nearest the network and rewrites the body
     * before the other interceptors and the XML converter see it.
     */
    fun <T> createXmlServiceForPersons(serviceClass: Class<T>): T = createService(
        serviceClass, this.okHttpClient.newBuilder()
            .addInterceptor(ApiInterceptor(this, 0))
            .addInterceptor(ContentTypeInterceptor(this, "application/xml"))
            .addInterceptor(XmlInterceptorPersons())
            .build(), SimpleXmlConverterFactory.create(), ""
    )
    //endregion

    fun getAuthorizedOkhttpClient(): OkHttpClient {
        return this.okHttpClient.newBuilder()
            .addInterceptor(ContentTypeInterceptor(this, "*/*"))
            .build()
    }

    //region private functions
    private fun <T> createService(
        serviceClass: Class<T>, client: OkHttpClient, factory: Converter.Factory,
        url: String?
    ): T {
        val baseUrl = if (url.isNullOrEmpty()) {
            // base url is rebuilt from the server url without user info and fragment
            val serverUrl = this.server!!.url!!
            val cleanUrl = HttpUrl.Builder()
                .scheme(serverUrl.scheme)
                .host(serverUrl.host)
                .port(serverUrl.port)
                .encodedPath(serverUrl.encodedPath)
                .query(serverUrl.query)
                .build()
                .toString()
                .let { urlString ->
                    when {
                        urlString.endsWith("/") -> urlString
                        else -> urlString + "/"
                    }
                }
                .let { urlString ->
                    urlString.takeIf { it.startsWith("serverurl").not() } ?: urlString.replace("serverurl", "")
                }
            cleanUrl.toHttpUrlOrNull() ?: throw IllegalArgumentException("invalid server url")
        } else {
            // toHttpUrl throws IllegalArgumentException for a malformed url.
            createCleanUrl(url.toHttpUrl())
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(factory)
            .client(client)
            .callbackExecutor(executor)
            .build()
            .create(serviceClass)
    }

    private fun createCleanUrl(source: HttpUrl): HttpUrl {
        val normalized = source.newBuilder()
            .username("")
                .password("")
                .fragment(null)
                .build()
                .toString()

        return when {
            normalized.endsWith("/") -> normalized
            else -> normalized + "/"
        }.toHttpUrl()
    }
    //endregion

    class XmlInterceptorPersons: Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Reading the whole body with string() consumes it, so the response must be rebuilt
            // with a fresh body; a response without a body throws NullPointerException.
            val response = chain.proceed(chain.request())
            val responseBody = response.body!!
            val xml = responseBody.string()
            val xmlBuilder = StringBuilder(xml)
            // Wraps everything from the first <PERSON> to the end in a single root. For example,
            // "<?xml?><PERSON/><PERSON/>" becomes "<?xml?><root><PERSON/><PERSON/></root>". Text
            // with no <PERSON> passes through unchanged.
            val indexOfPerson = xmlBuilder.indexOf("<PERSON>")
            if (indexOfPerson >= 0) {
                xmlBuilder.insert(indexOfPerson, "<root>")
                xmlBuilder.insert(xmlBuilder.length, "</root>")
            }
            // The new body keeps the original content type.
            return response.newBuilder()
                .body(
                responseBody.contentType()
                    .let { xmlBuilder.toString().toResponseBody(it) })
                .build()
        }
    }


    /**
     * Evaluated on each access, so changes to the server, the flag or the stored token take effect
     * immediately. Token auth takes priority over basic auth, and the result is an empty string
     * when neither applies.
     */
    val authHeader: String
        get() {
            // A cloud domain takes the cloud account's access token (the token storage the cloud shares).
            if ((useTokenAuthForDirectConnection && this.server?.canUseTokenAuth() == true) || this.server?.isCloud() == true) {
                return buildString {
                    append("Bearer ")
                    append(accessToken)
                }
            } else if (this.server?.userInfo()?.isNotEmpty() == true) {
                return this.server!!.basicAuthHeader.trim()
            }
            return ""
        }

    /**
     * Null when no token storage is set.
     */
    val accessToken: String? get() = this.tokenStorage?.accessToken

}
