/*
 * Declares the video server's HTTP endpoints as Retrofit service interfaces, one nested interface
 * for each area: authentication, configuration, groups, alerts, push, archive, export, media,
 * search, telemetry, statistics and macros. Retrofit builds the implementations from the
 * annotations, and every method is a suspend function called from a coroutine. A call returns the
 * converted body or throws on a non-2xx status, unless its return type is Response, which hands
 * the status to the caller instead. Some flows span calls: exports and searches are addressed by
 * id or GUID across later calls, and telemetry commands each carry a session_id.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.GroupContains
import com.pelrafen.an3.model.GroupMembers
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.ArchiveDepth
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextAction
import com.pelrafen.an3.model.axxonnext.AxxonNextAction2
import com.pelrafen.an3.model.axxonnext.AxxonNextAlarmEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.axxonnext.Comments
import com.pelrafen.an3.model.axxonnext.Detectors
import com.pelrafen.an3.model.axxonnext.Frames
import com.pelrafen.an3.model.axxonnext.GrpcAuthenticateRequest
import com.pelrafen.an3.model.axxonnext.HardwareStatistic
import com.pelrafen.an3.model.axxonnext.HostParams
import com.pelrafen.an3.model.axxonnext.MediaExportParams
import com.pelrafen.an3.model.axxonnext.MediaExportStatus
import com.pelrafen.an3.model.axxonnext.MediaStopResponse
import com.pelrafen.an3.model.axxonnext.Records
import com.pelrafen.an3.model.axxonnext.RtspConfig
import com.pelrafen.an3.model.axxonnext.SearchEvent
import com.pelrafen.an3.model.axxonnext.ServerVersion
import com.pelrafen.an3.model.axxonnext.SessionAcquireResponse
import com.pelrafen.an3.model.axxonnext.SourceEndpoint
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an3.model.axxonnext.WebserverStatistic
import com.pelrafen.an3.model.axxonnext.alerts.BatchGetActiveAlertsRequest
import com.pelrafen.an3.model.axxonnext.alerts.BeginAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.BeginAlertReviewResponse
import com.pelrafen.an3.model.axxonnext.alerts.CancelAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.CancelAlertReviewResponse
import com.pelrafen.an3.model.axxonnext.alerts.CompleteAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.CompleteAlertReviewResponse
import com.pelrafen.an3.model.axxonnext.alerts.ContinueAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.ContinueAlertReviewResponse
import com.pelrafen.an3.model.axxonnext.alerts.GetActiveAlertsRequest
import com.pelrafen.an3.model.axxonnext.alerts.GetActiveAlertsResponse
import com.pelrafen.an3.model.axxonnext.alerts.RaiseAlertRequest
import com.pelrafen.an3.model.axxonnext.alerts.RaiseAlertResponse
import com.pelrafen.an3.model.axxonnext.auth.AuthenticateRequest
import com.pelrafen.an3.model.axxonnext.auth.AuthenticateResponse
import com.pelrafen.an3.model.axxonnext.auth.CloseSessionResponse
import com.pelrafen.an3.model.axxonnext.layouts.LayoutsV0
import com.pelrafen.an3.model.axxonnext.layouts_v1.LayoutsV1
import com.pelrafen.an3.model.axxonnext.permissions.PermissionsList
import com.pelrafen.an3.model.axxonnext.search.AutoSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.FaceSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchResponse
import com.pelrafen.an3.model.push.PushClear
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.model.push.PushSnooze
import com.pelrafen.an3.model.push.PushTest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Holds no endpoints of its own and only groups the nested interfaces, so a Retrofit instance
 * would be asked to create a nested type such as AxxonNextApi.Archive.
 */
interface AxxonNextApi {

    /**
     * These paths start with a slash, so Retrofit drops any path part of the base URL and resolves
     * them from the host root. No other group here does this; all their paths are relative to the
     * base URL.
     */
    interface Authentication {

        /**
         * The credentials are converted to a JSON body. renew and close take no parameters at all,
         * so nothing in these signatures identifies the session they act on.
         */
        @POST("/v1/authentication/authenticate_ex2")
        suspend fun auth(
            @Body request: AuthenticateRequest
        ): AuthenticateResponse

        @GET("/v1/authentication/renew2")
        suspend fun renew(
        ): AuthenticateResponse

        /**
         * Closing the session uses GET, not DELETE or POST, so the request has no body.
         */
        @GET("/v1/authentication/close")
        suspend fun close(
        ): CloseSessionResponse
    }

    interface Configuration {

        /**
         * With the default null, Retrofit leaves the Cache-Control header out of the request
         * entirely.
         */
        @GET("layouts")
        suspend fun layoutsV0(
            @Header("Cache-Control") cache_control: String? = null // if "no-cache" then ignoring server cache
        ): List<LayoutsV0>

        /**
         * The full view mode is fixed in the template, so callers cannot ask for a shorter view
         * through this method.
         */
        @GET("v1/layouts?view=VIEW_MODE_FULL")
        suspend fun layoutsV1(
            @Header("Cache-Control") cache_control: String? = null // if "no-cache" then ignoring server cache
        ): LayoutsV1

        /**
         * All three query values are encoded = true, so Retrofit inserts them verbatim. filter and
         * next_page must arrive already percent-encoded, or a raw '&' or space would split or
         * break the query string.
         */
        @GET("camera/list/")
        suspend fun cameraList(
            @Query(value = "filter", encoded = true) filter: String,
            @Query(value = "next_page", encoded = true) next_page: String,
            @Query(value = "limit", encoded = true) limit: Int,
            @Header("Cache-Control") cache_control: String? = null // if "no-cache" then ignoring server cache
        ): CameraList

        @GET("v1/security/permissions/global/user")
        suspend fun permissions(
        ): PermissionsList

        /**
         * The result is a map keyed by string. The same SourceEndpoint model serves videoOrigins
         * below.
         */
        @GET("video-sources/")
        suspend fun videoSources(
        ): Map<String, SourceEndpoint>

        @GET("video-origins/")
        suspend fun videoOrigins(
        ): Map<String, SourceEndpoint>

        /**
         * Despite the name, this posts to the relative "grpc" path. user and device go in the
         * query string, and the answer parses into the same AuthenticateResponse as
         * Authentication.auth.
         */
        @POST("grpc")
        suspend fun auth2(
            @Query("user") user: String,
            @Query("device") device: String,
            @Body request: GrpcAuthenticateRequest,
        ): AuthenticateResponse

        /**
         * deviceId is not marked encoded, so Retrofit percent-encodes it, slashes included. Video
         * source ids elsewhere are passed unencoded instead.
         */
        @GET("detectors/{deviceId}")
        suspend fun detectors(
            @Path("deviceId") deviceId: String
        ): Detectors

        @GET("product/version")
        suspend fun version(
        ): ServerVersion

        /**
         * Returns the raw, unparsed body. The caller owns the ResponseBody and must close it after
         * reading.
         */
        @GET("favicon.ico")
        suspend fun favicon(
        ): ResponseBody
    }

    interface GroupsApi {

        /**
         * Returns a single Group, unlike members and contains, which address one group or one
         * source by id.
         */
        @GET("group")
        suspend fun tree(
            @Header("Cache-Control") cache_control: String? = null // if "no-cache" then ignoring server cache
        ): Group

        @GET("group/{id}")
        suspend fun members(
            @Path("id") groupId: String,
        ): GroupMembers

        @GET("group/contains/{id}")
        suspend fun contains(
            @Path("id") videoSourceId: String,
        ): GroupContains
    }

    /**
     * In these paths endTime comes before beginTime. Retrofit binds arguments by name, so a call
     * with beginTime = T1 and endTime = T2 builds archive/events/alerts/{cam}/T2/T1. Swapping the
     * two values, not the parameter order, changes the request.
     */
    interface Alerts {

        /**
         * camId is encoded = true, so an id containing '/' stays as several path segments. The
         * caller must escape any other reserved characters itself.
         */
        @GET("archive/events/alerts/{videoSourceId}/{endTime}/{beginTime}")
        suspend fun eventsAlerts(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
        ): AxxonNextAlarmEvent.List

        /**
         * Same range and paging as eventsAlerts, but with no source segment in the path.
         */
        @GET("archive/events/alerts/{endTime}/{beginTime}")
        suspend fun eventsAlertsAll(
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
        ): AxxonNextAlarmEvent.List

        /**
         * The response is not converted. The caller gets the raw body, must parse it itself and
         * must close it, unlike getActiveAlerts, which is converted to a model.
         */
        @POST("v1/logic_service/batchgetactivealerts")
        suspend fun batchGetActiveAlerts(
            @Body body: BatchGetActiveAlertsRequest
        ): ResponseBody

        @POST("v1/logic_service/getactivealerts")
        suspend fun getActiveAlerts(
            @Body body: GetActiveAlertsRequest
        ): GetActiveAlertsResponse

        /**
         * Each review step posts its own request type and gets its own response type. Nothing in
         * this interface keeps state between beginAlert, continueAlert, cancelAlert and
         * completeAlert.
         */
        @POST("v1/logic_service/beginalert")
        suspend fun beginAlert(
            @Body body: BeginAlertReviewRequest,
        ): BeginAlertReviewResponse

        @POST("v1/logic_service/continuealert")
        suspend fun continueAlert(
            @Body body: ContinueAlertReviewRequest,
        ): ContinueAlertReviewResponse

        @POST("v1/logic_service/cancelalert")
        suspend fun cancelAlert(
            @Body body: CancelAlertReviewRequest,
        ): CancelAlertReviewResponse

        @POST("v1/logic_service/completealert")
        suspend fun completeAlert(
            @Body body: CompleteAlertReviewRequest,
        ): CompleteAlertReviewResponse

        @POST("v1/logic_service/raisealert")
        suspend fun raiseAlert(
            @Body body: RaiseAlertRequest,
        ): RaiseAlertResponse
    }

    /**
     * Each method returns Unit, so any response body is discarded. A non-2xx status still surfaces
     * as an exception from the suspend call.
     */
    interface PushNotifications {

        @POST("notifications/subscription")
        suspend fun register(
            @Body body: PushRegistration,
        )

        /**
         * Unregistering is a DELETE with the device id percent-encoded into the path, not a body
         * like register.
         */
        @DELETE("notifications/subscription/{deviceId}")
        suspend fun unregister(
            @Path("deviceId") deviceId: String,
        )

        @POST("notifications/clear")
        suspend fun clear(
            @Body body: PushClear,
        )

        @POST("notifications/snooze")
        suspend fun snooze(
            @Body body: PushSnooze,
        )

        @POST("notifications/test")
        suspend fun test(
            @Body body: PushTest,
        )
    }

    interface Archive {

        /**
         * storageId is a non-null query value here, so it is always sent. The result is a plain
         * list of Long values.
         */
        @GET("archive/calendar/{videoSourceId}/{endTime}/{beginTime}")
        suspend fun calendar(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("archive") storageId: String
        ): List<Long>

        /**
         * When storageId or thresholdDays is null, Retrofit omits that query parameter. Calling
         * with just camId sends only the path.
         */
        @GET("archive/statistics/depth/{videoSourceId}")
        suspend fun depth(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Query("archive") storageId: String? = null,
            @Query("threshold") thresholdDays: Long? = null
        ): ArchiveDepth


        /**
         * limit_to_archive defaults to 1 and is sent on every call. type, archive and detector are
         * inserted unencoded; archive and detector are dropped when null. For example, limit = 50
         * and offset = 100 asks for the third page of 50.
         */
        @GET("archive/events/detectors/{videoSourceId}/{endTime}/{beginTime}")
        suspend fun eventsDetectors(
            @Path(value = "videoSourceId", encoded = true) videoSourceId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query(value = "type", encoded = true) eventType: String,
            @Query(value = "archive", encoded = true) storageId: String? = null,
            @Query("limit_to_archive") limit_to_archive: Int = 1,
            @Query(value = "detector", encoded = true) detector: String? = null
        ): AxxonNextDetectorEvent.List

        /**
         * Same query set as eventsDetectors without the source segment. It returns the same list
         * type, so callers can page both the same way.
         */
        @GET("archive/events/detectors/{endTime}/{beginTime}")
        suspend fun eventsDetectorsAll(
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query(value = "type", encoded = true) eventType: String,
            @Query(value = "archive", encoded = true) storageId: String? = null,
            @Query("limit_to_archive") limit_to_archive: Int = 1,
            @Query(value = "detector", encoded = true) detector: String? = null
        ): AxxonNextDetectorEvent.List

        /**
         * Stopping media is a GET on the id path segment, which is percent-encoded because it is
         * not marked encoded.
         */
        @GET("archive/media/stop/{id}")
        suspend fun stop(
            @Path("id") uuid: String
        ): MediaStopResponse

        /**
         * The literal segments "future" and "past" sit where endTime and beginTime sit in
         * intervals, and limit=1&scale=1 are fixed in the template. Only storageId is appended,
         * giving a one-record answer in the same Records model.
         */
        @GET("archive/contents/intervals/{videoSourceId}/future/past?limit=1&scale=1")
        suspend fun depth_old(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Query("archive") storageId: String
        ): Records

        /**
         * Unlike frames, limit and scale come from the caller here, and storageId is required
         * rather than nullable.
         */
        @GET("archive/contents/intervals/{videoSourceId}/{endTime}/{beginTime}")
        suspend fun intervals(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("scale") scale: Long,
            @Query("archive") storageId: String,
        ): Records

        /**
         * limit=5 is fixed in the template, and Retrofit appends archive after it. A null
         * storageId is left out, giving just ...?limit=5.
         */
        @GET("archive/contents/frames/{videoSourceId}/{endTime}/{beginTime}?limit=5")
        suspend fun frames(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("archive") storageId: String?,
        ): Frames

        /**
         * Bookmarks are looked up by server id rather than by video source. The server id is
         * percent-encoded, and paging uses the same limit and offset pair as the event lists.
         */
        @GET("archive/contents/bookmarks/{server}/{endTime}/{beginTime}")
        suspend fun comments(
            @Path("server") serverId: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
        ): Comments
    }

    /**
     * An export is addressed by the id string in the later status, download and finish calls. Each
     * of those takes only that id, so the caller must keep it between calls.
     */
    interface MediaExport {

        /**
         * beginTime and endTime are plain strings here, not AxxonNextDateTime, and the path puts
         * begin before end, unlike the archive queries. Returning Response lets the caller inspect
         * the status and body without an exception on failure.
         */
        @POST("export/archive/{videoSourceId}/{beginTime}/{endTime}")
        suspend fun start(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("beginTime") beginTime: String,
            @Path("endTime") endTime: String,
            @Query(value = "archive", encoded = true) storageId: String,
            @Body body: MediaExportParams
        ): Response<ResponseBody>

        @GET("export/{id}/file")
        @Streaming
        suspend fun download(
            @Path("id") id: String,
            @Query("name") fileName: String,
        ): ResponseBody

        @GET("export/{id}/status")
        suspend fun status(
            @Path("id") id: String,
        ): MediaExportStatus

        /**
         * Deleting the export returns nothing. Once it is deleted, status and download for that id
         * no longer go through this flow.
         */
        @DELETE("export/{id}")
        suspend fun finish(
            @Path("id") id: String
        )
    }

    /**
     * w=0 is fixed in the templates, and the query parameters are appended after it. For example,
     * live("cam", 480, 10f, fmt) builds live/media/cam/?w=0&h=480&fr=10.0&format=<fmt>, since the
     * Float is written through its string form.
     */
    interface Media {

        @GET("live/media/{videoSourceId}/?w=0")
        @Streaming
        suspend fun live(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Query("h") height: Int,
            @Query("fr") fps: Float,
            @Query("format") format: String
        ): ResponseBody

        /**
         * Streaming like live, but with only the height added to the fixed w=0.
         */
        @GET("live/media/snapshot/{videoSourceId}/?w=0")
        @Streaming
        suspend fun snapshot(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Query("h") height: Int
        ): ResponseBody

        /**
         * This is not streamed. The format=rtsp answer is converted into a map of RtspConfig keyed
         * by string.
         */
        @GET("live/media/{videoSourceId}/?format=rtsp")
        suspend fun rtspConfigs(
            @Path(value = "videoSourceId", encoded = true) camId: String,
        ): Map<String, RtspConfig>

        /**
         * A streamed playback starting at time. speed is an Int, and a null storageId drops the
         * archive parameter.
         */
        @GET("archive/media/{videoSourceId}/{time}?w=0")
        @Streaming
        suspend fun archive(
            @Path(value = "videoSourceId", encoded = true) camId: String,
            @Path("time") time: AxxonNextDateTime,
            @Query("h") height: Int,
            @Query("speed") speed: Int,
            @Query("format") format: String,
            @Query("archive") storageId: String?
        ): ResponseBody

        @GET("archive/media/{videoSourceId}/{time}?w=0")
        suspend fun frame(
            @Path(value = "videoSourceId", encoded = true) sourceId: String,
            @Path("time") time: AxxonNextDateTime,
            @Query("h") height: Int,
            @Query("archive") storageId: String?,
            @Query("threshold") thresholdMs: Long? = null,
            @Query("crop_x") crop_x: Float? = null,
            @Query("crop_y") crop_y: Float? = null,
            @Query("crop_width") crop_width: Float? = null,
            @Query("crop_height") crop_height: Float? = null,
        ): Response<ResponseBody>
    }

    /**
     * Searches are addressed by a type and GUID pair for paging and cancelling. VMDA results use
     * their own GUID-only endpoint.
     */
    interface Search {

        @POST("search/face/{beginTime}/{endTime}")
        suspend fun searchFace(
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Body requestJson: FaceSearchRequestBody
        ): Response<ResponseBody>

        /**
         * The template order is detectorId, begin, end, while the Kotlin parameters list
         * detectorId last. Binding is by name, so this does not matter. detectorId is inserted
         * unencoded.
         */
        @POST("search/auto/{detectorId}/{beginTime}/{endTime}")
        suspend fun searchPlate(
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Path(value="detectorId", encoded = true) detectorId: String,
            @Body requestJson: AutoSearchRequestBody
        ): Response<ResponseBody>

        /**
         * The SearchType value becomes a path segment through Retrofit's string conversion.
         * Whatever form that yields must match the segment the server expects.
         */
        @DELETE("search/{type}/{GUID}")
        suspend fun cancel(
            @Path("type") searchType: SearchType,
            @Path("GUID") guid: String
        )

        /**
         * Paging uses Long limit and offset. For example, pages of 100 request offsets 0, 100, 200
         * and so on. The Response wrapper hands back error statuses instead of throwing, with the
         * body converted only on success.
         */
        @GET("search/{type}/{GUID}/result")
        suspend fun getResult(
            @Path("type") searchType: SearchType,
            @Path("GUID") guid: String,
            @Query("limit") limit: Long,
            @Query("offset") offset: Long
        ): Response<SearchEvent.EventsList>

        @POST("search/vmda/{beginTime}/{endTime}")
        suspend fun searchVMDA(
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Body requestJson: VmdaSearchRequestBody
        ): Response<ResponseBody>

        /**
         * Unlike getResult, this takes no type and no paging, and it returns the converted model
         * directly, so a non-2xx status throws.
         */
        @GET("search/vmda/{GUID}/result")
        suspend fun getResultVmda(
            @Path("GUID") guid: String
        ): VmdaSearchResponse
    }

    /**
     * sessionAcquire gets a SessionAcquireResponse. keepalive, release and every command take an
     * Int session_id query value, and the telemetry id is inserted unencoded in each path.
     */
    interface TelemetryNext {

        /**
         * Returns Response, so a failed keepalive shows up as a status for the caller to check
         * rather than as an exception.
         */
        @GET("control/telemetry/session/keepalive/{id}")
        suspend fun sessionKeepalive(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
        ): Response<ResponseBody>

        /**
         * session_priority is the only query value, so an acquire never carries a session_id.
         */
        @GET("control/telemetry/session/acquire/{id}")
        suspend fun sessionAcquire(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_priority") sessionPriority: Int,
        ): SessionAcquireResponse

        @GET("control/telemetry/session/release/{id}")
        suspend fun sessionRelease(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
        ): Response<ResponseBody>

        /**
         * The raw ResponseBody is returned and not converted. The caller must close it.
         */
        @GET("control/telemetry/preset/set/{id}")
        suspend fun presetSet(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") session_id: Int,
            @Query("pos") presetId: Int,
            @Query("label") label: String
        ): ResponseBody

        @GET("control/telemetry/preset/remove/{id}")
        suspend fun presetRemove(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") session_id: Int,
            @Query("pos") presetId: Int
        )

        /**
         * action fills the first path segment and is percent-encoded. For example, action "zoom"
         * builds control/telemetry/zoom/<id>?mode=...&value=...&session_id=....
         */
        @GET("control/telemetry/{move}/{id}")
        suspend fun moveDOF(
            @Path("move") action: String,
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("mode") mode: String,
            @Query("value") value: Float,
            @Query("session_id") session_id: Int
        )

        /**
         * Pan and tilt go together in one request on the fixed "move" segment, unlike moveDOF,
         * where the caller picks the segment.
         */
        @GET("control/telemetry/move/{id}")
        suspend fun movePanTilt(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
            @Query("mode") mode: String,
            @Query("pan") pan: Float,
            @Query("tilt") tilt: Float
        )

        @GET("control/telemetry/auto/{id}")
        suspend fun auto(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
            @Query("degree") degree: String
        )

        /**
         * x and y are sent as Float query values in their string form, alongside the session id.
         */
        @GET("control/telemetry/move/point/{id}")
        suspend fun moveToPoint(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
            @Query("x") x: Float,
            @Query("y") y: Float
        )

        /**
         * The zoom area goes as four Float query values, x, y, w and h, plus the session id.
         */
        @GET("control/telemetry/zoom/area/{id}")
        suspend fun areaZoom(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") sessionId: Int,
            @Query("x") x: Float,
            @Query("y") y: Float,
            @Query("w") w: Float,
            @Query("h") h: Float,
        )

        @GET("control/telemetry/preset/go/{id}")
        suspend fun presetGo(
            @Path(encoded = true, value = "id") telemetryId: String,
            @Query("session_id") session_id: Int,
            @Query("pos") presetId: Int
        )

        /**
         * JSON object keys are strings, so producing Map<Int, String> relies on the configured
         * converter parsing each key as an Int.
         */
        @GET("control/telemetry/preset/info/{id}")
        suspend fun presetInfo(
            @Path(encoded = true, value = "id") telemetryId: String,
        ): Map<Int, String>
    }

    interface Statistics {

        /**
         * Here the path puts beginTime before endTime, unlike the archive event queries. A null
         * filter is omitted from the query.
         */
        @GET("audit/{host}/{beginTime}/{endTime}")
        suspend fun audit(
            @Path("host") host: String,
            @Path("beginTime") beginTime: AxxonNextDateTime,
            @Path("endTime") endTime: AxxonNextDateTime,
            @Query("filter") filter: String?
        ): AuditEvent.EventsList

        @GET("statistics/hardware")
        suspend fun hardware(
        ): List<HardwareStatistic>

        @GET("statistics/hardware/domain")
        suspend fun domain(
        ): List<HardwareStatistic>

        @GET("statistics/webserver")
        suspend fun webserver(
        ): WebserverStatistic

        /**
         * The id collection is converted into the JSON request body, and the response is a map
         * keyed by string.
         */
        @POST("statistics")
        suspend fun statistics(
            @Body videoSourceIds: Collection<String>,
        ): Map<String, Statistic>

        /**
         * The video source id is inserted unencoded, like the other video source paths.
         */
        @GET("statistics/{videoSourceId}")
        suspend fun videoSource(
            @Path(value = "videoSourceId", encoded = true) videoSourceId: String,
        ): Statistic

        @GET("hosts")
        suspend fun hosts(
        ): List<String>

        /**
         * host is percent-encoded into the path, unlike video source ids.
         */
        @GET("hosts/{host}")
        suspend fun host(
            @Path("host") host: String,
        ): HostParams
    }

    /**
     * There are two listing styles: the v1 logic_service endpoint returns AxxonNextAction2, and
     * the macro/list endpoints return AxxonNextAction.Response.
     */
    interface Actions {

        @GET("v1/logic_service/macros")
        suspend fun macroActionsAll2(
        ): AxxonNextAction2

        /**
         * exclude_auto is a query name with no value, fixed in the template. It is the only
         * difference from macroActionsAll, which shares the same response type.
         */
        @GET("macro/list?exclude_auto")
        suspend fun macroActionsUserDefined(
        ): AxxonNextAction.Response

        @GET("macro/list")
        suspend fun macroActionsAll(
        ): AxxonNextAction.Response

        /**
         * Executing a macro is a GET with the macro value percent-encoded into the path. The
         * response body is discarded.
         */
        @GET("macro/execute/{macro}")
        suspend fun executeMacro(
            @Path("macro") macro: String,
        )
    }
}
