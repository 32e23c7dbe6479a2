/*
 * Declares one archive export. start asks for the span from begin to end on a storage as video or
 * image, cancel asks it to stop, and the Listener hears the start, the preparing percent, success
 * with the result's uri, or a failure reason.
 */
package com.pelrafen.an4.utils.media_export

import android.net.Uri
import com.pelrafen.an3.api.util.DownloadingProgressListener

/**
 * One export of a camera's archive (MediaExporter), reported through its Listener.
 */
interface MediaExport {
    fun start(
        type: Type,
        format: FileFormat,
        begin: Long,
        end: Long,
        storageId: String,
        exportToCache: Boolean = false
    )

    fun cancel()

    enum class Type { VIDEO, IMAGE }

    enum class FileFormat { mp4, jpg }

    enum class ErrorReason { ERROR_CANT_START, ERROR_NO_PERMISSION, ERROR_MIDDLE_WAY, ERROR_NO_RESULT, ERROR_DOWNLOAD }

    interface Listener : DownloadingProgressListener {
        fun onStarted()
        fun onPreparing(percent: Int)
        fun onSuccess(uri: Uri)
        /**
         * The message defaults to empty, so a reason alone is enough to report a failure.
         */
        fun onFailed(reason: ErrorReason, message: String = "")
    }
}
