/*
 * Shows the account list in a modal list titled with the account string, and sends a picked
 * account to model.handleAccountSelection. The per-item menu comes from ListItemMenuBuilder, the
 * actions from ProfileItemActions and the colors from ProfileItemColors. ProfileItemActions and
 * ProfileItemColors build their lists under the same conditions, so the actions and colors line up
 * by position.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R

class AccountsDialog(
    private val state: MainState,
    private val model: MainModel,
    private val accountIdState: MutableLongState,
    private val dialogVisibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val errorState: MutableState<MainState.ListItem?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        ModalListView(
            stringResource(R.string.account),
            state.accounts,
            {},
            { model.handleAccountSelection(it) },
            {},
            { ListItemMenuBuilder(state = state)(it) },
            { item ->
                ProfileItemActions(
                    state = state,
                    selectedIdState = accountIdState,
                    loginLoadingState = dialogVisibleState,
                    dialogState = expandedState,
                    expandedState = errorState,
                )(item)
            },
            { item ->
                ProfileItemColors(
                    state = state,
                )(item)
            },
        )
    }
}
