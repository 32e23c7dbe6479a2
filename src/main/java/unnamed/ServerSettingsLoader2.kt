/*
 * Stores the server's feature setting on the model, then starts an ActionsState refresh on the
 * main thread.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.actions.ActionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ServerSettingsLoader2(model: ActionsModel, client: Client) {
    model.serverSetting =
        model.features.get(client.server.id)
    // The refresh starts after serverSetting is assigned. This function returns without waiting
    // for it.
    model.viewModelScope.launch(
        context = Dispatchers.Main
    ) {
        ActionsStateUpdater(
            model = model,
            client = client
        ).update()
    }
}
