/*
 * Logs this throwable through Timber, tagged with the server id and camera name.
 */
package unnamed

import timber.log.Timber

fun Throwable.snapshotErrorLogger(serverId: Long, cameraName: String) {
    Timber.e(this, "error load snapshot. Server Id: ${serverId}, camera: $cameraName")
}
