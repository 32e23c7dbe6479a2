/*
 * Pairs a stream id with its Statistic and gives an ordering of streams by picture size, then by
 * bitrate.
 */
package com.pelrafen.an3.model

import com.pelrafen.an3.model.axxonnext.Statistic

class VideoStreamInfo {
    var id: String = ""
    var stat: Statistic = Statistic()

    override fun toString(): String {
        return "VideoStreamInfo {'" + id + "', " + stat + "}"
    }

    companion object {
        /**
         * Pixel area is compared first, so 1920x1080 ranks above 1280x720, and only equal areas
         * fall back to comparing bitrate.
         */
        fun compare(vsi1: VideoStreamInfo, vsi2: VideoStreamInfo): Int {
            val result: Int = Integer.compare(
                vsi1.stat.width * vsi1.stat.height,
                vsi2.stat.width * vsi2.stat.height
            )
            return if (result == 0) java.lang.Long.compare(
                vsi1.stat.bitrate,
                vsi2.stat.bitrate
            ) else result
        }

        fun create(id: String, info: Statistic): VideoStreamInfo {
            val vsi = VideoStreamInfo()
            vsi.id = id
            vsi.stat = info
            return vsi
        }
    }
}
