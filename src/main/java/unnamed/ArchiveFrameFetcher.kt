/*
 * Fetches archive frames for the camera found by id in the client configuration.
 */
package unnamed

import com.pelrafen.an3.api.common.Client

internal suspend fun ArchiveFrameFetcher(client: Client, id: String, countBefore: Int, countAfter: Long) = client.configuration().cameraById(id).run {
    // The storage id is null when the camera has no archives.
    client.media(this.id, this.id, archives.firstOrNull()?.storageId).frameArchive(countBefore, countAfter)
}
