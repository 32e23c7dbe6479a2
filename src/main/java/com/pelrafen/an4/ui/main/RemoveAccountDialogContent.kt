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

import unnamed.ClickActionRunner
import unnamed.DismissDialogAction

class RemoveAccountDialogContent(
    private val model: MainModel,
    private val confirmVisible: MutableState<Boolean>,
) {
    /**
     * Cancel only clears confirmVisible. Confirm passes both the flag and the model to the runner.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            stringResource(R.string.account_remove_confirmation),
            style = MaterialTheme.typography.titleMedium
        )
        DialogButtons(
            onNegative = remember { DismissDialogAction(confirmVisible, 11) },
            onPositive = remember(model) { ClickActionRunner(25, confirmVisible, model) },
        )
    }
}
