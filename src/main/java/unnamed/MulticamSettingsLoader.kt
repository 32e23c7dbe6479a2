package unnamed

import com.pelrafen.an4.ui.multicam.MulticamModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MulticamSettingsLoader(
    val model: MulticamModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // runBlocking blocks the calling thread until the client loads.
            val client = runBlocking(block = MulticamClientLoader(model))
            model.serverSetting = model.features
                .get(client.server.id)
            model.updateCameraItems()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
