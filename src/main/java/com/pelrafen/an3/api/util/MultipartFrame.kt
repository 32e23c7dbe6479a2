package com.pelrafen.an3.api.util

import okhttp3.Headers
import okhttp3.MediaType

import okio.Buffer

/**
 * One part of a multipart body; contentType is null when the header is absent or unparseable.
 */
data class MultipartFrame(
    var contentType: MediaType?,
    var headers: Headers,
    var data: Buffer
)
