/*
 * Implements the Client interface for one AxxonNext server by building service interfaces from the
 * ApiServiceFactory, one per API group, and either handing them to helper objects or wrapping them
 * in anonymous ClientApi adapters. Properties initialize in declaration order, so the
 * configuration helper exists before the events, alerts and telemetry helpers that take it.
 * Alerts, configuration, events, telemetry, media export, auth and the events WebSocket channel
 * are created once and shared. The actions, media, archive, push, search and statistics accessors
 * build a new object on each call. Adapters convert epoch milliseconds to AxxonNextDateTime before
 * each request and unwrap or post-process the responses.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.AuthStub
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.api.util.websockets.WSChannelBytes
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.HardwareStatistic
import com.pelrafen.an3.model.axxonnext.HostParams
import com.pelrafen.an3.model.axxonnext.SearchEvent
import com.pelrafen.an3.model.axxonnext.WebserverStatistic
import com.pelrafen.an3.model.axxonnext.search.AutoSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.FaceSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchResponse
import com.pelrafen.an3.model.push.PushClear
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.model.push.PushSnooze
import com.pelrafen.an3.model.push.PushTest
import unnamed.MediaUrlFactory
import java.io.InputStream
import java.util.logging.Logger
import okhttp3.Authenticator
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Construction needs a non-null showCamerasId and a non-null server.url, because both are
 * dereferenced with !! while the properties initialize; a null in either fails construction with a
 * NullPointerException.
 */
@Suppress("MemberVisibilityCanBePrivate")
class AxxonNextClient(override val server: Server,
                      internal val apiServiceFactory: ApiServiceFactory,
                      showCamerasId: Boolean?,
                      authenticator: Authenticator? = null
) : Client {

    private val logger: Logger = Logger.getLogger("AxxonNextClient")

    /**
     * The auth service is built with createAuthService and gets no authenticator, unlike every
     * JSON service below.
     */
    internal val authApi = apiServiceFactory.createAuthService(AxxonNextApi.Authentication::class.java)

    /**
     * The configuration and groups services pass true as the second factory argument; all the
     * other JSON services pass false.
     */
    private val configurationApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Configuration::class.java, true, authenticator)

    private val actionsApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Actions::class.java, false, authenticator)

    private val archiveApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Archive::class.java, false, authenticator)

    private val mediaApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Media::class.java, false, authenticator)

    private val alertsApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Alerts::class.java, false, authenticator)

    private val telemetryApi =
        apiServiceFactory.createJsonService(AxxonNextApi.TelemetryNext::class.java, false, authenticator)

    private val pushApi =
        apiServiceFactory.createJsonService(AxxonNextApi.PushNotifications::class.java, false, authenticator)

    private val statisticsApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Statistics::class.java, false, authenticator)

    internal val searchApi =
        apiServiceFactory.createJsonService(AxxonNextApi.Search::class.java, false, authenticator)

    internal val mediaExportApi =
        apiServiceFactory.createJsonService(AxxonNextApi.MediaExport::class.java, false, authenticator)

    private val groupsApi =
        apiServiceFactory.createJsonService(AxxonNextApi.GroupsApi::class.java, true, authenticator)

    /**
     * The factory receives this while the client is still initializing, so only the properties
     * declared above this line are assigned at that point.
     */
    private val mediaUrl: MediaUrlFactory = MediaUrlFactory(this)
    /**
     * A single events WebSocket channel on the "events" path, carrying the factory's auth header,
     * is shared with the events helper.
     */
    private val channelEvents: WSChannelEvents =
        WSChannelEvents(server.url!!, "events", mediaUrl, apiServiceFactory.authHeader)

    /**
     * Built before events, alerts and telemetry because each of them takes this object or one of
     * its values.
     */
    private val configuration: AxxonNextConfiguration = AxxonNextConfiguration(
            configurationApi, statisticsApi, groupsApi, server, showCamerasId!!
    )
    private val events: AxxonNextEvents = AxxonNextEvents(
            server, configuration, archiveApi, channelEvents
    )
    private val alerts: AxxonNextAlerts = AxxonNextAlerts(
        server, alertsApi, configuration
    )
    private val mediaExportProvider = AxxonNextMediaExport(this)
    /**
     * Telemetry gets the ptzConfigs value that configuration holds at construction time.
     */
    private val telemetry: AxxonNextTelemetry = AxxonNextTelemetry(telemetryApi, configuration.ptzConfigs)
    private val authProvider: AxxonNextAuth = AxxonNextAuth(this)

    /**
     * Turns two epoch-millisecond values into AxxonNextDateTime endpoints. On servers reporting a
     * version of at least "4.1.0.5678" the endpoints are swapped, so TimeHolder(server, 1000,
     * 2000) gives from = 2000 and to = 1000 there, and from = 1000, to = 2000 on older servers.
     */
    class TimeHolder(server: Server, timeFrom: Long, timeTo: Long) {

        val from: AxxonNextDateTime
        val to: AxxonNextDateTime

        init {
            val newBackend = server.isVersionGreaterOrEqualTo("4.1.0.5678")
            val fromMillis = if (newBackend) timeTo else timeFrom
            val toMillis = if (newBackend) timeFrom else timeTo
            from = AxxonNextDateTime.from(fromMillis)
            to = AxxonNextDateTime.from(toMillis)
        }
    }

    /**
     * Returns a fresh actions wrapper on each call, whereas alerts() below returns the shared
     * instance.
     */
    override fun actions(): ClientApi.MacroActions {
        return AxxonNextActions(actionsApi, server)
    }

    override fun alerts(): ClientApi.Alerts {
        return alerts
    }

    override fun archive(): ClientApi.Archive {
        return object : ClientApi.Archive {

            override suspend fun calendar(camId: String, storageId: String): List<Long> {
                // Passing DistantPast and DistantFuture asks the server for the calendar across
                // its whole archive.
                val from = AxxonNextDateTime.DistantPast
                val to = AxxonNextDateTime.DistantFuture
                val calendar = archiveApi.calendar(camId, from, to, storageId)
                // shift the server's day stamps to epoch milliseconds
                return calendar.map { it.toLong() - 2208988800000L }
            }

            override suspend fun depth(camId: String, storageId: String): TimeInterval {
                // An empty storage id is sent as null rather than as an empty string.
                val sid = if (storageId.isEmpty()) null else storageId
                val depth = archiveApi.depth(camId, sid, 100)
                val from =  AxxonNextDateTime(depth.start).getDateUtc()
                val to = AxxonNextDateTime(depth.end).getDateUtc()
                return TimeInterval.create(from, to)
            }

            override suspend fun intervals(camId: String,
                                bounds: TimeInterval,
                                limit: Int,
                                thresholdLevel: ThresholdLevel,
                                storageId: String): TimeIntervalList {
                val from = AxxonNextDateTime(bounds.begin)
                val to = AxxonNextDateTime(bounds.end)
                // The threshold level is sent to the server as its number of seconds.
                val threshold = thresholdLevel.seconds
                val intervals = archiveApi.intervals(camId, from, to, limit, threshold, storageId)
                // The result keeps the requested bounds and the server's isComplete flag, so
                // callers can tell whether the server returned every interval up to the limit.
                return TimeIntervalList.create(bounds, intervals.intervalsAsTimeIntervals(), intervals.isComplete)
            }
        }
    }

    override fun authentication(): ClientApi.Auth {
        // Token auth is used only when the factory enables it for direct connections and the
        // server reports it can use it; in every other case a new AuthStub is returned.
        return if (apiServiceFactory.useTokenAuthForDirectConnection && server.canUseTokenAuth()) {
            authProvider
        } else {
            AuthStub()
        }
    }

    /**
     * Returns null, so callers get no audio API from this client; face() and floorPlan() do the
     * same.
     */
    override fun audio(videoSourceId: String): ClientApi.Audio? {
        return null
    }

    override fun configuration(): ClientApi.Configuration {
        return configuration
    }

    override suspend fun connect(forceRefresh: Boolean) {
        // Connecting is delegated entirely to the configuration helper, which loads the server's
        // configuration.
        configuration().connect(forceRefresh)
    }

    override fun events(): ClientApi.Events {
        return events
    }

    override suspend fun favicon(): InputStream {
        return configurationApi.favicon().byteStream()
    }

    override fun face(): ClientApi.Face? {
        return null
    }

    override fun floorPlan(): ClientApi.BuildingPlan? = null

    override fun groups(): ClientApi.Groups {
        // Throws a NullPointerException if configuration.groups() returns null.
        return configuration.groups()!!
    }

    override fun layouts(): ClientApi.LayoutsApi {
        return configuration.layoutsApi
    }

    override fun media(liveSourceId: String, archSourceId: String?, archStorageId: String?): ClientApi.Media {
        // The archive source falls back to the live source when it is null or empty, so
        // media("cam1", null, null) uses "cam1" for both.
        val actionSourceId = (archSourceId ?: "").ifEmpty { liveSourceId }
        //prepare ws factory
        val wsFactory = WSChannelBytes(server.url!!, "ws", mediaUrl, apiServiceFactory.authHeader)
        // Each call opens a new byte WebSocket factory on the "ws" path, so media objects do not
        // share a channel.
        return AxxonNextMedia(
            mediaApi,
            mediaUrl,
            server,
            liveSourceId,
            actionSourceId,
            archStorageId,
            wsFactory
        )
    }

    override fun mediaExport(): ClientApi.MediaExport {
        return mediaExportProvider
    }

    override fun mediaUrl(): ClientApi.MediaUrl {
        return mediaUrl
    }

    override fun pushes(): ClientApi.PushNotifications {
        return object :ClientApi.PushNotifications {
            /**
             * Each push method forwards its argument unchanged to pushApi, and the wrapper object
             * is rebuilt on every pushes() call.
             */
            override suspend fun register(@Body data: PushRegistration) {
                pushApi.register(data)
            }

            override suspend fun unregister(@Path("deviceId") deviceId: String) {
                pushApi.unregister(deviceId)
            }
            override suspend fun clear(data: PushClear) {
                pushApi.clear(data)
            }
            
            override suspend fun snooze(data: PushSnooze) {
                pushApi.snooze(data)
            }
            override suspend fun test(data: PushTest) {
                pushApi.test(data)
            }
        }
    }

    override fun searchApi(): ClientApi.Search {
        return object : ClientApi.Search {

            /**
             * Uses the same statistics endpoint as statistics().hosts().
             */
            override suspend fun hosts(): List<String> {
                return statisticsApi.hosts()
            }

            override suspend fun searchFace(
                beginTime: Long,
                endTime: Long,
                base64Image: String,
                cameraIds: Set<String>,
                accuracy: Float
            ): String {
                // An empty image is rejected before any detector lookup or network call.
                if (base64Image.isEmpty()) {
                    throw IllegalArgumentException("no image to search")
                }
                val list = mutableListOf<String>()
                // The detectors map is keyed by camera id. An empty cameraIds set selects every
                // camera, and from the selected cameras only detector ids containing "AVDetector"
                // are sent as sources.
                configuration.detectors
                    .filterKeys { (cameraIds.isEmpty() || cameraIds.contains(it)) }
                    .forEach {
                        val detectorIds = it.value.map { detectorDto -> detectorDto.id }
                        list.addAll(detectorIds.filter { detectorId -> detectorId.contains("AVDetector") })
                    }
                val body = FaceSearchRequestBody().apply {
                    sources = list
                    imageEncodedBase64 = base64Image
                    this.accuracy = accuracy
                }
                val from = AxxonNextDateTime.from(beginTime)
                val to = AxxonNextDateTime.from(endTime)
                val response = searchApi.searchFace(from, to, body)
                return lastLocationSegment(response)
            }

            override suspend fun searchPlate(
                beginTime: Long,
                endTime: Long,
                cameraId: String,
                plate: String
            ): String {
                val list = mutableListOf<String>()

                // An empty cameraId selects every camera's detectors, in the same way as
                // searchFace.
                configuration.detectors
                    .filterKeys { (cameraId.isEmpty() || it == cameraId) }
                    .forEach {
                        val detectorIds = it.value.map { detectorDto -> detectorDto.id }
                        list.addAll(detectorIds.filter { detectorId -> detectorId.contains("AVDetector") })
                    }
                // Only the first matching detector id, with its host part trimmed by
                // StringUtils.trimHosts, is sent; when no detector matches, an empty string is
                // passed.
                val sources = list.map { detectorId ->
                    StringUtils.trimHosts(detectorId)
                }.firstOrNull().orEmpty()
                val from = AxxonNextDateTime.from(beginTime)
                val to = AxxonNextDateTime.from(endTime)

                val body = AutoSearchRequestBody().apply {
                    this.plate = plate
                }
                val response = searchApi.searchPlate(from, to, sources, body)
                return lastLocationSegment(response)
            }

            override suspend fun searchVMDA(
                beginTime: Long,
                endTime: Long,
                data: VmdaSearchRequestBody
            ): String {
                val from = AxxonNextDateTime.from(beginTime)
                val to = AxxonNextDateTime.from(endTime)
                val response = searchApi.searchVMDA(from, to, data)
                return lastLocationSegment(response)
            }

            override suspend fun getResultVmda(
                requestId: String,
                limit: Long,
                offset: Long
            ): VmdaSearchResponse {
                return searchApi.getResultVmda(requestId)
            }

            /**
             * The raw Response is returned so the caller can check the status before reading the
             * events list.
             */
            override suspend fun getResult(
                searchType: SearchType,
                requestId: String,
                limit: Long,
                offset: Long
            ): Response<SearchEvent.EventsList> {
               return searchApi.getResult(searchType, requestId, limit, offset)
            }

            override suspend fun cancel(
                searchType: SearchType,
                requestId: String
            ) {
                searchApi.cancel(searchType, requestId)
            }

            /**
             * Turns a search-start response into the request id that getResult, getResultVmda and
             * cancel take. Codes 400 and 500 throw with the error body text; any other code goes
             * on to read the Location header, which must be present or the !! throws.
             */
            private fun lastLocationSegment(response: Response<*>): String {
                when (response.code()) {
                    400 -> throw Exception("invalid request. ${response.errorBody()?.string()}")
                    500 -> throw Exception("internal server error. ${response.errorBody()?.string()}")
                }
                val location = response.headers()["Location"]!!
                // Trailing empty segments are dropped so that a trailing slash does not yield an
                // empty id, e.g. "a/b/id/" splits to "a", "b", "id", "" and the last kept segment
                // is "id".
                val segments = location.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return segments[segments.size - 1]
            }
        }
    }

    override fun statistics(): ClientApi.Statistics {
        return object : ClientApi.Statistics {
            /**
             * The interval bounds are converted to AxxonNextDateTime, and only the events list of
             * the server's reply is returned.
             */
            override suspend fun audit(host: String,
                            interval: TimeInterval,
                            filter: String?): List<AuditEvent> {
                val from = AxxonNextDateTime(interval.begin)
                val to = AxxonNextDateTime(interval.end)
                return statisticsApi.audit(host, from, to, filter).events
            }

            override suspend fun hardware(): List<HardwareStatistic> {
                // Hardware statistics come from the domain endpoint, which returns one entry per
                // item in a list.
                return statisticsApi.domain()
            }

            override suspend fun host(host: String): HostParams {
                return statisticsApi.host(host)
            }

            override suspend fun hosts(): List<String> {
                return statisticsApi.hosts()
            }

            override suspend fun webserver(): WebserverStatistic {
                return statisticsApi.webserver()
            }
        }
    }

    /**
     * Returns the shared telemetry helper built at construction, not a new one per call.
     */
    override fun telemetry(): ClientApi.Telemetry {
        return telemetry
    }
}
