package unnamed

import com.pelrafen.an3.api.util.AxxonClientException
import com.pelrafen.an3.api.util.MultipartFrame
import java.io.EOFException
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.BufferedSource

/**
     * Reader multipart/x-mixed-replace data stream.
     * @param body Response body with Content-Type value - multipart/x-mixed-replace or general multipart data value, if contains boundary value.
     */
    private class MultipartStreamReader(val body: ResponseBody) {

        /**
         * Parse multipart/x-mixed-replace data stream and emit multipart frames to flow collector.
         * @param collector Multipart data frames flow collector.
         * @throws AxxonClientException If an error occurs during parsing the stream.
         * @throws Exception If an error occurs about response.
         */
        suspend fun emitFrames(collector: FlowCollector<MultipartFrame>) {
            val contentType = body.contentType() ?: throw Exception("Bad response, Content-Type not found")
            val contentTypeString = contentType.toString()
            if (!contentTypeString.contains("multipart") || !contentTypeString.contains("boundary=")) throw Exception("Bad response, Content-Type is not multipart")

            // The value of the "boundary" parameter is taken as the boundary, e.g.
            // "multipart/x-mixed-replace; boundary=frame" gives the delimiter "--frame".
            val boundary = contentType.parameter("boundary")
                ?: contentTypeString.substring(contentTypeString.indexOf("boundary=") + "boundary=".length)
            val boundaryBytes = "--$boundary"

            var source: BufferedSource? = null
            // End of stream and I/O errors end emission quietly; parse errors propagate, after the
            // source is closed.
            try {
                source = body.source()
                while (true) {
                    // Null only at end of stream, which ends the loop normally.
                    var line: String = source.readUtf8Line() ?: break   // Reads until EOF.

                    // Skips lines until one holds the delimiter. An empty line, or end of stream,
                    // before that aborts the read.
                    while (!line.contains(boundaryBytes)) {
                        line = source.readUtf8Line().orEmpty()
                        if (line.isEmpty()) throw AxxonClientException("Bad stream. Boundary not found.")
                    }

                    val bytes = Buffer()

                    // Read frame headers.
                    val headersBuilder = Headers.Builder()
                    // Headers end at a blank line. A line without a colon is taken as the start of
                    // the body, kept with its newline, and counted toward Content-Length.
                    while (true) {
                        val headerLine = source.readUtf8Line().orEmpty()
                        if (headerLine.isEmpty()) break
                        if (headerLine.contains(":")) headersBuilder.add(headerLine) else {
                            bytes.writeUtf8(headerLine).writeUtf8("\n")
                            break
                        }
                    }

                    // Read frame data.
                    val headers = headersBuilder.build()
                    val contentLengthString = headers["Content-Length"] ?: throw AxxonClientException("Bad stream. Content-Length not found.")
                    // A non-numeric value throws NumberFormatException, which is not caught here.
                    val contentLength = contentLengthString.toInt()
                    val headersContentType = headers["Content-Type"]

                    // Reads only what is still missing, e.g. Content-Length 100 with 11 bytes
                    // already taken from the header loop reads 89 more.
                    source.readFully(bytes, contentLength - bytes.size)

                    // Create frame data.
                    val frame = MultipartFrame(
                        headersContentType?.toMediaType(),
                        headers,
                        bytes
                    )

                    // Publish multipart data.
                    collector.emit(frame)
                }
            } catch (e: EOFException) {
                // Stream ended.
            } catch (e: IOException) {
                // Stream interrupted.
            } finally {
                // Runs on every exit path, including parse failures.
                source?.closeQuietly()
            }
        }
    }
