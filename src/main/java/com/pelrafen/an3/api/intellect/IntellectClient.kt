/*
 * Adapts an intellect server to the shared Client interface. connect() fetches the server's
 * objects through the configuration service, and most facets (cameras, groups, monitors, names,
 * alarm events) are then served from that list or from typed services built once by the factory.
 * Until the first connect() the object list, cameras, groups and monitors are empty, so cameraById
 * and streams throw before it. IntellectClientMediaUrl builds player and socket URLs from the
 * server address, moving any credentials into query parameters. Facets the server lacks return
 * null, empty strings or stubs.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.AuthStub
import com.pelrafen.an3.api.util.LocationParser
import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Barcode
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CameraInfo
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.Location
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.VideoStreamInfo
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an3.model.axxonnext.permissions.CameraAccess
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an3.model.intellect.Entity
import com.pelrafen.an3.model.intellect.IntellectDateTime
import com.pelrafen.an3.model.intellect.IntellectEvent
import com.pelrafen.an3.model.intellect.PersonDetail
import com.pelrafen.an3.model.push.PushClear
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.model.push.PushSnooze
import com.pelrafen.an3.model.push.PushTest
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import okhttp3.HttpUrl
import unnamed.IntellectEntityMapper

/**
 * Client for an intellect server: its configuration objects (cameras, audio devices, monitors,
 * face servers...) are loaded by connect() and back every facet.
 */
class IntellectClient(
    override val server: Server,
    apiServiceFactory: ApiServiceFactory,
    private val showCamerasId: Boolean,
) : Client, IntellectTelemetry.ObjectsOwner {

    /**
     * The services below are created from this factory once, at construction; createJsonService or
     * createXmlService decides the format each one uses.
     */
    val api = apiServiceFactory

    private val configurationApi = api.createJsonService(IntellectApi.Configuration::class.java)
    private val buildingPlanMediaApi = api.createJsonService(IntellectApi.BuildingPlanMedia::class.java)
    internal val actionsApi = api.createJsonService(IntellectApi.Actions::class.java)
    internal val archiveApi = api.createXmlService(IntellectApi.Archive::class.java)
    internal val audioApi = api.createXmlService(IntellectApi.Audio::class.java)
    private val telemetryApi = api.createXmlService(IntellectApi.TelemetryIntl::class.java)
    private val eventsApi = api.createJsonService(IntellectApi.Events::class.java)
    private val pushApi = api.createJsonService(IntellectApi.PushNotifications::class.java)

    /** The server's objects, as the last connect() loaded them. */
    override var objects: List<Entity> = emptyList()
        /**
         * Only Configuration.connect() replaces the list; readers see the previous list until that
         * assignment.
         */
        private set
    val locationParser = LocationParser()
    /**
     * toCamera checks this map first; an entry here wins over the entity's own latitide and
     * longitude.
     */
    val cameraLocations = HashMap<String, Location>()
    /**
     * face() returns this value, so face() gives null until something assigns it.
     */
    var intellectFace: IntellectFace? = null

    private val configuration = Configuration()
    /**
     * Built over the empty list at construction and rebuilt by connect(), so groups() and
     * layouts() hand out the instance current at call time; a caller holding an older one keeps
     * the old data.
     */
    private var groups: IntellectGroups = IntellectGroups(configuration, objects)
    private var monitors: IntellectMonitors = IntellectMonitors(configuration, objects)
    private val mediaUrl = IntellectClientMediaUrl(this)
    /**
     * server.url!! throws at construction when the server has no URL; autoStream and the media
     * URLs dereference it the same way.
     */
    private val channelEvents = WSChannelEvents(server.url!!, "events", mediaUrl, api.authHeader)
    private val telemetry = IntellectTelemetry(telemetryApi, this)
    private val floorPlan = BuildingPlan(configurationApi, buildingPlanMediaApi)

    /**
     * Holds the state derived from the object list; connect() must run before cameras(),
     * cameraById() or streams() return anything.
     */
    inner class Configuration : ClientApi.Configuration {
        /** Ids of the objects linked to an object, by that object's id. */
        val entitiesByLinkedObject = HashMap<String, HashSet<String>>()
        // Empty before the first connect(), then rebuilt by each one.
        private var cameras: List<Camera> = emptyList()

        override suspend fun connect(noCache: Boolean) {
            // The fetch comes first: if it throws, nothing below runs and the previous objects,
            // links and cameras stay in place.
            val loaded = configurationApi.objects()
            // Locations are read from the names first, then the face server client is made.
            loaded.forEach { IntellectEntityMapper(this@IntellectClient, 0)(it) }
            loaded.forEach { IntellectEntityMapper(this@IntellectClient, 1)(it) }
            // Cleared before rebuilding so links from an earlier connect() do not survive. Each
            // linkedObjects is a comma list with empty pieces dropped; entity 5 with "2,3" and
            // entity 7 with "3," give {2: {5}, 3: {5, 7}}.
            entitiesByLinkedObject.clear()
            loaded.forEach { entity ->
                entity.linkedObjects.split(",").filter { it.isNotEmpty() }
                    .forEach { entitiesByLinkedObject.getOrPut(it) { HashSet() }.add(entity.id) }
            }
            // Assigned before cameras, groups and monitors are rebuilt; groups and monitors
            // receive loaded directly.
            objects = loaded
            // Only entities of TYPE_CAM become cameras, in the order the server listed them.
            cameras = loaded.filter { it.type == Entity.TYPE_CAM }.map { it.toCamera() }
            groups = IntellectGroups(this, loaded)
            monitors = IntellectMonitors(this, loaded)
        }

        private fun Entity.toCamera() = Camera().also { camera ->
            camera.id = id
            camera.name = name
            // With showCamerasId off, every camera gets an empty display id.
            camera.displayId = if (showCamerasId) extId else ""
            camera.active = true
            // The single stream id is the camera's own id, which streams() wraps.
            camera.streams.add(id)
            // The camera's own archive (no storage of its own): the screens play and load it by the camera's id.
            camera.archives.add(CameraList.StreamIdContainer().also { it.id = id; it.storageId = ""; it.storageDisplayName = ""; it.isDefault = true })
            camera.access = CameraAccess.CAMERA_ACCESS_FULL
            // A location already in cameraLocations wins; otherwise one is made from the entity's
            // latitide and longitude, with geo_angle as its angle.
            camera.location = cameraLocations[id] ?: Location(latitide, longitude).also { it.angle = geo_angle }
        }

        override fun cameras(): List<Camera> = cameras

        // No camera info or server time is reported, device ids are not sent, and permissions are
        // a default GlobalPermissions.
        override fun cameraInfo(cameraId: String): CameraInfo? = null

        // Throws NoSuchElementException for an unknown id, which includes every id before the
        // first connect().
        override fun cameraById(cameraId: String): Camera =
            cameras.firstOrNull { it.id == cameraId } ?: throw NoSuchElementException("no camera $cameraId")

        override suspend fun serverTime(): Long? = null

        // Falls back to the id itself, so an unknown object is shown by its id.
        override fun getNameById(id: String): String = objects.firstOrNull { it.id == id }?.name ?: id

        override suspend fun postDeviceId(deviceId: String) {}

        override suspend fun personDetails(): List<PersonDetail> = configurationApi.persons()

        override fun permission(): GlobalPermissions = GlobalPermissions()

        // Each stream id becomes a VideoStreamInfo with a fake MJPEG statistic; for cameras made
        // by toCamera that is one entry, the camera's id. An unknown id throws as in cameraById.
        override suspend fun streams(cameraId: String): List<VideoStreamInfo> = cameraById(cameraId).streams
            .map { VideoStreamInfo.create(it, Statistic.makeFake(Statistic.StreamType.MJPEG, 0)) }
    }

    /** An [AlarmEvent] of [event], named by the object it comes from. */
    fun toAlarmEvent(event: IntellectEvent): AlarmEvent = AlarmEvent().apply {
        // Missing object, camera or event ids become empty strings; type and typeName both carry
        // the event id, and the entity name falls back to the object id through getNameById.
        serverId = server.id
        entityId = event.objectId.orEmpty()
        sourceId = event.camId.orEmpty()
        entityName = configuration.getNameById(entityId)
        description = event.description
        type = event.id.orEmpty()
        typeName = event.id.orEmpty()
        dateUtc = event.time()
    }

    /**
     * forceRefresh is passed on as noCache, which Configuration.connect does not read.
     */
    override suspend fun connect(forceRefresh: Boolean) = configuration.connect(forceRefresh)

    override fun authentication(): ClientApi.Auth = AuthStub()

    override fun groups(): ClientApi.Groups = groups

    override fun configuration(): ClientApi.Configuration = configuration

    override fun actions(): ClientApi.MacroActions = object : ClientApi.MacroActions {
        // Neither filter flag is passed on; the server's whole macro list is returned.
        override suspend fun getActions(onlyUserDefined: Boolean, onlyAddedToMenu: Boolean): List<MacroAction> =
            actionsApi.macroActions()

        // A new IntellectObjectActionsApi is made on every call.
        override suspend fun objectActions(): ClientApi.ObjectActions = IntellectObjectActionsApi(this@IntellectClient)

        // True only for a successful HTTP status; the response body is not read.
        override suspend fun executeAction(macroId: String): Boolean = actionsApi.executeMacro(macroId).isSuccessful

        override suspend fun sendBarcode(code: String, image: String?, tag: String?) =
            actionsApi.sendBarcode(Barcode(code, image, tag))
    }

    override suspend fun favicon(): InputStream = configurationApi.favicon().byteStream()

    override fun alerts(): ClientApi.Alerts? = null

    /**
     * A new archive facet is made per call, sharing this client.
     */
    override fun archive(): ClientApi.Archive = IntellectArchiveApi(this)

    /**
     * Only liveSourceId is used; the archive source and storage ids are not passed.
     */
    override fun media(liveSourceId: String, archSourceId: String?, archStorageId: String?): ClientApi.Media =
        IntellectMedia(archiveApi, liveSourceId)

    override fun mediaExport(): ClientApi.MediaExport? = null

    override fun mediaUrl(): ClientApi.MediaUrl = mediaUrl

    override fun events(): ClientApi.Events = object : ClientApi.Events {
        override fun eventsChannel(): ChannelEvents = channelEvents

        // A new IntellectAuto over the objects as of this call, so a stream already made does not
        // see objects loaded by a later connect().
        override fun autoStream(): Flow<Event> = IntellectAuto(server.url!!, objects).events()

        override suspend fun detectors(
            beginTime: Long,
            endTime: Long,
            offset: Int,
            count: Int,
            videoSourceId: String,
            eventType: String,
            detectorId: String?,
        ): List<AlarmEvent> {
            // A negative offset (a portion up to a time) skips nothing.
            val skip = offset.coerceAtLeast(0)
            // The first request asks for exactly skip + count events, and the page is then
            // filtered to the source. With offset 10 and count 5 it asks for 15; if only 6 match
            // and the page was full, limit doubles to 30 and the request repeats.
            var limit = skip + count
            while (true) {
                // Each retry fetches from the start again with the larger limit, so earlier pages
                // are not kept.
                val page = eventsApi.events(IntellectDateTime(endTime), IntellectDateTime(beginTime), limit)
                val matching = page
                    .filter { videoSourceId.isEmpty() || it.objectId == videoSourceId || it.camId == videoSourceId }
                // Stops when enough events match, when the server returned fewer than asked so
                // there is no more to fetch, or when limit is zero or less; offset 0 with count 0
                // gives limit 0 and an empty result after one request.
                if (matching.size >= skip + count || page.size < limit || limit <= 0) {
                    return matching.drop(skip).take(count).map { toAlarmEvent(it) }
                }
                // Doubling is capped at Int.MAX_VALUE rather than overflowing.
                limit = if (limit > Int.MAX_VALUE / 2) Int.MAX_VALUE else limit * 2
            }
        }
    }

    override fun searchApi(): ClientApi.Search? = null

    override fun telemetry(): ClientApi.Telemetry = telemetry

    override fun statistics(): ClientApi.Statistics? = null

    override fun floorPlan(): ClientApi.BuildingPlan = floorPlan

    override fun face(): ClientApi.Face? = intellectFace

    /**
     * Layouts come from the monitors built at the last connect().
     */
    override fun layouts(): ClientApi.LayoutsApi = monitors

    /**
     * Each call forwards straight to the push service and returns its result unchanged.
     */
    override fun pushes(): ClientApi.PushNotifications = object : ClientApi.PushNotifications {
        override suspend fun register(data: PushRegistration) = pushApi.register(data)

        override suspend fun unregister(deviceId: String) = pushApi.unregister(deviceId)

        override suspend fun test(data: PushTest) = pushApi.test(data)

        override suspend fun clear(data: PushClear) = pushApi.clear(data)

        override suspend fun snooze(data: PushSnooze) = pushApi.snooze(data)
    }

    /**
     * A new audio facet is made per call for the given video source.
     */
    override fun audio(videoSourceId: String): ClientApi.Audio = IntellectAudioApi(this, videoSourceId)
}

/**
 * Stream URLs of an intellect server: the same `secure/video/action.do` queries as
 * [IntellectApi.Archive], with the credentials as `login` and `password` parameters for players
 * that send no header.
 */
class IntellectClientMediaUrl(private val client: IntellectClient) : ClientApi.MediaUrl {

    /**
     * Clears the user, password and fragment of the server URL; when the server has user info, its
     * username and password go into the login and password query parameters instead.
     */
    private fun url(): HttpUrl.Builder = client.server.url!!.newBuilder()
        .username("")
        .password("")
        .fragment(null)
        .apply {
            if (client.server.userInfo().isNotEmpty()) {
                addQueryParameter("login", client.server.username)
                addQueryParameter("password", client.server.password)
            }
        }

    /**
     * Every action.do URL carries the version, a fixed sessionid and normalize=true; command is
     * added only when one is given.
     */
    private fun action(version: String, command: String?): HttpUrl.Builder = url()
        .addPathSegments("secure/video/action.do")
        .addQueryParameter("version", version)
        .addQueryParameter("sessionid", "1234567890")
        .addQueryParameter("normalize", "true")
        .apply { if (command != null) addQueryParameter("command", command) }

    /**
     * fps is truncated, so 12.7 becomes 12.
     */
    override fun liveMjpeg(cameraId: String, height: Int, fps: Float): String = action("4.9.0.0", null)
        .addQueryParameter("video_in", cameraId)
        .addQueryParameter("imageHeight", "$height")
        .addQueryParameter("fps", "${fps.toInt()}")
        .build().toString()

    /** Intellect servers stream MJPEG only. */
    override fun liveH264(cameraId: String, keyframes: Boolean): String = liveMjpeg(cameraId, 0, 0f)

    /**
     * The sign of speed picks the command: 0 and above plays forward, below 0 plays in reverse.
     * storageId is not used.
     */
    override fun archiveMjpeg(cameraId: String, height: Int, time: Long, speed: Float, storageId: String): String =
        action("4.9.0.0", if (speed >= 0) "arc.play" else "arc.play.reverse")
            .addQueryParameter("video_in", cameraId)
            .addQueryParameter("time_from", IntellectDateTime(time).toString())
            .addQueryParameter("imageHeight", "$height")
            .addQueryParameter("speed_factor", "$speed")
            .build().toString()

    /**
     * Falls back to the MJPEG archive URL with height 0; uuid and keyframes are not used.
     */
    override fun archiveMp4(
        sourceId: String, storageId: String?, uuid: String?, time: Long, speed: Float, keyframes: Boolean,
    ): String = archiveMjpeg(sourceId, 0, time, speed, storageId.orEmpty())

    override fun wsChannel(path: String): String = url()
        .addPathSegment(path)
        .build().toString()
        .replaceFirst("http", "ws")

    override fun snapshot(cameraId: String, height: Int): String = action("4.10.0.0", "frame.video")
        .addQueryParameter("video_in", cameraId)
        .addQueryParameter("height", "$height")
        .build().toString()

    /** Intellect servers give no RTSP. */
    override suspend fun liveRtsp(cameraId: String): String = throw UnsupportedOperationException("no RTSP on intellect servers")

    /**
     * Always returns an empty string.
     */
    override fun timestamps(uuid: String, videoSourceId: String): String = ""
}
