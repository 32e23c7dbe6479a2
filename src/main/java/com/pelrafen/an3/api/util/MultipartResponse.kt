/*
 * Turns a multipart response body into a cold flow of frames, one per part, in order. Each part's
 * body is read fully into memory before it is emitted, and both part and reader are closed even if
 * collection stops early.
 */
package com.pelrafen.an3.api.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody

import okio.Buffer

fun processMultipartResponse(response: ResponseBody): Flow<MultipartFrame> = flow {
    MultipartReader(response).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            part.use {
                val data = Buffer()
                it.body.readAll(data)
                // A missing or unparsable Content-Type header gives a null contentType.
                emit(MultipartFrame(it.headers["Content-Type"]?.toMediaTypeOrNull(), it.headers, data))
            }
        }
    }
}
