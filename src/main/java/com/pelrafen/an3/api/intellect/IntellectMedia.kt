/*
 * Adapts one camera's Intellect archive API to the ClientApi.Media interface, turning HTTP
 * responses into flows of VideoFrame. The single-frame methods (archive frame and live snapshot)
 * turn each response body into one frame. The video methods split multipart responses into parts,
 * keep only the image parts and convert each one. Timestamps come from the X-Time header and
 * subtitles from the X-Subtitles headers. Every pipeline runs its upstream work on Dispatchers.IO
 * through flowOn.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.Base64
import com.pelrafen.an3.api.util.EmptyResultException
import com.pelrafen.an3.api.util.processMultipartResponse
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an3.model.intellect.IntellectDateTime
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.Headers

class IntellectMedia(
    internal val archiveApi: IntellectApi.Archive,
    internal val cameraId: String
) : ClientApi.Media {

    /**
     * Returning null means this media source offers no extension features.
     */
    override fun ext(): ClientApi.Media.MediaExt? {
        return null
    }

    override fun frameArchive(
        height: Int,
        time: Long,
        bounds: Bounds?
    ): Flow<VideoFrame> {
        // FrameFlow is invoked with the flow's collector and emits responses, and each response is
        // mapped to exactly one frame.
        return flow { FrameFlow(this@IntellectMedia, time)(this) }
            .map { response ->
                val body = response.body() ?: throw EmptyResultException()
                val headers = response.headers()
                // A missing header becomes an empty string that is still handed to the parser. If
                // parsing throws, the frame keeps the requested time, so an absent X-Time yields
                // dateUtc from `time`.
                val xTime = headers["X-Time"] ?: ""

                // falls back to the requested time when the header can't be parsed
                var intellectDateTime = IntellectDateTime(time)
                try {
                    intellectDateTime = IntellectDateTime(xTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                VideoFrame(
                    imageBytes = body.bytes(),
                    dateUtc = intellectDateTime.dateUtc
                )
            }
            .flowOn(Dispatchers.IO)
    }

    override fun frameLive(height: Int): Flow<VideoFrame> {
        return flow { SnapshotFlow(this@IntellectMedia, height)(this) }
            .map { response ->
                val body = response.body() ?: throw EmptyResultException()
                val data = body.bytes()

                val headers = response.headers()
                // Unlike frameArchive, a failed parse here yields 0 rather than a requested time,
                // because parseDateTime returns 0 on ParseException.
                val dateTime = parseDateTime(headers = headers)
                val subtitles = parseSubtitles(headers = response.headers())

                VideoFrame(
                    imageBytes = data,
                    dateUtc = dateTime,
                    subtitles = subtitles
                )
            }
            .flowOn(Dispatchers.IO)
    }

    override fun videoArchive(
        height: Int,
        time: Long,
        speed: Double,
        fps: Float,
        format: String
    ): Flow<VideoFrame> {
        // Only a positive speed plays forward. A speed of 0 or -2.0 both select PlayReverseFlow.
        val source = if (speed > 0) {
            flow { PlayFlow(this@IntellectMedia, time, height, speed, fps)(this) }
        } else {
            flow { PlayReverseFlow(this@IntellectMedia, time, height, speed, fps)(this) }
        }

        // flatMapConcat drains every part of one response in order before it collects the next
        // response, so frames stay in arrival order.
        return source
            .flatMapConcat { response -> processMultipartResponse(response) }
            // only image parts carry video frames
            .filter { it.contentType?.type.equals("image", true) }
            .map { frame ->
                VideoFrame(
                    imageBytes = frame.data.readByteArray(),
                    dateUtc = parseDateTime(frame.headers),
                    subtitles = parseSubtitles(frame.headers)
                )
            }
            .flowOn(Dispatchers.IO)
    }

    override fun videoLive(
        height: Int,
        fps: Float,
        format: String
    ): Flow<VideoFrame> {
        // Live video has no start time or speed. LiveFlow receives only height and fps.
        val source = flow { LiveFlow(this@IntellectMedia, height, fps)(this) }

        return source
            .flatMapConcat { response -> processMultipartResponse(response) }
            // only image parts carry video frames
            .filter { it.contentType?.type.equals("image", true) }
            .map { frame ->
                VideoFrame(
                    imageBytes = frame.data.readByteArray(),
                    dateUtc = parseDateTime(frame.headers),
                    subtitles = parseSubtitles(frame.headers)
                )
            }
            .flowOn(Dispatchers.IO)
    }

    private fun parseDateTime(headers: Headers): Long {
        // Removes any literal "%s: " text from the header value before parsing. A missing header
        // becomes an empty string.
        val time = headers["X-Time"]?.replace("%s: ", "") ?: ""
        return try {
            IntellectDateTime(time).dateUtc
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }

    // subtitle headers are named "X-Subtitles<index>" and hold Base64-encoded UTF-8 text
    private fun parseSubtitles(headers: Headers): Map<Int, String> {
        val subtitles = HashMap<Int, String>()

        for (name in headers.names()) {
            if (!name.startsWith("X-Subtitles")) continue

            try {
                // The index is the header name's suffix, so "X-Subtitles2" gives 2.
                val index = name.replace("X-Subtitles", "").toInt()
                val text = String(
                    bytes = Base64.decode(headers[name], 0),
                    charset = Charset.forName("UTF-8")
                )
                // If two headers produce the same index, the later one in names() order replaces
                // the earlier text.
                subtitles[index] = text
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }

        return subtitles
    }
}
