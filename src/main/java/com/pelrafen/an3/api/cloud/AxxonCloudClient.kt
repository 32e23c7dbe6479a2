/*
 * Wraps a set of cloud service interfaces created by ApiServiceFactory for one server URL and
 * exposes them as user, domains, cameras and dashboards facades. Changing url or saving tokens
 * calls makeServices, which rebuilds every service, so later calls use the new address or session.
 * Login calls store the returned token pair in tokenStorage, which is also registered with the
 * factory, and updateTokens swaps that pair for a fresh one. Dashboard dictionaries, periods and
 * field maps are kept in caller-supplied caches for 12 hours.
 */
package com.pelrafen.an3.api.cloud

import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.api.util.oauth2.CloudAuthenticator
import com.pelrafen.an3.model.CameraCredentials
import com.pelrafen.an3.model.CameraDomain
import com.pelrafen.an3.model.CameraStorageState
import com.pelrafen.an3.model.DeviceConnectionRequest
import com.pelrafen.an3.model.DeviceDomainId
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.cloud.AboutResponse
import com.pelrafen.an3.model.cloud.BaseResponse
import com.pelrafen.an3.model.cloud.KeysResponse
import com.pelrafen.an3.model.cloud.LoginData
import com.pelrafen.an3.model.cloud.LoginDataFb
import com.pelrafen.an3.model.cloud.LoginDataGp
import com.pelrafen.an3.model.cloud.LoginDataVk
import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an3.model.cloud.LoginResponse
import com.pelrafen.an3.model.cloud.OtpVerify
import com.pelrafen.an3.model.cloud.OtpVerifyEmail
import com.pelrafen.an3.model.cloud.OtpVerifyMS
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Query
import com.pelrafen.an3.model.cloud.dashboards.Translation

import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import javax.security.auth.login.LoginException

import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.apache.commons.lang3.NotImplementedException

import retrofit2.HttpException

class AxxonCloudClient(
    private val apiServiceFactory: ApiServiceFactory,
    cloudServerUrl: String
) : IAxxonCloudClient {
    /**
     * The setter is not run for the constructor value, so the first build of services comes from
     * the init block instead.
     */
    override var url: String = cloudServerUrl
        set(value) {
            field = value
            logger.info("cloud url=$url")
            makeServices()
        }

    /**
     * Assigned only in makeServices; the init block runs it during construction, so these are set
     * before any public method can be called.
     */
    private lateinit var commonService: AxxonCloudApi
    private lateinit var tokensService: AxxonCloudApi.Tokens
    private lateinit var loginService: AxxonCloudApi.Login
    private lateinit var domainsService: AxxonCloudApi.Domains
    private lateinit var camerasService: AxxonCloudApi.Cameras
    private lateinit var dashboardsService: AxxonCloudApi.Dashboards
    private lateinit var cloudAuthenticator: CloudAuthenticator

    /**
     * The facades are built once and read the service fields at call time, so they keep working
     * after makeServices replaces the services.
     */
    private val userImpl = UserImpl()
    private val domainsImpl = DomainsImpl()
    private val camerasImpl = CamerasImpl()
    private val dashboardsImpl = DashboardsImpl()

    private val logger = Logger.getLogger(AxxonCloudClient::class.java.getName())

    /**
     * Runs after url, the facades and logger are initialised but before tokenStorage below, so the
     * first build happens before the factory receives the in-memory storage.
     */
    init {
        makeServices()
    }

    /**
     * The default in-memory storage is registered with the factory as soon as it is created; the
     * setter registers a replacement but does not rebuild services.
     */
    override var tokenStorage: TokenStorage = MemoryTokenStorage().also { apiServiceFactory.withTokenStorage(it) }
        set(value) {
            field = value
            apiServiceFactory.withTokenStorage(tokenStorage)
        }

    override var username: String = ""

    /**
     * The authenticator is created before the domains and dashboards services because only those
     * two receive it; the other four are built with null. Each rebuild binds a new
     * CloudAuthenticator to this client.
     */
    fun makeServices() {
        logger.info("makeServices")
        this.commonService = this.apiServiceFactory.createCloudService(AxxonCloudApi::class.java, url, false, null)
        this.tokensService = apiServiceFactory.createCloudService(AxxonCloudApi.Tokens::class.java, url, true, null)
        this.cloudAuthenticator = CloudAuthenticator(this)
        this.loginService = apiServiceFactory.createCloudService(AxxonCloudApi.Login::class.java, url, false, null)
        this.domainsService = apiServiceFactory.createCloudService(AxxonCloudApi.Domains::class.java, url, false, this.cloudAuthenticator)
        this.camerasService = apiServiceFactory.createCloudService(AxxonCloudApi.Cameras::class.java, url, false, null)
        this.dashboardsService = apiServiceFactory.createCloudService(AxxonCloudApi.Dashboards::class.java, url, false, this.cloudAuthenticator)
    }

    override suspend fun about(): AboutResponse.ResultObject {
        val response = this.commonService.about()
        val code = response.statusCode
        // A missing status code counts as failure just like any value other than 200, and the
        // server's result text becomes the exception message.
        if (code == null || code != 200) {
            throw RuntimeException(response.result)
        }
        return response.resultObject
    }

    override fun domains(): IAxxonCloudClient.Domains {
        return this.domainsImpl
    }

    override fun cameras(): IAxxonCloudClient.Cameras {
        return this.camerasImpl
    }

    override fun dashboards(): IAxxonCloudClient.Dashboards {
        return this.dashboardsImpl
    }

    override fun user(): IAxxonCloudClient.User {
        return this.userImpl
    }

    override suspend fun favicon(): InputStream = commonService.favicon().byteStream()

    override val authenticator: Authenticator get() = this.cloudAuthenticator

    /**
     * Tokens are logged only as hash codes. They are stored before makeServices so the rebuilt
     * services see the new pair.
     */
    fun saveTokens(accessToken: String, refreshToken: String) {
        logger.info("save cloud tokens: ")
        logger.info("\t\tRT: " + refreshToken.hashCode())
        logger.info("\t\tAT: " + accessToken.hashCode())
        tokenStorage.accessToken = accessToken
        tokenStorage.refreshToken = refreshToken
        makeServices()
    }

    override suspend fun updateTokens() {
        // An empty refresh token fails with LoginException before any request; otherwise the
        // returned pair replaces both stored tokens.
        if (tokenStorage.refreshToken.isEmpty()) throw LoginException("refreshToken is empty")

        logger.info("refresh tokens with RT: ${tokenStorage.refreshToken.hashCode()}")
        tokensService.tokens().also {
            saveTokens(it.accessToken, it.refreshToken)
        }
    }

    override suspend fun checkAuthorisation(): Boolean {
        try {
            // domainAddToken is used as a probe request for a valid session.
            domainsImpl.domainAddToken()
        } catch (exception: Exception) {
            // Any non-HTTP failure, including the RuntimeException thrown when no token comes
            // back, means not authorised; of the HTTP errors only 401 and 404 do, so a 500 still
            // returns true.
            if (exception !is HttpException) return false
            if ((exception.response()?.code() == 401) || (exception.response()
                    ?.code() == 404)
            ) return false
        }

        return true
    }

    /**
     * Stores authorization tokens in memory
     */
    private inner class MemoryTokenStorage : TokenStorage {
        /**
         * -1 and empty strings stand for no stored session.
         */
        override var id: Long = -1L
        override var accessToken: String = ""
        override var refreshToken: String = ""
        override var loginProvider: LoginProvider = LoginProvider.Unknown
        override var username: String = ""
        override var avatarUrl: String = ""
    }


    /**
     * Dashboards service; dictionaries, time periods and fields are cached for 12 hours
     */
    private inner class DashboardsImpl : IAxxonCloudClient.Dashboards {

        private val cacheDuration = 12L
        private val cacheUnit = TimeUnit.HOURS

        /**
         * When getExpired gives null the dictionary is fetched and put under the fixed key
         * "dictionary"; the key does not include lang.
         */
        override suspend fun translations(lang: String, cache: Cache<List<Translation>>) =
            cache.getExpired("dictionary", cacheDuration, cacheUnit) ?: dashboardsService.dictionary(lang)
                .also { cache.put("dictionary", it) }

        override suspend fun userInfo() = dashboardsService.userInfo()

        /**
         * Needs two requests: the user info supplies the userId that selects the dashboards.
         */
        override suspend fun dashboards() = dashboardsService.userInfo().let { dashboardsService.dashboards(it.userId) }

        override suspend fun timeperiods(lang: String, cache: Cache<List<Period>>) =
            cache.getExpired("timeperiods", cacheDuration, cacheUnit) ?: dashboardsService.timeperiods(lang)
                .also { cache.put("timeperiods", it) }

        override suspend fun query(query: Query) = dashboardsService.query(query)

        override suspend fun dashboard(id: String) = dashboardsService.dashboard(id)

        /**
         * Rows without a key are dropped; each key maps to value if non-empty, else translation if
         * non-empty, else the key itself. For example {key=a, value="", translation=A} gives a to
         * A, and {key=b} gives b to b. The result is cached under name alone.
         */
        override suspend fun fields(type: String, name: String, lang: String, cache: Cache<Map<String, String>>) =
            cache.getExpired(name, cacheDuration, cacheUnit) ?: dashboardsService.field(type, name, lang, null)
                .result
                .filter { it["key"] != null }
                .associate {
                    (it["key"] ?: "") to (if (it["value"].isNullOrEmpty()) if (it["translation"].isNullOrEmpty()) it["key"].toString()
                    else it["translation"]!! else it["value"]!!)
                }
                .also { cache.put(name, it) }

        override suspend fun store(query: String, lang: String, page: Int, rowsPerPage: Int) =
            dashboardsService.store(query, lang, page, rowsPerPage)
    }


    /**
     * Implementation for Cameras Service
     */
    private inner class CamerasImpl : IAxxonCloudClient.Cameras {
        /**
         * A null response, or a state that is null or false, both give false.
         */
        override suspend fun getEmbeddedStorageState(cameraDomainId: Long) =
            camerasService.getEmbeddedStorage(cameraDomainId)?.state == true

        override suspend fun setEmbeddedStorageState(cameraDomainId: Long, isEnabled: Boolean) {
            // The requested flag is sent wrapped in a new CameraStorageState.
            camerasService.setEmbeddedStorage(cameraDomainId, CameraStorageState().also { it.state = isEnabled })
            getEmbeddedStorageState(cameraDomainId)
        }
    }


    private inner class UserImpl : IAxxonCloudClient.User {

        /**
         * apply tags the response with its provider and saves its tokens, then returns the same
         * response.
         */
        override suspend fun loginVk(loginData: LoginDataVk) =
            loginService.loginVk(loginData).apply {
                withLoginProvider(LoginProvider.VKontakte)
                saveTokens(accessToken, refreshToken)
            }

        override suspend fun otpVerify(data: OtpVerify): LoginResponse {
            // Only the email and MS variants are handled; any other subtype throws before a
            // request is made.
            val response = when (data) {
                is OtpVerifyEmail -> loginService.otpVerifyEmail(data)
                is OtpVerifyMS -> loginService.otpVerifyMS(data)
                else -> throw NotImplementedException("unknown otp verify method")
            }.apply {
                withLoginProvider(LoginProvider.AxxonNet)
            }
            saveTokens(response.accessToken, response.refreshToken)
            return response
        }

        /**
         * Empty login or password fails without a request. When the server asks for an OTP check,
         * OtpRequestException carries the response and no tokens are saved, leaving the caller to
         * finish with otpVerify.
         */
        override suspend fun login(login: String, password: String): LoginResponse =
            if (login.isEmpty() || password.isEmpty()) throw LoginException("login or password is empty") else LoginData(
                login,
                password
            ).let {
                val response = loginService.login(it)
                if (response.needOTPCheck) throw IAxxonCloudClient.User.OtpRequestException(response)
                response.withLoginProvider(LoginProvider.AxxonNet)
                saveTokens(response.accessToken, response.refreshToken)
                response
            }

        override suspend fun loginFb(loginData: LoginDataFb) =
            loginService.loginFb(loginData).apply {
                withLoginProvider(LoginProvider.Facebook)
                saveTokens(accessToken, refreshToken)
            }

        override suspend fun loginGp(loginData: LoginDataGp) =
            loginService.loginGp(loginData).apply {
                withLoginProvider(LoginProvider.Google)
                saveTokens(accessToken, refreshToken)
            }

        override suspend fun logout(): BaseResponse {
            // Local tokens are cleared and services rebuilt before the logout request is sent, so
            // that request goes out with empty tokens.
            saveTokens("", "")
            logger.info("Logout from Cloud")
            return loginService.logout()
        }
    }


    private inner class DomainsImpl : IAxxonCloudClient.Domains {

        /**
         * Returns the token, or throws RuntimeException with the server's description when the
         * token is null.
         */
        override suspend fun domainAddToken() =
            domainsService.domainAddTokens().run { token ?: throw RuntimeException(description) }


        /**
         * Returns the given id once the delete call completes without throwing.
         */
        override suspend fun delete(domainId: Long) =
            domainsService.delete(domainId).let { domainId }


        override suspend fun getDevices(domainIds: String) =
            domainsService.getDevices(domainIds).domainDevices


        override suspend fun unbindCameraFromServer(serverDomainId: Long, cameraDomainId: Long) {
            domainsService.unbindCameraFromServer(serverDomainId, DeviceDomainId().also { it.deviceDomainId = cameraDomainId })
        }


        override suspend fun setCameraCredentials(deviceId: String, user: String, password: String) {
            domainsService.setCameraCredentials(deviceId, CameraCredentials(user, password))
        }


        /**
         * Each domain is printed to standard output, then only visible ones are kept and turned
         * into Server objects.
         */
        override suspend fun servers() =
            domainsService.domains(200, 0).getDomains().onEach { println(it.toString()) }.filter { it.isVisible }
                .map {
                    it.publicURL = try {
                        url.toHttpUrl().let { cloudUrl ->
                            "${cloudUrl.scheme}:${(it.publicURL ?: "").replace("vmscloud.local", cloudUrl.host)}"
                        }
                    } catch (exception: Exception) {
                        // If url cannot be parsed, toHttpUrl throws and the original publicURL, or
                        // an empty string when null, is kept.
                        it.publicURL ?: ""
                    }
                    Server.createCloud(it)
                }.toList()


        override suspend fun getCameraBinding(cameraDomainId: Long) =
            domainsService.getCameraBinding(cameraDomainId).domainId.toLong()


        override suspend fun bindCameraToServer(serverDomainId: Long, cameraDomain: CameraDomain) {
            domainsService.bindCameraToServer(serverDomainId, cameraDomain)
        }


        /**
         * Only the licenses list of the keys response is returned.
         */
        override suspend fun getKeys(domainId: Long): List<KeysResponse.License> =
            domainsService.keys(domainId).licenses


        override suspend fun getDeviceInfo(deviceId: String) =
            domainsService.getDeviceInfo(deviceId)


        /**
         * Device registration is sent through the tunnelDevices endpoint.
         */
        override suspend fun registerDevice(request: DeviceConnectionRequest) =
            domainsService.tunnelDevices(request)
    }
}
