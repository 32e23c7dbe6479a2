/*
 * Waits for the latest multicam client, looks up its server's entry in model.features and stores
 * it as serverSetting, then refreshes the camera items. Any exception is logged with Timber and
 * swallowed.
 */
package unnamed

import com.pelrafen.an4.ui.multicam.MulticamModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class MulticamSettingsLoader(
    val model: MulticamModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Suspends until the provider's latest client loads.
            val client = model.multicamLastItemCollector()
            model.serverSetting = model.features
                .get(client.server.id)
            // Runs only when the client lookup and the settings lookup both succeed; an exception
            // in either skips this call.
            model.updateCameraItems()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
