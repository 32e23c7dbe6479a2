/*
 * Runs the logcat command each time the flow is collected and keeps the process on the video view
 * so the view can stop it later. Every line that carries the subtitle prefix is cut down to the
 * text after its last prefix, stripped of quotes, and emitted as a UTC date.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Reads logcat and emits the UTC time parsed from every line that carries the subtitle prefix.
 */
class LogcatReader(private val videoView: VlcVideoView) {

    private val logPrefix: String = "feivur subtitle: "

    fun read() = flow {
        try {
            videoView.logcatProcess = Runtime.getRuntime().exec("logcat");
            val reader = BufferedReader(
                InputStreamReader(videoView.logcatProcess!!.inputStream)
            )
            var lastMessage = ""
            // The loop ends only when the process output reaches end of stream.
            while (reader.readLine()?.also { line -> lastMessage = line } != null) {
                // With the default of "", lines without the prefix become empty and are skipped.
                val message = lastMessage.substringAfterLast(logPrefix, "").replace("\"", "").trim()
                if (message.isNotEmpty()) {
                    val dateUtc = try {
                        AxxonNextDateTime(message).dateUtc
                    } catch (ignored: Exception) {
                        // lines that cannot be parsed as a date are skipped
                        continue
                    }
                    emit(dateUtc)
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "logcatProcess error")
            videoView.killLogcatProcess()
        }
    }
}
