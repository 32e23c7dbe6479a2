/*
 * Holds per-stream statistics read from JSON and derives a summary string, a pixel count and a
 * codec enum from them. getStreamTypeEnum turns the integer streamType into four characters and
 * maps them to StreamType, and both display and validate build on it. The companion orders two
 * statistics by frame area, then bitrate, and makeFake builds an instance with a fixed codec.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.Expose
import kotlin.jvm.JvmField

@Suppress("unused")
open class Statistic {

    enum class StreamType {
        UNKNOWN,
        MJPEG,
        H264,
        H265,
        MPG4,
        RTSP;

        val isH26x: Boolean
            get() = H264 == this
                    || H265 == this
                    || RTSP == this
                    || MPG4 == this
    }

    @Expose
    @JvmField
    var bitrate: Long = 0

    @Expose
    var fps = 0f

    @Expose
    @JvmField
    var height = 0

    @Expose
    var mediaType = 0

    var rtspPort = 0

    @Expose
    var streamType = 0

    @Expose
    @JvmField
    var width = 0

    /**
     * Builds text such as "H264, 1920x1080, 25.0 fps, 2.00 kbps" for a 1920x1080 H264 stream at 25
     * fps and bitrate 2048; a side of 1 or less, zero fps and zero bitrate are each left out.
     */
    fun display(): String {
        val parts: MutableList<String> = ArrayList()
        parts.add(getStreamTypeEnum().name)
        if (width > 1 && height > 1) {
            val dim = "$width" + "x" + height
            parts.add(dim)
        }
        if (fps > 0) {
            val displayFps = "%.1f fps".format(fps)
            parts.add(displayFps)
        }
        if (bitrate > 0) {
            val displayBitrate = "%.2f kbps".format(bitrate / 1024f)
            parts.add(displayBitrate)
        }
        return parts.joinToString(", ")
    }

    fun pixels(): Long {
        return width.toLong() * height
    }

    // The stream type is a little-endian FourCC code.
    open fun getStreamTypeEnum(): StreamType {
        // Only zero gives UNKNOWN; any nonzero code that matches no alias and no enum name falls
        // back to MJPEG.
        if (streamType == 0) return StreamType.UNKNOWN
        // The lowest byte becomes the first character, so bytes 'H','2','6','4' from low to high
        // read as H264.
        val a = streamType and 0xFF
        val b = (streamType and 0xFF00) shr 8
        val c = (streamType and 0xFF0000) shr 16
        val d = (streamType and -0x1000000) shr 24
        val codec = charArrayOf(
            a.toChar(),
            b.toChar(),
            c.toChar(),
            d.toChar()
        ).concatToString()
        return try {
            if (mjpegAliases.contains(codec)) {
                StreamType.MJPEG
            } else {
                StreamType.valueOf(codec)
            }
        } catch (x: Exception) {
            println("unknown codec: $codec, fallback to MJPEG")
            StreamType.MJPEG
        }
    }

    fun validate(): Boolean {
        // In the base class this is false only when streamType is 0.
        return getStreamTypeEnum() != StreamType.UNKNOWN
    }

    companion object {
        fun compare(stat1: Statistic, stat2: Statistic): Int {
            val sizeComparison = (stat1.width * stat1.height).compareTo(stat2.width * stat2.height)
            return if (sizeComparison == 0) stat1.bitrate.compareTo(stat2.bitrate) else sizeComparison
        }

        /**
         * The anonymous subclass returns the given type whatever streamType holds, and width and
         * height of 1 make pixels() return 1.
         */
        fun makeFake(type: StreamType, rtspPort: Int) = object : Statistic() {
            override fun getStreamTypeEnum(): StreamType {
                return type
            }
        }.apply {
            this.rtspPort = rtspPort
            width = 1
            height = 1
        }

        private val mjpegAliases = listOf(
            "Y42B",
            "MXPG",
            "JPEG",
            "VNDR",
        )
    }
}
