/*
 * Wraps the server's media export API for one export: start it, poll its status, download the
 * result with progress reporting, and finish it. The id returned by start is the key for every
 * later call.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.DownloadingProgressListener
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.MediaExportParams
import retrofit2.HttpException
import java.io.InputStream

class AxxonNextMediaExport(
    private val client: AxxonNextClient
) : ClientApi.MediaExport {

    override suspend fun start(
        cameraId: String,
        from: Long,
        to: Long,
        source: String,
        params: MediaExportParams
    ): String {

        // Both epoch-millisecond bounds are converted to the server's time string format before
        // sending.
        val response = client.mediaExportApi.start(
            cameraId,
            AxxonNextDateTime.from(from).toServerTimeString(),
            AxxonNextDateTime.from(to).toServerTimeString(),
            source, params
        )

        if (!response.isSuccessful) {
            // A non-successful response surfaces as an HttpException, carrying the response,
            // instead of an id.
            throw HttpException(response)
        }

        // The export id is the last path segment of the Location header
        return response.headers()["Location"]!!.let {
            // For a Location ending in "/exports/abc" this returns "abc". With no slash,
            // lastIndexOf gives -1, so the whole header is returned. A missing header throws
            // through the !! operator.
            it.substring(it.lastIndexOf("/") + 1)
        }
    }

    override suspend fun status(exportId: String) = client.mediaExportApi.status(exportId)

    /**
     * Uses a separately created service so that the given listener can observe download progress.
     * The caller owns the returned stream.
     */
    override suspend fun download(
        exportId: String,
        fileName: String,
        listener: DownloadingProgressListener
    ): InputStream =
        client.apiServiceFactory.createJsonServiceWithProgress(
            AxxonNextApi.MediaExport::class.java,
            listener
        ).download(exportId, fileName).byteStream()


    override suspend fun finish(exportId: String?) {
        // A null id is sent as an empty string.
        client.mediaExportApi.finish(exportId ?: "")
    }
}
