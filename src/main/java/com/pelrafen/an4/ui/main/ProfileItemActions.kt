/*
 * Builds the row actions for one account item. Each action writes its item into shared Compose
 * state instead of acting directly.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ProfileItemActions(
    private val state: MainState,
    private val selectedIdState: MutableLongState,
    private val loginLoadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val expandedState: MutableState<MainState.ListItem?>,
) {
    @Composable
    operator fun invoke(item: MainState.ListItem): List<(MainState.ListItem) -> Unit> {
        return mutableListOf<(MainState.ListItem) -> Unit>().apply {
            // Example: a local, unchecked item among three accounts gets three actions: select for
            // login, select for the dialog, and set expandedState. A checked cloud item gets none.
            if (!item.isCloudAccount) {
                if (!item.isChecked) {
                    add {
                        selectedIdState.longValue = it.id
                        loginLoadingState.value = true
                    }
                }
                add {
                    selectedIdState.longValue = it.id
                    dialogState.value = true
                }
            }
            // This last action is offered only when there is more than one account and the item is
            // not the checked one.
            if (state.accounts.count() > 1 && !item.isChecked) {
                add { expandedState.value = it }
            }
        }
    }
}
