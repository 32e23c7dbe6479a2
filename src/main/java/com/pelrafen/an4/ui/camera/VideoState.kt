/*
 * Says what the video area shows: playback from a Media3 DataSource, playback from a URL with an
 * auth header, or a still Bitmap.
 */
package com.pelrafen.an4.ui.camera

import android.graphics.Bitmap
import androidx.media3.datasource.DataSource

sealed class VideoState {
    class PlayData(val dataSource: DataSource) : VideoState()
    class PlayUrl(val url: String, val authHeader: String) : VideoState()

    class Snapshot(
        val bitmap: Bitmap = emptyBitmap,
    ) : VideoState() {

        companion object {
            val emptyBitmap: Bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
        }
    }

    companion object {
        /**
         * Null-safe extension: null or Snapshot yields false.
         */
        fun VideoState?.isPlay(): Boolean {
            return this is PlayData || this is PlayUrl
        }
    }
}
