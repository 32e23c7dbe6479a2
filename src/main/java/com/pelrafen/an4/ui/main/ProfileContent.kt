package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.Dialog1

import unnamed.DismissDialogAction
import unnamed.MainModelAction
import unnamed.ProfileViewContent

/**
 * Holds the shared state objects so the account and account-removal dialogs can read and change
 * them across recompositions.
 */
class ProfileContent(
    private val state: MainState,
    private val model: MainModel,
    private val updateState: (MainState) -> Unit,
    private val currentAccountId: MutableLongState,
    private val accountsData: MutableState<String>,
    private val updateAccountsData: MutableState<String>,
    private val andTrySigningInAs: MutableState<String>,
    private val accountsRemovingId: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding applies only to the profile view; the dialogs below are drawn outside this
        // box.
        BoxWithConstraints(
            modifier = Modifier.padding(paddingValues = paddingValues)
        ) {
            ProfileViewContent(state, updateState, model)(this)
        }

        // Every value other than GONE shows the accounts dialog.
        when (state.dalogAccounts) {
            MainState.Dialog.GONE -> Unit
            else -> {
                // Keyed on model, so the dismiss action is rebuilt only when the model changes.
                Dialog1(remember(model) { MainModelAction(model, 1) }) {
                    AccountsDialog(
                        state = state,
                        model = model,
                        currentAccountId = currentAccountId,
                        accountsData = accountsData,
                        updateAccountsData = updateAccountsData,
                        andTrySigningInAs = andTrySigningInAs
                    )(this)
                }
            }
        }
        // The removal dialog is open exactly while this flag is true.
        if (accountsRemovingId.value) {
            // Built once with no keys, so it always dismisses through the same flag state.
            Dialog1(remember { DismissDialogAction(accountsRemovingId, 10) }) {
                ProfileDialogContent(state, model, accountsRemovingId)(this)
            }
        }
    }
}
