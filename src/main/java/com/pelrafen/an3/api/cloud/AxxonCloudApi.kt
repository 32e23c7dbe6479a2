/*
 * Declares suspend Retrofit service interfaces for the cloud backend: about and favicon at the
 * top, then nested groups for sign-in, tokens, domains and tunnelled devices, camera embedded
 * storage, and analytics dashboards. Every path is relative, so Retrofit resolves it against the
 * client's base URL, which lets api/v1, api/v2 and api/v3 endpoints share one client. The nested
 * interfaces are separate types, so each must be obtained from Retrofit on its own. The companion
 * holds the version prefixes as constants.
 */
package com.pelrafen.an3.api.cloud

import com.pelrafen.an3.model.CameraCredentials
import com.pelrafen.an3.model.CameraDomain
import com.pelrafen.an3.model.CameraStorageState
import com.pelrafen.an3.model.DeviceConnectionRequest
import com.pelrafen.an3.model.DeviceConnectionResponse
import com.pelrafen.an3.model.DeviceDomainId
import com.pelrafen.an3.model.DeviceTunnelResponse
import com.pelrafen.an3.model.DevicesRegistryResponse
import com.pelrafen.an3.model.DomainOfCamera
import com.pelrafen.an3.model.cloud.AboutResponse
import com.pelrafen.an3.model.cloud.BaseResponse
import com.pelrafen.an3.model.cloud.DomainAddTokenResponse
import com.pelrafen.an3.model.cloud.DomainsResponse
import com.pelrafen.an3.model.cloud.KeysResponse
import com.pelrafen.an3.model.cloud.LoginData
import com.pelrafen.an3.model.cloud.LoginDataFb
import com.pelrafen.an3.model.cloud.LoginDataGp
import com.pelrafen.an3.model.cloud.LoginDataVk
import com.pelrafen.an3.model.cloud.LoginResponse
import com.pelrafen.an3.model.cloud.OtpVerifyEmail
import com.pelrafen.an3.model.cloud.OtpVerifyMS
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.DashboardPreview
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.UserInfo

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AxxonCloudApi {
    @GET("api/v1/about")
    suspend fun about(): AboutResponse

    /**
     * Returns the raw ResponseBody so the icon bytes bypass any converter; the caller must close
     * it.
     */
    @GET("favicon.ico")
    suspend fun favicon(): ResponseBody

    /**
     * Every sign-in variant and both one-time-code checks return LoginResponse, so callers can
     * handle any sign-in path with one result type; only logout returns BaseResponse.
     */
    interface Login {

        @POST("api/v3/ac-backend/users/login")
        suspend fun login(@Body body: LoginData): LoginResponse

        /**
         * TOTP verification uses PATCH on users/totp, while the email code check below uses POST
         * on a separate otp/verify path.
         */
        @PATCH("api/v3/ac-backend/users/totp")
        suspend fun otpVerifyMS(@Body body: OtpVerifyMS): LoginResponse

        @POST("api/v3/ac-backend/users/otp/verify")
        suspend fun otpVerifyEmail(@Body body: OtpVerifyEmail): LoginResponse

        @POST("api/v3/ac-backend/users/logout")
        suspend fun logout(): BaseResponse

        @POST("api/v3/ac-backend/users/fbLoginMobile")
        suspend fun loginFb(@Body body: LoginDataFb): LoginResponse

        @POST("api/v3/ac-backend/users/vkLoginMobile")
        suspend fun loginVk(@Body body: LoginDataVk): LoginResponse

        @POST("api/v3/ac-backend/users/loginByGoogleToken")
        suspend fun loginGp(@Body body: LoginDataGp): LoginResponse

    }

    interface Tokens {

        /**
         * Posts with no body and reuses LoginResponse as its result.
         */
        @POST("api/v3/ac-backend/auth/tokens")
        suspend fun tokens(): LoginResponse

    }

    interface Domains {

        @POST("api/v3/ac-backend/tunnelDevices")
        suspend fun tunnelDevices(@Body data: DeviceConnectionRequest): DeviceConnectionResponse

        //gets devices in designated domainIds
        @GET("api/v1/deviceregistry/devices")  //that's right! the path in v1
        suspend fun getDevices(@Query("domainIds") domainIds: String): DevicesRegistryResponse

        @GET("api/v1/deviceregistry/devices/tunnel/{deviceId}") //that's right! the path in v1
        suspend fun getDeviceInfo(
            @Path("deviceId") deviceId: String,
        ): DeviceTunnelResponse

        /**
         * encoded = true makes Retrofit send the names page[limit] and page[offset] as written,
         * with the brackets left unescaped.
         */
        @GET("api/v3/ac-backend/domains")
        suspend fun domains(
            @Query("page[limit]", encoded = true) limit: Int,
            @Query("page[offset]", encoded = true) offset: Int
        ): DomainsResponse

        @DELETE("api/v3/ac-backend/domains/{domainId}")
        suspend fun delete(
            @Path("domainId") domainId: Long
        ): BaseResponse

        @POST("api/v3/ac-backend/domainAddTokens")
        suspend fun domainAddTokens(): DomainAddTokenResponse

        /**
         * Declares no return type, so only the status matters; a suspend Retrofit call throws
         * HttpException on a non-2xx response.
         */
        @PATCH("api/v1/deviceregistry/devices/tunnel/credentials/{deviceId}")
        suspend fun setCameraCredentials(
            @Path("deviceId") deviceId: String,
            @Body data: CameraCredentials
        )

        /**
         * Binding posts a CameraDomain to the server domain's cameras path; unbinding below
         * targets the same path with DELETE.
         */
        @POST("api/v3/ac-backend/domains/{serverDomainId}/cameras")
        suspend fun bindCameraToServer(
            @Path("serverDomainId") serverDomainId: Long,
            @Body cameraDomain: CameraDomain
        )

        @HTTP(method = "DELETE", path = "api/v3/ac-backend/domains/{serverDomainId}/cameras", hasBody = true)
        suspend fun unbindCameraFromServer(
            @Path("serverDomainId") serverDomainId: Long,
            @Body deviceDomainId: DeviceDomainId
        )

        @GET("api/v3/ac-backend/domains/{domainId}/keys")
        suspend fun keys(
            @Path("domainId") domainId: Long
        ): KeysResponse

        /**
         * Looks up which domain a camera is bound to, by the camera's own domain id.
         */
        @GET("api/v3/ac-backend/cameras/{cameraDomainId}/domain")
        suspend fun getCameraBinding(
            @Path("cameraDomainId") cameraDomainId: Long
        ): DomainOfCamera

    }

    /**
     * Reading and writing embedded storage share one path and differ only in GET versus POST.
     */
    interface Cameras {
        /**
         * The result type is nullable, so an empty response body can come back as null instead of
         * failing.
         */
        @GET("api/v3/ac-backend/cameras/{cameraDomainId}/embeddedStorage")
        suspend fun getEmbeddedStorage(@Path("cameraDomainId") cameraDomainId: Long): CameraStorageState?

        @POST("api/v3/ac-backend/cameras/{cameraDomainId}/embeddedStorage")
        suspend fun setEmbeddedStorage(@Path("cameraDomainId") cameraDomainId: Long, @Body state: CameraStorageState)
    }

    interface Dashboards {

        /**
         * encoded = true inserts userId as is, so the caller must already have percent-encoded any
         * reserved characters.
         */
        @GET("api/v1/ad-backend/users/{userId}/dashboards")
        suspend fun dashboards(
            @Path(
                value = "userId",
                encoded = true,
            ) userId: String,
        ): List<Dashboard>

        /**
         * All four query values are marked encoded, so q and lang must already be URL-encoded by
         * the caller; page and rowsPerPage are plain integers.
         */
        @GET("api/v1/ad-backend/dashboards")
        suspend fun store(
            @Query(
                value = "q",
                encoded = true,
            ) query: String,
            @Query(
                value = "lang",
                encoded = true,
            ) lang: String,
            @Query(
                value = "page",
                encoded = true,
            ) page: Int,
            @Query(
                value = "rowsPerPage",
                encoded = true,
            ) rowsPerPage: Int,
        ): List<DashboardPreview>

        @GET("api/v1/ad-backend/userInfo")
        suspend fun userInfo(
        ): UserInfo

        @GET("api/v1/ad-backend/dashboards/{dashboardId}")
        suspend fun dashboard(
            @Path(
                value = "dashboardId",
                encoded = true,
            ) dashboardId: String,
        ): Dashboard

        @GET("api/v1/ad-dictionary/events/fields")
        suspend fun dictionary(
            @Query(
                value = "lang",
                encoded = true,
            ) lang: String,
        ): List<Translation>

        @GET("api/v1/ad-dictionary/timeperiods")
        suspend fun timeperiods(
            @Query(
                value = "lang",
                encoded = true,
            ) lang: String
        ): List<Period>

        /**
         * The body type is fully qualified because retrofit2.http.Query is imported under the same
         * simple name.
         */
        @POST("api/v2/ad-query/query")
        suspend fun query(
            @Body query: com.pelrafen.an3.model.cloud.dashboards.Query,
        ): QueryResult

        /**
         * type and name are inserted into the path unescaped; a null parentValue leaves that
         * parameter out of the query string entirely.
         */
        @POST("api/v2/ad-query/field/{type}/{name}")
        suspend fun field(
            @Path(
                value = "type",
                encoded = true,
            ) field: String,
            @Path(
                value = "name",
                encoded = true,
            ) name: String,
            @Query(
                value = "lang",
                encoded = true,
            ) lang: String,
            @Query(
                value = "parentValue",
                encoded = true,
            ) parentValue: String?,
        ): QueryResult
    }

    /**
     * Version prefixes that match how the paths above begin; suffix_v3 also carries the ac-backend
     * segment, while the ad-backend dashboard paths share only api/v1/.
     */
    companion object {
        const val suffix_v1 = "api/v1/"
        const val suffix_v2 = "api/v2/"
        const val suffix_v3 = "api/v3/ac-backend/"
    }
}
