/*
 * Switches the app to a cloud account. It saves the account id and, unless the backstack is kept,
 * drops the server choice and the backstack. It then rewrites the main state from the account
 * entity and reloads the navbar items, favicon, menu and cloud domains.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an4.db.CloudAccountEntity
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget

class CloudAccountSelected(
    private val accountId: Long,
    private val model: MainModel,
    private val keepBackstack: Boolean,
) {
    suspend operator fun invoke(cloudAccount: CloudAccountEntity) {
        model.prefs.cloudAccountId = accountId

        // When the backstack is not kept, serverId -1 in prefs and in state marks that no server
        // is chosen under the new account.
        if (!keepBackstack) {
            model.prefs.serverId = -1L
            model.clearBackstack()
        }

        // The state must be non-null here. Only the cloud entry with this id becomes checked, so a
        // local account with the same id stays unchecked.
        val accounts = model.state.value!!.accounts
            .map { it.copy(isChecked = it.id == accountId && it.isCloudAccount) }

        model._state.value = model.state.value?.copy(
            accounts = accounts,
            connecting = Loading.Idle,
            isLoading = false,
            dialogAccounts = MainState.Dialog.GONE,
            domainTitle = "",
            accountTitle = cloudAccount.username,
            cloudServerUrl = cloudAccount.url,
            loginProvider = LoginProvider.safeValueOf(cloudAccount.loginProvider),
            accountIconUrl = "",
            version = "",
            isCloudAccount = true,
            isMenuLoaded = false,
            cloudId = cloudAccount.id,
            serverId = -1L,
        )

        model.menuItemsInNavbar.add(NavTarget.Dashboards())
        model.loadCloudFavicon(cloudAccount.avatarUrl)
        model.resetMenuItems()
        // Domains load silently only when the backstack was kept.
        model.loadCloudDomains(silent = keepBackstack)
    }
}
