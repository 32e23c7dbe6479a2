/*
 * Draws the body of the remove-account confirmation: a title and a cancel/ok button pair. Both
 * buttons end by clearing the shared pending-account state, which closes the dialog in
 * ProfileContent.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons

import unnamed.DismissDialogAction

class RemoveAccountDialogContent(
    private val model: MainModel,
    private val confirmVisible: MutableState<MainState.ListItem?>,
) {
    /**
     * Cancel only clears confirmVisible. Confirm removes the account it holds, then clears it (ClickActionRunner's
     * kind 25, which is not in the build).
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            stringResource(R.string.account_remove_confirmation),
            style = MaterialTheme.typography.titleMedium
        )
        DialogButtons(
            onCancel = remember { DismissDialogAction(confirmVisible, 11) },
            onOk = remember(model) {
                {
                    // If nothing is pending, nothing is removed. Otherwise the id and the cloud
                    // flag together pick the account to remove.
                    confirmVisible.value?.let { model.removeAccount(it.id, it.isCloudAccount) }
                    confirmVisible.value = null
                }
            },
        )
    }
}
