/*
 * Builds and caches connections to video servers. The `with…` setters record options, and
 * `buildNcheck` reads them to set up an `ApiServiceFactory`, fetch the server version, create an
 * `IntellectClient` or `AxxonNextClient` by server kind, and optionally fetch a token. A redirect
 * error makes it retry against the target URL. `connect` keeps one shared flow per server id in
 * `clientFlows`, so every caller for that id shares one connection attempt and its replayed
 * outcome. A failed attempt removes its entry, so the next `connect` starts over. Setters must be
 * called before building, because their values are only read then.
 */
package com.pelrafen.an3.api.common

import com.pelrafen.an3.api.axxonnext.AxxonNextClient
import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.axxonnext.ServerVersion
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import retrofit2.HttpException

class ClientBuilder : IClientBuilder {
    private var userAgent: String? = null
    private var loggingInterceptor: Interceptor? = null
    private var chuckInterceptor: Interceptor? = null
    private var domainUpdatingInterceptor: Interceptor? = null
    private var tokenStorage: TokenStorage? = null
    private var showCamerasId: Boolean = false
    private var useTokenAuth: Boolean = false
    private var websocketLogging: Boolean = false
    private var httpCacheFactory: HttpCacheFactory? = null
    private var cookiePersistor: CookiePersistor? = null
    private var authenticator: Authenticator? = null
    internal val logger = Logger.getLogger("ClientBuilder")

    internal var deviceId: String = ""
    /**
     * Keyed by server id. An entry stays until forget() removes it, or until its connection ends in
     * an error.
     */
    private val clientFlows = mutableMapOf<Long, Flow<Client>>()


    override fun withUserAgent(userAgent: String): IClientBuilder = apply {
        this.userAgent = userAgent
    }

    override fun withHttpLoggingInterceptor(interceptor: Interceptor?): IClientBuilder = apply {
        this.loggingInterceptor = interceptor
    }

    override fun withHttpChuckInterceptor(interceptor: Interceptor?): IClientBuilder = apply {
        this.chuckInterceptor = interceptor
    }

    override fun withDomainUpdatingInterceptor(interceptor: Interceptor) {
        domainUpdatingInterceptor = interceptor
    }

    override fun withTokenStorage(tokenStorage: TokenStorage): IClientBuilder  = apply {
        this.tokenStorage = tokenStorage
    }

    override fun showCamerasId(value: Boolean): IClientBuilder = apply {
        showCamerasId = value
    }

    override fun useTokenAuthForDirectConnection(value: Boolean): IClientBuilder = apply {
        useTokenAuth = value
    }

    override fun withHttpCache(httpCacheFactory: HttpCacheFactory?): IClientBuilder = apply {
        this.httpCacheFactory = httpCacheFactory
    }

    override fun withCookiePersistor(cp: CookiePersistor): IClientBuilder = apply {
        cookiePersistor = cp
    }

    override fun withAuthenticator(authenticator: Authenticator): IClientBuilder = apply {
        this.authenticator = authenticator
    }

    override fun enableWebsocketLogging(value: Boolean): IClientBuilder = apply {
        websocketLogging = value
    }

    override fun withDeviceId(deviceId: String) : IClientBuilder = apply {
        this.deviceId = deviceId
    }

    /**
     * Dropping the entry does not stop a flow already shared. Current collectors keep it, and only
     * the next `connect` for this id builds a new one.
     */
    override fun forget(serverId: Long) {
        logger.warning("Forget server id=$serverId")
        // The map is locked here, in `connect`, and in the failure handler running on an IO
        // thread, so concurrent add and remove calls cannot corrupt it.
        synchronized(clientFlows) { clientFlows.remove(serverId) }
    }

    override suspend fun buildNcheck(server: Server): Client {
        return try {
            // A fresh factory is built on each call from the builder's current settings. The
            // redirect retry therefore gets the same options.
            val apiServiceFactory = ApiServiceFactory()
                .withServer(server)
                .withUserAgent(userAgent)
                .withTokenStorage(tokenStorage)
                .withHttpInterceptor(loggingInterceptor)
                .withHttpInterceptor(chuckInterceptor)
                .withHttpInterceptor(domainUpdatingInterceptor)
                .withHttpCache(httpCacheFactory)
                .withCookiePersistor(cookiePersistor)
                .useTokenAuthForDirectConnection(useTokenAuth)
                .enableWebsocketLogging(websocketLogging)

            // A text service returns the raw body, so the version can be read either as JSON or as
            // plain text.
            val textService = apiServiceFactory.createTextService(ClientApi.Product::class.java, authenticator)
            val responseString = textService.version()
            // If parsing fails for any reason other than bad JSON, the error is wrapped in
            // `ConnectionError`. It then goes through the redirect check below.
            val version = try {
                Gson().fromJson(responseString, ServerVersion::class.java).version
            } catch (e: JsonSyntaxException) {
                // Not JSON: the response itself is the version string
                responseString
            } catch (e: Exception) {
                throw ConnectionError(e)
            }

            // `orEmpty` stores an empty string when the parsed version is null.
            server.version = version.orEmpty()
            logger.info("Create ${server.kind.name} client...")
            logger.info("\tversion=${server.version}")
            // Any other server kind throws `ConnectException`. Neither handler below catches it,
            // so it reaches the caller unchanged.
            val client = when (server.kind) {
                ServerKind.Intellect ->
                    IntellectClient(
                        server = server,
                        apiServiceFactory = apiServiceFactory,
                        showCamerasId = showCamerasId
                    )

                ServerKind.AxxonNext ->
                    AxxonNextClient(
                        server = server,
                        apiServiceFactory = apiServiceFactory,
                        showCamerasId = showCamerasId,
                        authenticator = authenticator,
                    )

                else -> throw ConnectException("Failed to connect to ${server.version}")
            }

            // A token is requested only when token auth is enabled and the server allows it. A
            // null or empty token, or a null `tokenStorage`, leaves storage unchanged. A stored
            // token is tagged with this server's id.
            if (useTokenAuth && client.server.canUseTokenAuth()) {
                try {
                    client.authentication().auth().also { token ->
                        if (!token.isNullOrEmpty()) {
                            logger.warning("jdoe save token to tokenStorage $tokenStorage")
                            tokenStorage?.id = client.server.id
                            tokenStorage?.accessToken = token
                        }
                    }
                } catch (e: Exception) {
                    // Wrapping auth failures means an HTTP error from `auth()` goes to the
                    // `ConnectionError` handler, not to the 401 mapping below.
                    throw ConnectionError(e)
                }
            }

            logger.info("Connection test success: serverId=${server.id}. ${server.name}")
            client
        } catch (e: ConnectionError) {
            // On a redirect, the target URL in `e.data` is parsed, rebuilt, and turned into a
            // local server with the same id. The whole check runs again on that server, so cached
            // flows and stored tokens still match the original id.
            if (e.reason == ConnectionError.Reason.REDIRECT) {
                val data = e.data ?: ""
                logger.info("redirect server to $data")
                val url = data.toHttpUrl().newBuilder().build()
                val redirectedServer = Server.createLocal(
                    id = server.id,
                    url = url.toString(),
                )
                buildNcheck(redirectedServer)
            } else {
                logger.info("Connection test failed ${server.id}. ${server.name}")
                throw e
            }
        } catch (he: HttpException) {
            // Only an `HttpException` from the version request or from creating the client reaches
            // this handler. A 401 becomes an AUTH `ConnectionError`, and other codes are rethrown
            // as they are.
            if (he.code() == 401 ) {
                throw ConnectionError(ConnectionError.Reason.AUTH)
            } else {
                throw he
            }
        }
    }

    /**
     * `getOrPut` runs under the lock, so two concurrent calls for the same id get the same flow.
     * `Lazily` starts the connection at the first collector and keeps it running. The unbounded
     * replay gives every later collector all past results. The final `map` turns an `Error` result
     * back into a thrown exception for each collector.
     */
    override suspend fun connect(server: Server): Flow<Client> {
        return synchronized(clientFlows) { clientFlows.getOrPut(server.id) {
            logger.info("Clients pool: Create new client ${server.id}: ${server.name}")
            // Connection errors are wrapped into results, replayed by the shared flow
            // and rethrown to its collectors; the next connect() builds a new one
            flow<ConnectionResult> {
                ConnectClientFlow(this@ClientBuilder, server)
            }.catch {
                synchronized(clientFlows) { clientFlows.remove(server.id) }
                emit(ConnectionResult.Error(it))
            }
                .shareIn(
                    scope = CoroutineScope(Dispatchers.IO),
                    started = SharingStarted.Lazily,
                    replay = Int.MAX_VALUE,
                )
                .map { client ->
                    when(client) {
                        is ConnectionResult.Error -> throw client.throwable
                        is ConnectionResult.Success -> client.client
                    }
                }
        } }
    }

    /**
     * Failures are carried as values so the shared flow can replay them to late collectors, where
     * `connect` rethrows them.
     */
    sealed class ConnectionResult {
        class Error(val throwable: Throwable): ConnectionResult()

        class Success(val client: Client): ConnectionResult()
    }
}
