/*
 * Builds the rows of an account menu inside a ColumnScope. Each row first closes the menu by
 * setting the shared menuState to false, then passes one Action to onAction. The switch row
 * appears only when state holds more than one account. The same count decides which logout action
 * is sent, and LOGOUT is sent when there are fewer.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin

class AccountActionsMenu(
    private val state: MainState,
    private val onAction: (Action) -> Unit,
    private val menuState: MutableState<Boolean>
) {

    @Composable
    fun ColumnScope.invoke() {
        // With one account there is nothing to switch to, so this row is left out; two accounts
        // give three rows, and one account gives two.
        if (state.accounts.size > 1) {
            ListItemPro(
                modifier = Modifier.padding(vertical = Margin.t),
                title = stringResource(id = R.string.switch_account),
                leadingContent = { Icon(Iconz.AccountCircle, null) },
                onClick = {
                    menuState.value = false
                    onAction(Action.SWITCH_ACCOUNT)
                },
            )
        }
        ListItemPro(
            modifier = Modifier.padding(vertical = Margin.t),
            title = stringResource(id = R.string.add_server),
            leadingContent = { Icon(Iconz.Add, null) },
            onClick = {
                menuState.value = false
                onAction(Action.ADD_SERVER)
            },
        )
        // This uses the same size check as the switch row: with two or more accounts only the
        // current one is logged out, otherwise LOGOUT is sent.
        ListItemPro(
            modifier = Modifier.padding(vertical = Margin.t),
            title = stringResource(id = R.string.logout),
            color = MaterialTheme.colorScheme.errorContainer,
            leadingContent = { Icon(Iconz.ExitToApp, null) },
            onClick = {
                menuState.value = false
                if (state.accounts.size > 1)
                    onAction(Action.LOGOUT_CURRENT_ACCOUNT)
                else
                    onAction(Action.LOGOUT)
            },
        )
    }
}
