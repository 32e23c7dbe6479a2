/*
 * Resets the main menu items and, when clearSession is set, forgets the saved cloud account and
 * server, rebuilds the menu from fresh server settings, and clears every login field in the main
 * state while forcing the accounts dialog open.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.ui.utils.Loading

class ClearCloudSessionJob(
    private val model: MainModel,
    private val clearSession: Boolean,
) {

    operator fun invoke() {
        model.resetMenuItems()

        if (clearSession) {
            model.prefs.cloudAccountId = -1
            model.prefs.serverId = -1
            model.serverSettings = ServerSettingEntity()
            model.buildMenu(model.serverSettings, false, -1)

            // If the current state is null, the safe call yields null, so the state stays null.
            model._state.value = model.state.value?.copy(
                dialogAccounts = MainState.Dialog.FORCED,
                domainsStatus = Loading.Idle,
                password = "",
                errorMessage = null,
                domain = "",
                serverUrl = "",
                login = "",
                rememberMe = false,
                accountId = -1L,
                loginProvider = LoginProvider.Unknown,
                message = "",
                cloudDomains = emptyList()
            )
        }
    }
}
