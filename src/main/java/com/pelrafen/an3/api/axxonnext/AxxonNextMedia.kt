/*
 * Exposes one camera source on a server as Kotlin flows of video frames, timestamps and RTSP
 * settings. The live and archive video paths run a request flow, split each multipart response
 * into parts, keep only image parts and pair each part's bytes with a time read from its
 * original-time header. Single frames and timestamps come from separate helper flow classes. Every
 * flow-returning method moves its work to the IO dispatcher.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.websockets.ChannelBytes
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.RtspConfig
import java.text.ParseException
import java.util.TimeZone
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.pelrafen.an3.api.util.processMultipartResponse
import unnamed.SseTimestampsCollector

class AxxonNextMedia(
    internal val streamingApi: AxxonNextApi.Media,
    internal val mMediaUrl: ClientApi.MediaUrl,
    internal val server: Server,
    val liveSourceId: String,
    val archSourceId: String,
    val storageId: String?,
    private val mediaChannel: ChannelBytes
) :
    ClientApi.Media {

    companion object {
        internal val logger: Logger = Logger.getLogger(AxxonNextMedia::class.java.name)
        private val UTC = TimeZone.getTimeZone("UTC")
    }

    private val mediaExt = object : ClientApi.Media.MediaExt {

        // The pattern is digits, a T, more digits, then one or more dots, digits or plus signs,
        // which matches text like 123T456.789; it is built once and shared by every currentTime
        // flow.
        private val timePattern = Pattern.compile("\\d+T\\d+[\\.\\d+]+")

        override fun currentTime(uuid: String, videoSourceId: String): Flow<Long> {
            return flow { SseTimestampsCollector(this, this@AxxonNextMedia, uuid, videoSourceId, timePattern) }
                .flowOn(Dispatchers.IO)
        }

        override suspend fun liveRtspConfig(): RtspConfig? {
            // Of the configs returned for the live source, only the entry keyed "rtsp" is used; a
            // missing key gives null.
            return streamingApi.rtspConfigs(liveSourceId)["rtsp"]
        }

        override fun mediaChannel(): ChannelBytes {
            return mediaChannel
        }
    }

    override fun ext(): ClientApi.Media.MediaExt {
        return mediaExt
    }

    override fun frameArchive(
        height: Int, time: Long,
        bounds: Bounds?,
    ): Flow<VideoFrame> {
        // The request time comes before the height here, the reverse of this method's parameter
        // order.
        return flow { FrameWithTimeFlow(this@AxxonNextMedia, time, height, bounds).collect(this) }
            .flowOn(Dispatchers.IO)
    }

    override fun frameLive(height: Int): Flow<VideoFrame> {
        return flow { SnapshotFlow(this@AxxonNextMedia, height).collect(this) }
            .flowOn(Dispatchers.IO)
    }

    override fun videoArchive(
        height: Int,
        time: Long,
        speed: Double,
        fps: Float,
        format: String,
    ): Flow<VideoFrame> {
        return flow { ArchiveFlow(this@AxxonNextMedia, time, height, speed, format).collect(this) }
            .flatMapConcat { processMultipartResponse(it) }
            .filter { it.contentType?.type.equals("image", ignoreCase = true) }
            .map {
                // The time is 0 when the header is absent and -1 when it cannot be parsed.
                VideoFrame(it.data.readByteArray(), it.headers["X-Video-Original-Time"]
                    ?.let {
                        try {
                            AxxonNextDateTime(it).dateUtc
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            -1L
                        }
                    } ?: 0L)
            }
            .flowOn(Dispatchers.IO)
    }

    override fun videoLive(
        height: Int,
        fps: Float,
        format: String,
    ): Flow<VideoFrame> {
        // The live flow object is invoked directly with this flow's collector rather than through
        // collect.
        return flow { MediaLiveFlow(this@AxxonNextMedia, height, fps, format)(this) }
            .flatMapConcat { processMultipartResponse(it) }
            .filter { it.contentType?.type.equals("image", ignoreCase = true)
            }
            .map {
                VideoFrame(it.data.readByteArray(), it.headers["X-Video-Original-Time"]
                    ?.let {
                        try {
                            AxxonNextDateTime(it).dateUtc
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            // Unlike the archive path, a parse failure here gives 0, the same
                            // value as an absent header.
                            0L
                        }
                    } ?: 0L)
            }
            .flowOn(Dispatchers.IO)
    }
}
