// Stand-in for the YouTube stream extractor that the dashboard's video widget calls (no registry here serves it,
// and YouTube cannot be reached from here): extract() finds no streams, so the widget shows no player.
package at.huber.youtubeExtractor

import android.content.Context
import android.util.SparseArray

abstract class YouTubeExtractor(context: Context) {
    protected abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?)

    fun extract(youtubeLink: String, parseDashManifest: Boolean, includeWebM: Boolean) {
        onExtractionComplete(null, null)
    }
}

class YtFile(val url: String)

class VideoMeta
