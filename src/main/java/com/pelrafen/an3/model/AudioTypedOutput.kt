package com.pelrafen.an3.model

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/** Audio sent to a speaker as the raw request body, with its MIME type. */
class AudioTypedOutput(private val mimeType: String, private val bytes: ByteArray) : RequestBody() {
    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
