/*
 * Wraps a liveRtsp call on mediaUrl with a fixed codec mode so the call can be run later.
 */
package unnamed

import com.pelrafen.an3.api.intellect.IntellectClientMediaUrl

internal class LiveRtspSuspendLambda(private val mediaUrl: IntellectClientMediaUrl, private val videoCodecMode: String) {
    suspend operator fun invoke(): Any? {
        return this.mediaUrl.liveRtsp(this.videoCodecMode)
    }
}
