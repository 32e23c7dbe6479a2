package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextMedia
import java.util.regex.Pattern
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.readBytes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the server-sent timestamp events of a stream and emits them as UTC times.
 */
internal suspend fun SseTimestampsCollector(
  collector: FlowCollector<Long>,
  mediaClient: AxxonNextMedia,
  deviceId: String,
  timeSecRange: String,
  timePattern: Pattern
) {
  val url = mediaClient.mMediaUrl.timestamps(deviceId, timeSecRange)
  val stream = try {
    val httpConnection = URL(url).openConnection() as HttpURLConnection
    httpConnection.setRequestProperty("Accept", "text/event-stream")
    // Cloud servers get no basic auth header; every other origin does.
    if (mediaClient.server.origin !== Server.Origin.CLOUD) {
      httpConnection.setRequestProperty("Authorization", mediaClient.server.basicAuthHeader)
    }
    httpConnection.doInput = true
    AxxonNextMedia.logger.info("sse connect to $url")
    httpConnection.connect()
    // Only a 200 response opens the stream; any other code throws with the error body, and the
    // catch below logs it and rethrows.
    if (httpConnection.responseCode == 200) {
      httpConnection.inputStream.bufferedReader()
    } else {
      val errorStream = httpConnection.errorStream
      throw IOException(errorStream.readBytes().decodeToString())
    }
  } catch (e: Exception) {
    AxxonNextMedia.logger.fine("Error on timestamps stream")
    e.printStackTrace()
    throw e
  }
  try {
    while (true) {
      // A null line means the server closed the stream, which ends collection normally.
      val line = stream.readLine() ?: break
      val text = if (line.startsWith("data:")) {
        val timeMatcher = timePattern.matcher(line)
        if (!timeMatcher.find()) {
          // A data line with no time ends the whole stream through the outer catch.
          throw Exception(String.format("unknown sse timestamp data: %s", line))
        }
        line.substring(timeMatcher.start(), timeMatcher.end())
      } else {
        // Lines other than data, such as event names or comments, are skipped.
        continue
      }
      val utcTime = AxxonNextDateTime(text).dateUtc
      collector.emit(utcTime)
    }
  } catch (e: Exception) {
    // Errors are logged and rethrown, so the collector sees them.
    AxxonNextMedia.logger.fine("Error on timestamps stream")
    e.printStackTrace()
    throw e
  } finally {
    stream.close()
  }
}
