/*
 * Builds the ClientApi.MediaUrl strings for the server held by the client. Most methods start from
 * baseUrlBuilder, which copies the server URL and adds a bundle parameter, and then append live or
 * archive path segments and query parameters. liveRtsp instead asks the server for an RTSP config
 * and builds a URL with credentials. wsChannel rewrites its scheme to websocket. A null server url
 * makes every builder throw.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextClient
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl

class MediaUrlFactory(val client: AxxonNextClient) : ClientApi.MediaUrl {

    /**
     * Blocks the calling thread until the builder has been assembled on the IO dispatcher, so it
     * must not be called where blocking is unwanted. The userAgent value becomes the bundle
     * parameter.
     */
    fun baseUrlBuilder(): HttpUrl.Builder = runBlocking(Dispatchers.IO) {
        HttpUrl.Builder()
            .scheme(client.server.url!!.scheme)
            .host(client.server.url!!.host)
            .port(client.server.url!!.port)
            .encodedPath(client.server.url!!.encodedPath)
            .query(client.server.url!!.query)
            .addEncodedQueryParameter("bundle", client.apiServiceFactory.userAgent)
    }

    /**
     * Splits the camera id on slashes and drops trailing empty parts, so "a/b/" adds segments a
     * and b, which the builder percent-encodes. Width is sent as 0, and height comes from the
     * argument.
     */
    override fun liveMjpeg(cameraId: String, height: Int, speed: Float): String =
        baseUrlBuilder()
            .addPathSegment("live")
            .addPathSegment("media")
            .apply { cameraId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.forEach { addPathSegment(it) } }
            .addQueryParameter("format", "mjpeg")
            .addQueryParameter("w", "0")
            .addQueryParameter("h", "$height")
            .build().toString()

    /**
     * Throws RuntimeException when the media has no ext or no liveRtspConfig.
     */
    override suspend fun liveRtsp(sourceId: String): String {
        val liveRtspConfig = client
            .media(sourceId)
            .ext()
            ?.liveRtspConfig()
            ?: throw RuntimeException("")

        // HttpUrl.Builder accepts only http and https, so the URL is built as http with the
        // config's port and the server credentials. The string is then changed to rtsp, and any
        // %2F in it becomes a slash again.
        return HttpUrl.Builder()
            .scheme("http")
            .host(client.server.url!!.host)
            .port(liveRtspConfig.port.toInt())
            .username(client.server.username)
            .password(client.server.password)
            .apply {
                liveRtspConfig.path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .forEach { addPathSegment(it) }
            }
            .build().toString()
            .replace("http://", "rtsp://")
            .replace("%2F", "/")
    }

    /**
     * Uses the same live path as liveMjpeg but asks for mp4; key_frames=1 is added only when
     * keyFrames is true.
     */
    override fun liveH264(cameraId: String, keyFrames: Boolean): String =
        baseUrlBuilder()
            .addPathSegment("live")
            .addPathSegment("media")
            .apply { cameraId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.forEach { addPathSegment(it) } }
            .addQueryParameter("format", "mp4")
            .apply {
                if (keyFrames) {
                    addQueryParameter("key_frames", "1")
                }
            }
            .build().toString()

    /**
     * Builds the path archive/media/<source segments>/<timestamp>. The source parts go in as
     * already encoded. Speed is cut to an integer, so 1.5 becomes "1" and 0.5 becomes "0". A null
     * mediaId still adds id with no value, and archive is added only when archiveId is not blank.
     */
    override fun archiveMp4(
        sourceId: String,
        archiveId: String?,
        mediaId: String?,
        time: Long,
        speed: Float,
        showKeyFrames: Boolean
    ): String =
        baseUrlBuilder()
            .addPathSegment("archive")
            .addPathSegment("media")
            .apply {
                sourceId.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .forEach { addEncodedPathSegment(it) }
            }
            .addPathSegment(AxxonNextDateTime(time).toString())
            .addQueryParameter("speed", speed.toInt().toString())
            .addQueryParameter("format", "mp4")
            .addQueryParameter("id", mediaId)
            .apply {
                if (showKeyFrames) {
                    addQueryParameter("key_frames", "1")
                }
            }
            .apply {
                if (!archiveId.isNullOrBlank()) {
                    addQueryParameter("archive", archiveId)
                }
            }
            .build().toString()

    /**
     * Uses the same archive path layout as archiveMp4, in mjpeg with width 0. A blank storageId
     * leaves out the archive parameter.
     */
    override fun archiveMjpeg(
        cameraId: String,
        height: Int,
        time: Long,
        speed: Float,
        storageId: String
    ): String =
        baseUrlBuilder()
            .addPathSegment("archive")
            .addPathSegment("media")
            .apply {
                cameraId.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .forEach { addEncodedPathSegment(it) }
            }
            .addPathSegment(AxxonNextDateTime(time).toString())
            .addQueryParameter("w", "0")
            .addQueryParameter("h", "$height")
            .addQueryParameter("speed", speed.toInt().toString())
            .addQueryParameter("format", "mjpeg")
            .apply { if (storageId.isNotBlank()) addQueryParameter("archive", storageId) }
            .build().toString()

    /**
     * Builds the path live/media/snapshot/<camera segments>, with the camera parts taken as
     * already encoded.
     */
    override fun snapshot(cameraId: String, height: Int): String =
        baseUrlBuilder()
            .addPathSegment("live")
            .addPathSegment("media")
            .addPathSegment("snapshot")
            .apply {
                cameraId.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .forEach { addEncodedPathSegment(it) }
            }
            .addQueryParameter("w", "0")
            .addQueryParameter("h", "$height")
            .build().toString()

    /**
     * Clears any user info copied from the server URL. The source id goes in through
     * addPathSegments, which splits it on slashes, but only for servers at or above the given
     * version and only when the id is not empty. Cloud servers also get authToken.
     */
    override fun timestamps(uuid: String, videoSourceId: String): String =
        baseUrlBuilder()
            .addPathSegment("archive")
            .addPathSegment("media")
            .username("")
            .password("")
            .apply {
                if (client.server.isVersionGreaterOrEqualTo("4.3.0.8095") && videoSourceId.isNotEmpty()) {
                    addPathSegments(videoSourceId)
                }
            }
            .addPathSegment("time-on")
            .addPathSegment(uuid)
            .apply {
                if (client.server.isCloud()) {
                    addQueryParameter("authToken", client.apiServiceFactory.accessToken)
                }
            }.build()
            .toString()

    /**
     * The path is added as a single segment, so any slash inside it is encoded. replaceFirst
     * changes only the leading "http", so http becomes ws and https becomes wss.
     */
    override fun wsChannel(path: String): String =
        baseUrlBuilder()
            .addPathSegment(path)
            .build()
            .toString()
            .replaceFirst("http", "ws")
}
