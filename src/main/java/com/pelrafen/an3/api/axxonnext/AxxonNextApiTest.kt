/*
 * Declares Retrofit endpoints for an AxxonNext web server, each returning the raw HTTP response
 * with its body unparsed, so callers read status and content themselves. Paths are relative to the
 * client's base URL, and live and archive video are streamed so their bodies are not buffered in
 * memory.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

private typealias Response = retrofit2.Response<okhttp3.ResponseBody>

interface AxxonNextApiTest {

    // Filter and page token are sent already encoded, so callers must escape them; a null value
    // leaves that parameter out.
    @GET("camera/list/")
    suspend fun cameraList(
        @Query("filter", encoded = true) filter: String?,
        @Query("next_page", encoded = true) next_page: String?,
        @Query("limit", encoded = true) limit: Int,
    ): Response

    @GET("statistics/webserver")
    suspend fun webserver(): Response

    @GET("product/version/")
    suspend fun version(): Response

    @GET("statistics/hardware")
    suspend fun hardware(): Response

    @GET("statistics/hardware/domain")
    suspend fun domain(): Response

    @GET("group")
    suspend fun getTree(): Response

    // The fixed query limits the result to one interval with scale 1.
    @GET("archive/contents/intervals/{videoSourceId}/future/past?limit=1&scale=1")
    suspend fun depth(@Path("videoSourceId", encoded = true) camId: String): Response

    @GET("live/media/snapshot/{videoSourceId}/?w=0&h=10")
    suspend fun snapshot(@Path("videoSourceId", encoded = true) camId: String): Response

    // Retrofit appends the @Query parameters after the query already written in the path.
    @Streaming
    @GET("live/media/{videoSourceId}/?w=0")
    suspend fun live(
        @Path("videoSourceId", encoded = true) camId: String,
        @Query("h") height: Int,
        @Query("fr") fps: Float,
        @Query("format") format: String
    ): Response

    @Streaming
    @GET("archive/media/{videoSourceId}/{time}?w=0")
    suspend fun play(
        @Path("videoSourceId", encoded = true) camId: String,
        @Path("time") time: AxxonNextDateTime,
        @Query("h") height: Int,
        @Query("speed") speed: Int,
        @Query("id") uuid: String,
        @Query("format") format: String,
        @Query("archive") storageId: String,
    ): Response

    @GET("video-origins/")
    suspend fun videoOrigins(): Response

    @GET("video-sources/")
    suspend fun videoSources(): Response

    @GET("hosts")
    suspend fun hosts(): Response

    // Fetches only the first alert, starting at offset zero.
    @GET("archive/events/alerts/future/past?offset=0&limit=1")
    suspend fun eventsAlertsAll(): Response

    // Uses the same single-record query for detector events.
    @GET("archive/events/detectors/future/past?offset=0&limit=1")
    suspend fun eventsDetectorsAll(): Response

    @GET("macro/list")
    suspend fun macroActionsAll(): Response

    @GET("layouts")
    suspend fun layouts(): Response
}
