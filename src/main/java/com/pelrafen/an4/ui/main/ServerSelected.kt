/*
 * Applies a successful server connection. It optionally clears the backstack, saves the server id
 * and marks that server's domain as checked and connected in the main state. It then passes the
 * client and its permissions to model.onConnected.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Flavor

class ServerSelected(
    private val serverId: Long,
    private val model: MainModel,
    private val keepBackstack: Boolean,
) {
    suspend operator fun invoke(client: Client) {

        if (!keepBackstack) {
            model.clearBackstack()
        }
        model.prefs.serverId = serverId


        model._state.value = model.state.value?.copy(
            domainTitle = client.server.name,
            version = model.getVersionForDisplay(client.server),
            domainsStatus = Loading.Success(),
            connecting = Loading.Success(client.server.name),
            dialogAccounts = MainState.Dialog.GONE,
            isMenuLoaded = false,
            cloudDomains = model.state.value!!.cloudDomains
                .map { it.copy(isChecked = it.id == serverId) },
            serverId = serverId,
        )

        model.onConnected(
            client = client,
            permissions = when {
                // With usePermissions off, a default GlobalPermissions is passed instead of the
                // server's configured permissions.
                model.usePermissions -> client.configuration().permission()
                else -> GlobalPermissions()
            },
            keepBackstack,
        )

        // The domain favicon loads only for the Axxon and Itv flavors.
        if (Flavor.isAxxon || Flavor.isItv) {
            model.loadDomainFavicon(client)
        }
    }
}
