/*
 * Saves edits to a stored server by reloading it by id, replacing name and url only where new
 * values exist, writing the copy back and resetting the model's server id to -1; any exception is
 * only logged.
 */
package unnamed

import com.pelrafen.an4.ui.edit_connection.EditConnectionModel

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class EditConnectionSaveAction(
    private val model: EditConnectionModel,
    private val newUrl: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val server = model.db.servers().getSync(model.serverId)
                ?: return
            val newName = model.state.value?.name ?: server.name
            model.db.servers().put(
                server.copy(
                    name = newName,
                    url = newUrl ?: server.url,
                )
            )
            Timber.i("server changed: ${server.id}")
            model.analytics.uiAction("Edit_connection", "save")
            model.serverId = -1
        } catch (e: Exception) {
            Timber.e(e, "error")
        }
    }
}
