/*
 * Declares Retrofit service interfaces for one HTTP server, grouped by area: configuration and
 * state lookups, plan images, actions and macros, archive and live video, camera movement
 * commands, face lookups, push subscriptions, audio streams and events. The outer interface
 * declares no endpoints itself and only groups the nested ones. Suspend methods with a model or
 * ResponseBody result throw on a non-2xx reply, while those returning Response hand the status
 * code to the caller. Methods marked @Streaming return an unbuffered ResponseBody that the caller
 * must read and close.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.AudioTypedOutput
import com.pelrafen.an3.model.Barcode
import com.pelrafen.an3.model.face.AnalitycRequest
import com.pelrafen.an3.model.face.FaceRequest
import com.pelrafen.an3.model.face.FacesResponse
import com.pelrafen.an3.model.face.PersonsRequest
import com.pelrafen.an3.model.face.PersonsResponse
import com.pelrafen.an3.model.face.ProtocolRequest
import com.pelrafen.an3.model.face.ProtocolResponse
import com.pelrafen.an3.model.intellect.Entity
import com.pelrafen.an3.model.intellect.IntellectAction
import com.pelrafen.an3.model.intellect.IntellectDateTime
import com.pelrafen.an3.model.intellect.IntellectEvent
import com.pelrafen.an3.model.intellect.PersonDetails
import com.pelrafen.an3.model.intellect.Records
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an3.model.push.PushClear
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.model.push.PushSnooze
import com.pelrafen.an3.model.push.PushTest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

@Suppress("PropertyName")
interface IntellectApi {
    /**
     * Read-only lookups of configured objects, persons, plans and classes. Model-typed results go
     * through whatever converter the Retrofit instance has, while ResponseBody results come back
     * unparsed for the caller to read.
     */
    interface Configuration {
        @GET("secure/configuration/")
        suspend fun objects(): List<Entity>

        @GET("secure/persons")
        suspend fun persons(): List<PersonDetails>

        @GET("secure/configuration/{id}/")
        suspend fun objectInfo(@Path("id") id: String): ResponseBody

        @GET("secure/configuration/{id}/state/")
        suspend fun objectState(@Path("id") id: String): Entity.State

        @GET("secure/kartas/")
        suspend fun plans(): List<Plan>

        @GET("favicon.ico")
        suspend fun favicon(): ResponseBody

        /**
         * HEAD with a Unit result ignores the body and is useful only for its status. A non-2xx
         * status surfaces as an exception rather than a value.
         */
        @HEAD("secure/configuration/")
        suspend fun checkAuth()

        /**
         * The Response wrapper keeps the status and headers readable, so a non-2xx reply does not
         * throw.
         */
        @GET("product/version")
        suspend fun versionRaw(): Response<ResponseBody>

        /**
         * Calls the collection path; the overload below adds one class segment to it.
         */
        @GET("secure/classes/")
        suspend fun objectClasses(): ResponseBody

        @GET("secure/classes/{class}/")
        suspend fun objectClasses(@Path("class") objectClass: String): ResponseBody

        @GET("secure/classes/{class}/states/{state}/")
        suspend fun objectClassState(@Path("class") objectClass: String, @Path("state") state: String): ResponseBody

        @GET("secure/classes/{class}/states/")
        suspend fun objectClassStates(@Path("class") objectClass: String): ResponseBody
    }

    /**
     * Both endpoints return PNG bytes as a raw ResponseBody, so decoding the image is left to the
     * caller.
     */
    interface BuildingPlanMedia {
        @GET("secure/kartas/{planId}/layers/{floorId}/image.png")
        suspend fun floorImage(@Path("planId") plan: String, @Path("floorId") floor: String): ResponseBody

        @GET("secure/configuration/{objectId}/state/image.png")
        suspend fun objectImage(@Path("objectId") `object`: String): ResponseBody
    }

    interface Actions {
        @GET("secure/actions/")
        suspend fun macroActions(): List<IntellectAction>

        @GET("secure/configuration/{object}/state/actions/")
        suspend fun objectActions(@Path("object") objectId: String): List<IntellectAction>

        /**
         * OkHttp rejects a PUT without a request body, so the empty-string default supplies one
         * and callers can leave it out. The Response result reports a failed execution by its
         * status code instead of throwing.
         */
        @PUT("secure/configuration/{object}/state/actions/{move}/execute")
        suspend fun executeAction(
            @Path("object") objectId: String,
            @Path("move") action: String,
            @Body requiredForPutMethod: String = ""
        ): Response<ResponseBody>

        /**
         * Takes the same empty PUT body as executeAction and returns a Response for the same
         * reason.
         */
        @PUT("secure/actions/{macro}/execute")
        suspend fun executeMacro(@Path("macro") macro: String, @Body requiredForPutMethod: String = ""): Response<ResponseBody>

        /**
         * Has a Unit result, so the only sign of a rejected barcode is the exception thrown on a
         * non-2xx status.
         */
        @POST("secure/barcode")
        suspend fun sendBarcode(@Body barcode: Barcode)
    }

    interface Archive {
        /**
         * Only the camera varies here; the time window, split_threshold and max_count=10 are all
         * fixed in the URL.
         */
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=315360000&max_count=10&time_from=2000-01-01T00:00:00.000+00:00&time_to=2038-01-19T03:14:07.000+00:00")
        suspend fun depth(@Query("video_in") camId: String): Records

        /**
         * The Response wrapper lets a missing frame show up as a status code; range=10 is fixed in
         * the URL.
         */
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.frame&normalize=true&range=10")
        suspend fun frame(@Query("video_in") camId: String, @Query("time") time: IntellectDateTime): Response<ResponseBody>

        /**
         * General interval query in which the caller sets the window, max_count, offset and
         * split_threshold. time_to is the second parameter and time_from the third, so positional
         * calls must pass the end before the beginning.
         */
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals")
        suspend fun intervals(
            @Query("video_in") camId: String,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("time_from") beginTime: IntellectDateTime,
            @Query("max_count") limit: Int,
            @Query("offset") offset: Int,
            @Query("split_threshold") scale: Long
        ): Records

        @Streaming
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&normalize=true")
        suspend fun live(
            @Query("video_in") camId: String,
            @Query("imageHeight") height: Int,
            @Query("fps") fps: Int,
        ): ResponseBody

        /**
         * Uses the same end-before-begin parameter order as intervals, with split_threshold and
         * max_count=1000 fixed in the URL.
         */
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=60&max_count=1000")
        suspend fun minutes(
            @Query("video_in") camId: String,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("time_from") beginTime: IntellectDateTime
        ): Records

        /**
         * Unlike the interval queries, begin comes before end here. speed_factor is sent as a
         * Double and fps as an Int.
         */
        @Streaming
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.play&normalize=true")
        suspend fun play(
            @Query("video_in") camId: String,
            @Query("time_from") beginTime: IntellectDateTime,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("imageHeight") imageHeight: Int,
            @Query("speed_factor") speed: Double,
            @Query("fps") fps: Int,
        ): ResponseBody

        /**
         * hours, days and weeks repeat the minutes query with a larger fixed split_threshold each.
         * All of them keep max_count=1000 and the end-before-begin order.
         */
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=3600&max_count=1000")
        suspend fun hours(
            @Query("video_in") camId: String,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("time_from") beginTime: IntellectDateTime
        ): Records

        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=86400&max_count=1000")
        suspend fun days(
            @Query("video_in") camId: String,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("time_from") beginTime: IntellectDateTime,
        ): Records

        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=604800&max_count=1000")
        suspend fun weeks(
            @Query("video_in") camId: String,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("time_from") beginTime: IntellectDateTime,
        ): Records

        /**
         * Takes the same parameters in the same order as play, but sends command=arc.play.reverse.
         */
        @Streaming
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.play.reverse&normalize=true")
        suspend fun playReverse(
            @Query("video_in") camId: String,
            @Query("time_from") beginTime: IntellectDateTime,
            @Query("time_to") endTime: IntellectDateTime,
            @Query("imageHeight") imageHeight: Int,
            @Query("speed_factor") speed: Double,
            @Query("fps") fps: Int,
        ): ResponseBody

        @Streaming
        @GET("secure/video/action.do?version=4.10.0.0&sessionid=1234567890&normalize=true&command=frame.video")
        suspend fun snapshot(@Query("video_in") camId: String, @Query("height") imageHeight: Int): Response<ResponseBody>
    }

    /**
     * Camera movement commands are sent as GET requests to action.do with target=PTZ. cam.id and
     * targetid select the device, and speed is passed through as given.
     */
    interface TelemetryIntl {
        companion object {
            /**
             * Holds the same fixed prefix that each annotation URL below starts with.
             */
            const val base = "secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ"
        }

        /**
         * In this generic form the caller supplies the command name, whereas each method below
         * fixes it in the URL.
         */
        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ")
        suspend fun command(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int,
            @Query("command") command: String
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=UP")
        suspend fun moveUp(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=DOWN")
        suspend fun moveDown(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=LEFT")
        suspend fun moveLeft(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=RIGHT")
        suspend fun moveRight(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        /**
         * Sends preset as an Int alongside speed, with command=GO_PRESET.
         */
        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=GO_PRESET")
        suspend fun presetGo(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int,
            @Query("preset") preset: Int
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=ZOOM_IN")
        suspend fun zoomIn(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=ZOOM_OUT")
        suspend fun zoomOut(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int
        ): ResponseBody

        /**
         * Sends x, y, w and h as Float query values, passed through without any range check.
         */
        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=AREAZOOM")
        suspend fun areaZoom(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int,
            @Query("x") x: Float,
            @Query("y") y: Float,
            @Query("w") w: Float,
            @Query("h") h: Float
        ): ResponseBody

        /**
         * Sends x and y as Float query values without any range check, with command=POINTMOVE.
         */
        @GET("secure/video/action.do?version=4.10.0.0&sessionid=DEADBEEF&target=PTZ&command=POINTMOVE")
        suspend fun moveToPoint(
            @Query("cam.id") camId: String,
            @Query("targetid") targetId: String,
            @Query("speed") speed: Int,
            @Query("x") x: Float,
            @Query("y") y: Float
        ): ResponseBody
    }

    /**
     * These paths lack the secure/ prefix used everywhere else. Every call except image posts a
     * request model as the body.
     */
    interface Face {
        @GET("GetImage/{server_id}/{image_id}")
        suspend fun image(@Path("server_id") serverId: String, @Path("image_id") imageId: String): ResponseBody

        /**
         * The result is a String, so the reply reaches the caller unparsed.
         */
        @POST("GetAnalitycByTime")
        suspend fun analytic(@Body data: AnalitycRequest): String

        @POST("FindFaces")
        suspend fun findFaces(@Body data: FaceRequest): FacesResponse

        @POST("ReadPersons")
        suspend fun persons(@Body data: PersonsRequest): PersonsResponse

        @POST("GetProtocols")
        suspend fun events(@Body data: ProtocolRequest): ProtocolResponse
    }

    /**
     * Subscribe and unsubscribe share one path: register uses POST with a body and unregister uses
     * DELETE keyed by device id. All five methods return Unit and throw on a non-2xx status.
     */
    interface PushNotifications {
        @POST("secure/notifications/subscription")
        suspend fun register(@Body body: PushRegistration)

        @DELETE("secure/notifications/subscription/{deviceId}")
        suspend fun unregister(@Path("deviceId") deviceId: String)

        @POST("secure/notifications/clear")
        suspend fun clear(@Body body: PushClear)

        @POST("secure/notifications/test")
        suspend fun test(@Body body: PushTest)

        @POST("secure/notifications/snooze")
        suspend fun snooze(@Body body: PushSnooze)
    }

    interface Audio {
        @Streaming
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=FC126734&command=audio.play&format=L16")
        suspend fun liveIn(@Query("audio_in") micId: String): ResponseBody

        @Streaming
        @GET("secure/video/action.do?version=4.9.0.0&sessionid=29101F1&command=arc.play&format=L16")
        suspend fun arcIn(
            @Query("audio_in") micId: String,
            @Query("time_from") beginTime: IntellectDateTime,
            @Query("time_to") endTime: IntellectDateTime
        ): ResponseBody

        @GET("secure/video/action.do?version=4.9.0.0&sessionid=29101F1&command=audio.stop&format=L16")
        suspend fun stop(@Query("audio_in") micId: String): ResponseBody

        /**
         * The fixed headers label the body as L16 audio at rate 8000 with one channel and ask to
         * keep the connection open. With encoded = false, Retrofit URL-encodes the speaker id.
         */
        @Headers("Content-Type: audio/L16;rate=8000;channels=1", "Connection: keep-alive")
        @POST("secure/video/action.do?version=4.9.0.0&sessionid=FC126734&command=audio.receive")
        suspend fun out(@Query("audio_out", encoded = false) speakerId: String, @Body body: AudioTypedOutput): ResponseBody
    }

    /**
     * Follows the interval queries' order, with the end time before the begin time; count is sent
     * as given.
     */
    interface Events {
        @GET("secure/events")
        suspend fun events(
            @Query("to") endTime: IntellectDateTime,
            @Query("from") beginTime: IntellectDateTime,
            @Query("count") limit: Int
        ): List<IntellectEvent>
    }

    /**
     * Declares no endpoints, so a service created from it has nothing to call.
     */
    interface Notification
}
