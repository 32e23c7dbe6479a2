/*
 * Lays out the profile screen inside the given padding and draws two dialogs over it when needed.
 * The accounts dialog is driven by state.dialogAccounts. The removal confirmation dialog is driven
 * by accountsRemovingId. Both dialogs and the profile view share the model and the mutable states
 * handed in by the caller. The removal dialog writes back to accountsRemovingId, and that write
 * closes it.
 */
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

class ProfileContent(
    private val state: MainState,
    private val model: MainModel,
    private val updateState: (MainAction) -> Unit,
    private val currentAccountId: MutableLongState,
    private val accountsData: MutableState<Boolean>,
    private val updateAccountsData: MutableState<Boolean>,
    private val andTrySigningInAs: MutableState<MainState.ListItem?>,
    private val accountsRemovingId: MutableState<MainState.ListItem?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        BoxWithConstraints(
            modifier = Modifier.padding(paddingValues = paddingValues)
        ) {
            // A new ProfileViewContent is built on each recomposition and invoked at once inside
            // the padded box.
            ProfileViewContent(state, updateState, model).run { invoke() }
        }

        // Any dialog value other than GONE shows the accounts dialog.
        when (state.dialogAccounts) {
            MainState.Dialog.GONE -> Unit
            else -> {
                // The dismiss action is remembered per model, so recompositions reuse it unless
                // the model changes.
                Dialog1(remember(model) { MainModelAction(model, 1) }) {
                    AccountsDialog(
                        state = state,
                        model = model,
                        accountIdState = currentAccountId,
                        dialogVisibleState = accountsData,
                        expandedState = updateAccountsData,
                        errorState = andTrySigningInAs
                    )(this)
                }
            }
        }
        // The removal dialog is open exactly while an account waits for removal.
        if (accountsRemovingId.value != null) {
            // Built once with no keys, so it always dismisses through the same state.
            Dialog1(remember { DismissDialogAction(accountsRemovingId, 10) }) {
                // Receives the dialog's column scope so its text and buttons stack inside the
                // dialog.
                RemoveAccountDialogContent(model, accountsRemovingId)(this)
            }
        }
    }
}
