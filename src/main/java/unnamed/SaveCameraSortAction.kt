/*
 * Writes the current camera order and enabled flags into the current server's feature entry,
 * replacing its cameraIds.
 */
package unnamed

import com.pelrafen.an4.db.CameraSortEntity
import com.pelrafen.an4.ui.multicam.sort.SortModel

suspend fun SaveCameraSortAction(
    model: SortModel
) {
    val cameras = model.items.toList().map { CameraSortEntity(it.id, it.isEnabled) }
    model.features.put(
        model.features.get(model.prefs.serverId).copy(
            cameraIds = cameras
        )
    )
}
