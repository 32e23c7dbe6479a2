/*
 * Applies a successful direct-server connection. It persists the server id and clears the stored
 * cloud account id. It then rebuilds the state for the new server, resets the menu and hands the
 * client to the model. The state must already be set when handle runs, or the non-null assertion
 * throws.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Flavor
import com.pelrafen.an4.utils.nameOrHost

import timber.log.Timber

class ServerConnectedHandler(val clearBackstack: Boolean, val serverId: Long, val model: MainModel) {
    suspend fun handle(client: Client) {
        val client = client
        val clearBackstack = clearBackstack
        if (!clearBackstack) model.clearBackstack()
        Timber.d("\t${client.configuration().permission()}")
        // Clears the stored cloud account id to -1, matching cloudId in the new state.
        model.prefs.serverId = serverId
        model.prefs.cloudAccountId = -1
        // Throws if the state is still null.
        val oldAccount = model.state.value!!.accounts
        // Only the connected direct server stays selected
        val newAccount = oldAccount.map {
            // Example: with a direct account 5, a cloud account 5 and a direct account 7, and
            // serverId 5, only the first stays selected.
            it.copy(selected = it.id == serverId && !it.isCloudAccount)
        }
        // Clears login, email, icon and provider, and closes the accounts dialog. serverUrl
        // becomes the text "null" when the url or its host is missing.
        model._state.value = model.state.value?.copy(
            isMenuLoaded = false,
            connecting = Loading.Success(client.server.name),
            loading = Loading.Idle,
            accounts = newAccount,
            accountsList = newAccount,
            serverId = client.server.id,
            cloudId = -1,
            version = model.getVersionForDisplay(client.server),
            isMobile = false,
            loginProvider = LoginProvider.Unknown,
            isVersionDeprecated = client.server.isVersionDeprecated(),
            serverUrl = client.server.url?.host.toString(),
            login = "",
            accountTitle = client.server.nameOrHost(),
            accountIcon = null,
            email = "",
            dialogAccounts = MainState.Dialog.GONE
        )
        // The favicon is loaded only for these two flavors.
        if (Flavor.isAxxon || Flavor.isItv) {
            model.loadServerFavicon(client = client)
        }
        // The menu is reset before onConnected gets the client. Server permissions are used only
        // when usePermissions is on; otherwise a default GlobalPermissions is passed.
        model.resetMenuItems()
        model.onConnected(
            client = client,
            permissions = if (model.usePermissions) client.configuration()
            .permission() else GlobalPermissions(),
            silent = clearBackstack
        )
    }
}
