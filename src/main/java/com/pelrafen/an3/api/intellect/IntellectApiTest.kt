/*
 * Declares a Retrofit interface for some of the same endpoints as IntellectApi, with every method
 * returning the raw Response. Callers can therefore check status codes and bodies without
 * exceptions on non-2xx replies. Some values are fixed in the URL instead of passed in; for
 * example, events asks for count=1 and snapshot for height=10.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.IntellectDateTime
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Because the alias is private, Response in this file means retrofit2.Response<ResponseBody>, and
 * each method below returns that type.
 */
private typealias Response = retrofit2.Response<okhttp3.ResponseBody>

@Suppress("PropertyName")
interface IntellectApiTest {
    @GET("secure/configuration/")
    suspend fun objects(): Response

    @GET("secure/kartas/")
    suspend fun plans(): Response

    // The signature accepts a null objectId, but Retrofit throws IllegalArgumentException when it
    // builds a request with a null path value.
    @GET("secure/configuration/{object}/state/actions/")
    suspend fun objectActions(@Path("object") objectId: String?): Response

    // This path ends in a slash, unlike versionRaw in IntellectApi.
    @GET("product/version/")
    suspend fun version(): Response

    @GET("secure/actions/")
    suspend fun macroActions(): Response

    // For a null camId, Retrofit omits the video_in query instead of failing.
    @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.intervals&split_threshold=315360000&max_count=10&time_from=2000-01-01T00:00:00.000+00:00&time_to=2038-01-19T03:14:07.000+00:00")
    suspend fun depth(@Query("video_in") camId: String?): Response

    @GET("secure/events?count=1&from=2000-01-01T00:00:00.000+00:00&to=2038-01-19T03:14:07.000+00:00")
    suspend fun events(): Response

    @GET("secure/video/action.do?version=4.10.0.0&sessionid=1234567890&normalize=true&command=frame.video&height=10")
    suspend fun snapshot(@Query("video_in") camId: String): Response

    @Streaming
    @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&normalize=true")
    suspend fun live(
        @Query("video_in") camId: String,
        @Query("imageHeight") height: Int,
        @Query("fps") fps: Int,
    ): Response

    @Streaming
    @GET("secure/video/action.do?version=4.9.0.0&sessionid=1234567890&command=arc.play&normalize=true")
    suspend fun play(
        @Query("video_in") camId: String,
        @Query("time_from") beginTime: IntellectDateTime,
        @Query("time_to") endTime: IntellectDateTime,
        @Query("imageHeight") imageHeight: Int,
        @Query("speed_factor") speed: Double,
        @Query("fps") fps: Int,
    ): Response
}
