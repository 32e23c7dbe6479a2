package com.pelrafen.an3.api.common

import com.pelrafen.an3.api.util.DownloadingProgressListener
import com.pelrafen.an3.api.util.websockets.ChannelBytes
import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.AudioFrame
import com.pelrafen.an3.model.AudioTypedOutput
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CameraInfo
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.Layout
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an3.model.VideoStreamInfo
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an3.model.axxonnext.HardwareStatistic
import com.pelrafen.an3.model.axxonnext.HostParams
import com.pelrafen.an3.model.axxonnext.MediaExportParams
import com.pelrafen.an3.model.axxonnext.MediaExportStatus
import com.pelrafen.an3.model.axxonnext.RtspConfig
import com.pelrafen.an3.model.axxonnext.SearchEvent
import com.pelrafen.an3.model.axxonnext.WebserverStatistic
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateRest
import com.pelrafen.an3.model.axxonnext.alerts.RaiseAlertResponse
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchResponse
import com.pelrafen.an3.model.face.Person
import com.pelrafen.an3.model.face.ProtocolRequest
import com.pelrafen.an3.model.face.ProtocolResponse
import com.pelrafen.an3.model.intellect.IntellectAction
import com.pelrafen.an3.model.intellect.PersonDetail
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an3.model.push.PushClear
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.model.push.PushSnooze
import com.pelrafen.an3.model.push.PushTest
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * Api declaration (REST and WebSocket requests) for [Client].
 */
interface ClientApi {
    /**
     * Product information.
     */
    interface Product {
        /**
         * Product version.
         */
        @GET("product/version")
        suspend fun version(): String?
    }

    /**
     * Authentication.
     */
    interface Auth {
        /**
         * Check credentials.
         *
         * @return auth header value
         */
        suspend fun auth(): String?

        /**
         * Get auth header value.
         */
        val header: String

        /**
         * Clear current auth.
         */
        suspend fun cancel()

        /**
         * Renew the auth header value.
         */
        suspend fun renew(): String?
    }

    /**
     * Groups & cameras list.
     */
    interface Groups {
        /**
         * Groups.
         */
        suspend fun groups(noCache: Boolean = false): List<Group>?

        /**
         * Cameras contained by [groupId].
         */
        suspend fun getCamerasOfGroup(groupId: String): List<Camera>?

        /**
         * Groups containing [cameraId].
         */
        suspend fun getGroupsContainsCamera(cameraId: String): List<Group>?
    }

    /**
     * Server configuration.
     */
    interface Configuration {
        /**
         * Cameras list.
         */
        fun cameras(): List<Camera>

        /**
         * Camera info by [cameraId].
         */
        fun cameraInfo(cameraId: String): CameraInfo?

        /**
         * Find camera by [cameraId].
         *
         * @return camera instance
         */
        fun cameraById(cameraId: String): Camera

        /**
         * Load configuration from the server.
         *
         * @param noCache makes a fresh request even if a previous response exists
         */
        suspend fun connect(noCache: Boolean = false)

        /** Server time. */
        suspend fun serverTime(): Long?

        /**
         * Name of object by [id].
         */
        fun getNameById(id: String): String

        /**
         * Register user device [deviceId].
         */
        suspend fun postDeviceId(deviceId: String)

        /**
         * Person details list.
         *
         * @return list of [PersonDetail]
         */
        suspend fun personDetails(): List<PersonDetail>

        /**
         * Global permissions.
         */
        fun permission(): GlobalPermissions

        /**
         * Specific [cameraId] video streams info.
         */
        suspend fun streams(cameraId: String): List<VideoStreamInfo>
    }

    /**
     * Alerts.
     */
    interface Alerts {
        /** Alerts from archive event list */
        fun alerts(camId: String, beginTime: Long, endTime: Long, offset: Int, count: Int):
            Flow<List<AlarmEvent>>

        /** Set complete state on alert.*/
        suspend fun completeAlert(cameraId: String, alertId: String, alertState: AlertStateRest): Boolean

        /** Set begin state on alert.*/
        suspend fun beginAlert(cameraId: String, alertId: String): Boolean

        /** Set continue state on alert.*/
        suspend fun continueAlert(cameraId: String, alertId: String): Boolean

        /** Cancel alert.*/
        suspend fun cancelAlert(cameraId: String, alertId: String): Boolean

        /** Active alerts of [cameraId]. */
        fun getActiveAlerts(cameraId: String): Flow<List<Alert>>

        /** Active alerts of all cameras. */
        fun batchGetActiveAlerts(): Flow<List<Alert>>

        /**
         * This raises an alert on [cameraId]. The response is nullable, so callers must handle
         * null, unlike the other alert state calls, which report a Boolean.
         */
        suspend fun raiseAlert(cameraId: String): RaiseAlertResponse?
    }

    /**
     * Archive units.
     */
    interface Archive {
        /** Archive range for camera [camId] */
        suspend fun depth(camId: String, storageId: String): TimeInterval

        /** Media [bounds] archive intervals for camera [camId] */
        suspend fun intervals(
            camId: String,
            bounds: TimeInterval,
            limit: Int,
            thresholdLevel: ThresholdLevel,
            storageId: String,
        ): TimeIntervalList

        /** Timestamps of days with media for camera [camId] */
        suspend fun calendar(camId: String, storageId: String): List<Long>
    }

    /**
     * Live/archive media streams.
     */
    interface Media {
        /** Media extensions. */
        fun ext(): MediaExt?

        /**
         * Get an archive [VideoFrame] at [time] as [Flow] flow.
         *
         * @param height frame resolution.
         */
        fun frameArchive(
            height: Int,
            time: Long,
            bounds: Bounds? = null,
        ): Flow<VideoFrame>

        /** Live frame [VideoFrame] flow. */
        fun frameLive(height: Int): Flow<VideoFrame>

        /**
         * Get an archive media [VideoFrame] stream as [Flow] flow.
         *
         * @param height frame resolution.
         */
        fun videoArchive(
            height: Int,
            time: Long,
            speed: Double,
            fps: Float,
            format: String,
        ): Flow<VideoFrame>

        /**
         * Get a live media [VideoFrame] stream as [Flow] flow.
         *
         * @param height frame resolution.
         */
        fun videoLive(
            height: Int,
            fps: Float,
            format: String,
        ): Flow<VideoFrame>

        /**
         * Optional media extensions. [ext] may return null, so every member here is reachable only
         * after a null check.
         */
        interface MediaExt {
            /** Current media time for [uuid] and [videoSourceId] streams. */
            fun currentTime(uuid: String, videoSourceId: String): Flow<Long>

            // This suspends and is declared to return a non-null [RtspConfig], so callers get a
            // value or an exception, never null.
            suspend fun liveRtspConfig(): RtspConfig?

            // This returns the byte channel synchronously, unlike [currentTime], which exposes a
            // [Flow].
            fun mediaChannel(): ChannelBytes
        }
    }

    /**
     * Media export.
     */
    interface MediaExport {
        /** Start export. */
        suspend fun start(
            vsi: String,
            begin: Long,
            end: Long,
            storageId: String,
            params: MediaExportParams,
        ): String?

        /** Get export status. */
        suspend fun status(id: String): MediaExportStatus

        /** Finish export. */
        suspend fun finish(id: String?)

        /** Get export file. */
        suspend fun download(id: String, fileName: String,
                             listener: DownloadingProgressListener): InputStream?
    }

    /**
     * Media uri.
     */
    interface MediaUrl {
        /**
         * The URL builders in this interface return their String directly, while [liveRtsp]
         * suspends. Only [liveRtsp] may be called from a coroutine alone; the rest can be called
         * from any thread context.
         */
        fun liveMjpeg(cameraId: String, height: Int, fps: Float): String

        /**
         * [keyframes] defaults to false, so omitting it requests the default stream form. The same
         * default applies to [archiveMp4].
         */
        fun liveH264(cameraId: String, keyframes: Boolean = false): String

        /**
         * [storageId] is non-null here, while [archiveMp4] accepts a null storageId and uuid.
         * [speed] is a Float here, as in [archiveMp4], whereas [Media.videoArchive] takes a
         * Double.
         */
        fun archiveMjpeg(
            cameraId: String, height: Int, time: Long, speed: Float, storageId: String,
        ): String

        /** Url for mp4 media. */
        fun archiveMp4(
            sourceId: String, storageId: String?, uuid: String?, time: Long, speed: Float, keyframes: Boolean = false,
        ): String

        /** Url for ws channel. */
        fun wsChannel(path: String): String

        /** [cameraId] snapshot link. */
        fun snapshot(cameraId: String, height: Int): String

        /** Live RTSP uri of [cameraId]. */
        suspend fun liveRtsp(cameraId: String): String

        /** Timestamps for [uuid] and [videoSourceId]. */
        fun timestamps(uuid: String, videoSourceId: String = ""): String
    }

    /**
     * Events.
     */
    interface Events {
        /** Events web socket channel.*/
        fun eventsChannel(): ChannelEvents

        /** Events stream.*/
        fun autoStream(): Flow<Event>

        /** Detector events of [videoSourceId] from archive,
         * paged with [offset] and [count]. */
        suspend fun detectors(
            beginTime: Long,
            endTime: Long,
            offset: Int,
            count: Int,
            videoSourceId: String,
            eventType: String,
            detectorId: String? = null,
        ): List<AlarmEvent>
    }

    /**
     * Search by faces, number plates, VMDA, [SearchType]
     */
    interface Search {
        /**
         * Search face event for period of time
         * @param beginTime start of search
         * @param endTime end of search
         * @param base64Image base64 (.jpg or .png) encoded face image
         * @param accuracy match precision threshold
         * @return search Id
         */
        suspend fun searchFace(
            beginTime: Long,
            endTime: Long,
            base64Image: String,
            cameraIds: Set<String>,
            accuracy: Float,
        ): String?

        /**
         * Search video alert
         * @param beginTime start of search
         * @param endTime end of search
         * @param data request JSON
         * @return search Id
         */
        suspend fun searchVMDA(
            beginTime: Long,
            endTime: Long,
            data: VmdaSearchRequestBody
        ): String?

        /**
         * Search number plate event
         * @param beginTime start of search
         * @param endTime end of search
         * @param plate search expression
         * @return search Id
         */
        suspend fun searchPlate(
            beginTime: Long,
            endTime: Long,
            cameraId: String,
            plate: String,
        ): String?

        /**
         * Get event by search id
         * @return a list of events found
         */
        suspend fun getResult(
            searchType: SearchType,
            id: String,
            limit: Long,
            offset: Long
        ): Response<SearchEvent.EventsList>

        /**
         * VMDA results have their own method because they come back as [VmdaSearchResponse], not
         * [SearchEvent.EventsList]. Unlike [getResult], the body is not wrapped in a retrofit
         * [Response], so the HTTP status is not visible here. A missing result shows up as null.
         */
        suspend fun getResultVmda(
            id: String,
            limit: Long,
            offset: Long
        ): VmdaSearchResponse?

        /**
         * Cancel search by id
         */
        suspend fun cancel(searchType: SearchType, id: String)

        /**
         * Get server hosts that support search
         */
        suspend fun hosts(): List<String>
    }

    /**
     * Live telemetry.
     */
    interface Telemetry {
        /** Telemetry free moving capability. */
        val hasFreeMoving: Boolean

        /** Telemetry PTZ move modes. */
        val moveModes: List<TelemetryMoveMode>

        /** Telemetry availability for [cameraId]. */
        fun hasTelemetry(cameraId: String): Boolean

        /**
         * Initiate new telemetry session for provided camera id.
         *
         * @param speedPercent speed for requested camera.
         */
        fun init(cameraId: String, speedPercent: Int)

        /**
         * Session updating events.
         */
        fun sessionUpdating(): Flow<Unit>

        /**
         * Request session for the current camera.
         */
        suspend fun sessionRequest()

        /** PTZ controller. */
        fun panTilt(): PanTilt?

        /** Ptz preset list controller. */
        fun presetManagement(): PresetManagement?

        /** Ptz move to point controller. */
        fun moveToPoint(): MoveToPoint?

        /** Auto controller. */
        fun autoSetting(dimension: TelemetryDimension): AutoSetting?

        /** Iris controller. */
        fun iris(): Iris?

        /** Area zoom controller. */
        fun areaZoom(): AreaZoom?

        /** Focus controller. */
        fun focus(): Focus?

        /** Zoom controller. */
        fun zoom(): Zoom?

        /**
         * Presets.
         * @return map where key is identifier, where value is label
         */
        suspend fun presets(): Map<Int, String?>

        /**
         * Preset go command.
         *
         * @param presetId preset identifier.
         */
        suspend fun presetGo(presetId: Int)

        /**
         * Pan tilt commands.
         */
        interface PanTilt {
            /**
             * Move pan-tilt telemetry.
             *
             * @param mode telemetry mode of current action.
             * @param x virtual joystick coordinate
             * @param y virtual joystick coordinate
             */
            suspend fun movePanTilt(mode: TelemetryMoveMode, x: Float, y: Float)
        }

        /**
         * Preset command set.
         */
        interface PresetManagement {
            /**
             * Preset set command.
             *
             * @param presetId preset identifier.
             * @param label new name.
             */
            suspend fun presetSet(presetId: Int, label: String)

            /** Preset remove command. */
            suspend fun presetRemove(presetId: Int)
        }

        /**
         * Move to click point on video.
         */
        interface MoveToPoint {
            /**
             * Move command.
             *
             * @param x coordinate
             * @param y coordinate
             */
            suspend fun moveToPoint(x: Float, y: Float)
        }

        /**
         * Auto controller.
         */
        interface AutoSetting {
            /** Send auto command for [dimension]. */
            suspend fun auto(dimension: TelemetryDimension)
        }

        /** Telemetry axis. */
        interface Axis {
            /** Move command. */
            suspend fun move(value: Float)
        }

        /** Iris controller. */
        interface Iris : Axis

        /** Zoom controller. */
        interface Zoom : Axis

        /** Focus controller. */
        interface Focus : Axis

        /** Area zoom controller. */
        interface AreaZoom {
            /**
             * Send area-zoom command.
             *
             * @param x coordinate.
             * @param y coordinate.
             * @param w width of selected area.
             * @param h height of selected area.
             */
            suspend fun zoomArea(x: Float, y: Float, w: Float, h: Float)
        }
    }

    /**
     * Statistics.
     */
    interface Statistics {
        /** hosts */
        suspend fun hosts(): List<String>

        /** host parameters */
        suspend fun host(host: String): HostParams

        /** hardware */
        suspend fun hardware(): List<HardwareStatistic>

        /** webserver */
        suspend fun webserver(): WebserverStatistic?

        suspend fun audit(
            host: String,
            interval: TimeInterval,
            filter: String?
        ): List<AuditEvent>
    }

    /**
     * Floor plan requests. [Client.floorPlan] may return null, so callers must check before use.
     */
    interface BuildingPlan {
        /** plans list*/
        fun plans(): Flow<List<Plan>>

        /** state of object [id].*/
        suspend fun status(id: String): String

        /**
         * This overload takes no id and returns a map instead of one state. It may return null,
         * while [status] for a single object is declared to return a non-null String.
         */
        suspend fun status(): Map<String, String>?

        /** object icon.*/
        suspend fun objectImage(objectId: String): InputStream

        /** floor image.*/
        suspend fun floorImage(floor: Floor): InputStream
    }

    /**
     * Face requests. [Client.face] may return null, so callers must check before use.
     */
    interface Face {
        /**
         * The result is nullable, unlike [findFaces] and [events], which are declared to return
         * non-null lists.
         */
        suspend fun persons(count: Int): List<Person>?

        /** searches face events. */
        suspend fun events(
            request: ProtocolRequest,
            threshold: Int,
        ): List<ProtocolResponse.FaceEvent>

        /** searches persons by face image. */
        suspend fun findFaces(faceImageBase64: String): List<Person>

        /** face image. */
        suspend fun faceImage(imageId: String): InputStream
    }

    /**
     * Layout requests. [Client.layouts] may return null, so callers must check before use.
     */
    interface LayoutsApi {
        /**
         * [noCache] defaults to false, in the same way as [Groups.groups] and
         * [Configuration.connect].
         */
        suspend fun layouts(noCache: Boolean = false): List<Layout>
        /**
         * This returns plain strings rather than [Camera] objects. Callers that need camera data
         * must resolve each string themselves, for example through [Configuration.cameraById].
         */
        suspend fun camerasOfLayout(layoutId: String): List<String>
    }

    /**
     * [Client.actions] returns this interface as non-null. The list returned by [getActions] may
     * still be null.
     */
    interface MacroActions {
        /**
         * Macro/scenario actions list, extracting user defined actions,
         * or actions added to right menu.
         *
         * @param onlyUserDefined extract user defined actions only.
         * @param onlyAddedToMenu extract actions added to menu only.
         * @return macro list
         */
        suspend fun getActions(onlyUserDefined: Boolean, onlyAddedToMenu: Boolean): List<MacroAction>?

        /**
         * Object actions Executor.
         */
        suspend fun objectActions(): ObjectActions?

        /**
         * Executes macro by [macroId]
         */
        suspend fun executeAction(macroId: String): Boolean

        /**
         * Send barcode
         */
        suspend fun sendBarcode(code: String, image: String?, tag: String?)
    }

    /**
     * Instances are obtained only through [MacroActions.objectActions], which suspends. Actions
     * are listed and executed by objectId, with the action passed as a String.
     */
    interface ObjectActions {
        /**
         * Fetches object actions by objectId
         */
        suspend fun getActions(objectId: String): List<IntellectAction>

        /**
         * Executes object action
         */
        suspend fun executeAction(objectId: String, action: String): Boolean
    }

    /**
     * Push notification requests
     */
    interface PushNotifications {
        /** Register device. */
        suspend fun register(data: PushRegistration)

        /** Unregister device [deviceId]. */
        suspend fun unregister(deviceId: String)

        /** Send test notification. */
        suspend fun test(data: PushTest)

        /** Clear notifications. */
        suspend fun clear(data: PushClear)

        /** Snooze notifications. */
        suspend fun snooze(data: PushSnooze)
    }

    /**
     * Audio requests are bound to one video source, because [Client.audio] takes a videoSourceId.
     * [Client.audio] may return null, so callers must check for null before use. The input flows
     * are typed with nullable [AudioFrame] elements, so collectors must handle null items.
     */
    interface Audio {
        /** Audio output to speaker [speakerId]. */
        fun audioOut(speakerId: String, audioTypedOutput: AudioTypedOutput): Flow<ResponseBody>

        /**
         * Live audio from the microphone [micId].
         */
        fun audioInLive(micId: String): Flow<AudioFrame?>

        /**
         * Archive audio from the microphone [micId] for the interval [beginTime] to [endTime].
         */
        fun audioInArc(micId: String, beginTime: Long, endTime: Long): Flow<AudioFrame?>

        /**
         * Stop audio for [micId].
         **/
        suspend fun audioStop(micId: String)

        /**
         * Both ids are nullable, but [audioInLive], [audioInArc], [audioStop] and [audioOut] all
         * take non-null ids. A caller that feeds these results into them must handle null first.
         */
        fun microphone(): String?

        fun speaker(): String?
    }
}
