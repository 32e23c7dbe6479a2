/*
 * Wraps a response body so that each read of its source reports cumulative progress to an optional
 * listener. Length and type are taken from the wrapped body. The counting source is built on the
 * first source() call and then reused, so bytes are counted once across all reads.
 */
package com.pelrafen.an3.api.util

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val listener: DownloadingProgressListener?,
) : ResponseBody() {

    private var source: BufferedSource? = null

    override fun contentLength(): Long = responseBody.contentLength()
    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        if (source == null) {
            // Built only once so that the running total survives repeated source() calls, because
            // a new wrapper would restart counting at zero.
            source = object : ForwardingSource(responseBody.source()) {
                var totalBytesRead = 0L

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val byteRead = super.read(sink, byteCount)
                    // A -1 end-of-stream result adds nothing to the total.
                    totalBytesRead += if (byteRead != -1L) byteRead else 0L

                    // End of stream (-1) reports 100 percent; an unknown contentLength (-1) reports 0
                    // until then; otherwise it is bytes read over contentLength, e.g. 512 of 2048 gives 25.
                    val percent = if (byteRead == -1L) {
                        100f
                    } else if (responseBody.contentLength() < 0L) {
                        0f
                    } else {
                        (totalBytesRead / responseBody.contentLength().toFloat() * 100)
                    }
                    // Called on every read, including the final -1 read, so the listener gets 100
                    // at end of stream.
                    listener?.onDownloading(percent.toInt(), totalBytesRead, responseBody.contentLength())
                    return byteRead
                }
            }.buffer()
        }

        return source as BufferedSource
    }
}
