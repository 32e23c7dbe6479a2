/*
 * Describes a cloud service client as one interface that hands out four facet objects, for users,
 * dashboards, cameras and domains, and keeps shared connection state in its url, tokenStorage and
 * username properties. The default methods near the top give screens short entry points. Each one
 * fetches a facet through its getter and forwards its arguments unchanged, so an implementation
 * only supplies the facets and the few abstract top-level calls. Every network-facing call is a
 * suspend function and must run from a coroutine.
 */
package com.pelrafen.an3.api.cloud

import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.CameraDomain
import com.pelrafen.an3.model.DeviceConnectionRequest
import com.pelrafen.an3.model.DeviceConnectionResponse
import com.pelrafen.an3.model.DeviceTunnelResponse
import com.pelrafen.an3.model.DevicesRegistryResponse
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.cloud.AboutResponse
import com.pelrafen.an3.model.cloud.BaseResponse
import com.pelrafen.an3.model.cloud.KeysResponse
import com.pelrafen.an3.model.cloud.LoginDataFb
import com.pelrafen.an3.model.cloud.LoginDataGp
import com.pelrafen.an3.model.cloud.LoginDataVk
import com.pelrafen.an3.model.cloud.LoginResponse
import com.pelrafen.an3.model.cloud.OtpVerify
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.DashboardPreview
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Query
import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.UserInfo
import com.pelrafen.an3.model.cloud.dashboards.Widget

import java.io.InputStream

import okhttp3.Authenticator

interface IAxxonCloudClient {
    /**
     * These are var, so callers can point the same client at another server or account without
     * building a new one.
     */
    var url : String
    var tokenStorage : TokenStorage
    var username : String

    /**
     * OkHttp calls an Authenticator when a response demands authentication, so an HTTP client
     * built with this one can react to such responses.
     */
    val authenticator : Authenticator

    suspend fun favicon() : InputStream
    suspend fun about() : AboutResponse.ResultObject
    suspend fun checkAuthorisation() : Boolean
    suspend fun updateTokens()

    fun cameras() : Cameras
    fun domains() : Domains
    fun user() : User
    fun dashboards() : Dashboards

    // The names the screens call, joined to the facets above.
    suspend fun login(login : String, password : String) : LoginResponse = user().login(login, password)
    suspend fun verifyOtp(data: OtpVerify) : LoginResponse = user().otpVerify(data)
    suspend fun loginGoogle(loginData: LoginDataGp) : LoginResponse = user().loginGp(loginData)
    suspend fun getDashboards() : List<Dashboard> = dashboards().dashboards()
    suspend fun getDashboard(id : String) : Dashboard = dashboards().dashboard(id)
    suspend fun query(query : Query) : QueryResult = dashboards().query(query)
    /**
     * Forwards exactly like query above: both reach dashboards().query with the same argument.
     */
    suspend fun queryResults(query : Query) : QueryResult = dashboards().query(query)
    /**
     * Only the widget's query field is sent, so no other widget data affects the result.
     */
    suspend fun queryWidget(widget : Widget) : QueryResult = dashboards().query(widget.query)

    interface User {
        suspend fun login(login : String, password : String) : LoginResponse
        suspend fun loginVk(loginData: LoginDataVk): LoginResponse
        suspend fun loginFb(loginData: LoginDataFb): LoginResponse
        suspend fun loginGp(loginData: LoginDataGp): LoginResponse

        suspend fun otpVerify(data: OtpVerify): LoginResponse
        suspend fun logout(): BaseResponse

        // Keeps the LoginResponse it was built with, so a handler that catches it can still read
        // that response.
        class OtpRequestException(val loginResponse: LoginResponse) : RuntimeException()
    }

    interface Dashboards {
        suspend fun dashboards() : List<Dashboard>
        suspend fun dashboard(id : String) : Dashboard
        suspend fun userInfo() : UserInfo
        /**
         * The cache is passed in on each call rather than held by the interface, so each caller
         * chooses which cache object the lookup uses; fields and timeperiods below work the same
         * way.
         */
        suspend fun translations(lang : String, cache: Cache<List<Translation>>) : List<Translation>
        suspend fun fields(type : String, name : String, lang : String, cache : Cache<Map<String, String>>) : Map<String, String>
        suspend fun timeperiods(lang : String, cache : Cache<List<Period>>) : List<Period>
        /**
         * With every default, the call asks for page 0 with rowsPerPage 1000, an empty search
         * string and an empty language.
         */
        suspend fun store(query : String = "", lang : String = "",  page: Int = 0, rowsPerPage : Int = 1000) : List<DashboardPreview>
        suspend fun query(query : Query) : QueryResult
    }
    interface Cameras {
        suspend fun getEmbeddedStorageState(cameraDomainId: Long): Boolean
        suspend fun setEmbeddedStorageState(cameraDomainId: Long, isEnabled: Boolean)
    }

    interface Domains {
        /**
         * The return type is nullable, so callers must handle a null token, as they must for
         * servers below.
         */
        suspend fun domainAddToken(): String?
        suspend fun registerDevice(request: DeviceConnectionRequest): DeviceConnectionResponse
        suspend fun getDeviceInfo(deviceId: String ): DeviceTunnelResponse
        suspend fun servers(): List<Server>?
        suspend fun setCameraCredentials(deviceId: String, user: String, password: String)
        suspend fun delete(domainId: Long): Long
        suspend fun getKeys(domainId: Long): List<KeysResponse.License>
        suspend fun bindCameraToServer(serverDomainId: Long, cameraDomain: CameraDomain)
        suspend fun unbindCameraFromServer(serverDomainId: Long, cameraDomainId: Long)
        suspend fun getDevices(domainIds: String): List<DevicesRegistryResponse.Domain>
        suspend fun getCameraBinding(cameraDomainId: Long): Long
    }

}
