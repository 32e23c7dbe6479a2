/*
 * Receives download progress as a percent, plus bytes read and total length.
 */
package com.pelrafen.an3.api.util

interface DownloadingProgressListener {
    fun onDownloading(percent: Int, bytesRead: Long, contentLength: Long)
}
