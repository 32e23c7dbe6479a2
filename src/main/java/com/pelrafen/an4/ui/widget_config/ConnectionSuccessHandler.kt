/*
 * Handles a successful connection: it stores the client's server on the model, clears the header,
 * shows the model's current screen, then loads that screen's list.
 */
package com.pelrafen.an4.ui.widget_config

import com.pelrafen.an3.api.common.Client
import timber.log.Timber

class ConnectionSuccessHandler(private val model: WidgetConfigModel) : suspend (Client) -> Unit
{
    override suspend fun invoke(client: Client)
    {
        Timber.i("connection successful to ${client.server.name}")
        model.server = client.server
        model._state.value = model.state.value?.copy(
            header = "", screen = model.screen
        )
        // Screens other than CAMERAS and MACROSES load nothing.
        when (model.screen)
        {
            WidgetConfigState.Screen.CAMERAS -> model.loadCameras()
            WidgetConfigState.Screen.MACROSES -> model.loadMacroses()
            else -> {}
        }
    }
}
