/*
 * Builds the camera list for a sort screen model by merging the saved order for the current server
 * with that server's live camera list. load takes the latest client, reads that server's saved
 * settings, places saved cameras first, then appends the rest. The result and the finished loading
 * state are posted on the main thread through the model's viewModelScope. On any exception only
 * the loading flag is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.multicam.sort.Item
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.multicam.sort.SortState
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.Continuation

class CameraSortLoader(
    val model: SortModel,
    completion: Continuation<Unit>? = null
) {
    var client: Client? = null

    suspend fun load() {
        try {
            // first() suspends until the provider's flow emits, and the client is also kept in the
            // client field.
            val client = model.clientProvider.getLast().first().also { this.client = it }
            // A server with no saved feature entry makes !! throw, which lands in the catch below
            // and ends loading with no items added.
            val serverSetting =
                model.features.get(client.server.id)!!

            val sort = mutableListOf<Item>()

            // Sorting by id gives the cameras appended after the saved ones a stable order.
            val list = client.configuration().cameras().sortedWith { a, b ->
                CameraSortFunctions.compareById(a, b)
            }.toMutableList()

            // saved order first, keeping each camera's saved enabled flag
            serverSetting.cameraIds.forEach { sortEntity ->
                list.find { camera -> sortEntity.cameraId == camera.id }?.let { camera ->
                    sort.add(
                        Item(
                            id = camera.id,
                            name = camera.name,
                            isEnabled = sortEntity.isEnabled
                        )
                    )
                    // Removing the matched camera keeps it from being added twice, so a repeated
                    // saved id matches nothing the second time and is skipped, as is a saved id
                    // with no camera on the server.
                    list.remove(camera)
                }
            }

            // Example: cameras A, B, C with saved entries [C disabled, X] yield C off, then A on,
            // then B on.
            sort.addAll(list.map { camera ->
                Item(
                    id = camera.id,
                    name = camera.name,
                    isEnabled = true
                )
            })

            Timber.i("show ${sort.size} items")
            model.viewModelScope.launch(Dispatchers.Main) {
                // Items are appended to whatever the model already holds.
                model.items.addAll(sort)
                model.mutableState.value = SortState(isLoading = false)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            model.viewModelScope.launch(Dispatchers.Main) {
                model.mutableState.value = SortState(isLoading = false)
            }
        }
    }
}
