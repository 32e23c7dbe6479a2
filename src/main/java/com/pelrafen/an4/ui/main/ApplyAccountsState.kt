/*
 * Replaces the accounts list in the model's state, which stays null if no state exists yet.
 */
package com.pelrafen.an4.ui.main

import timber.log.Timber

class ApplyAccountsState(private val model: MainModel){

    suspend operator fun invoke(accounts: List<MainState.ListItem>) {
        Timber.d("show accounts: ${accounts.size}")
        model._state.value = model.state.value?.copy(accounts = accounts)
    }

}
