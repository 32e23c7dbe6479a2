package com.pelrafen.an4.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ExitToApp
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Iconz

class AccountsAndDomainsContent(
    private val state: MainState,
    private val onAction: (Action) -> Unit,
    private val showLogout: Boolean,
) {

    @Composable
    operator fun invoke() {
        DomainViewVariants(state, onAction)

        AnimatedVisibility(
            visible = state.androidTvConnections.isNotEmpty(),
        ) {
            // One button per TV; setData attaches this TV to the action before it is dispatched.
            state.androidTvConnections.forEach { tv ->
                AccountActionTextButton(
                    onClick = { onAction(Action.RESTORE_ANDROIDTV.apply { setData(tv) }) },
                    icon = Iconz.Add,
                    title = stringResource(R.string.authorise_androidtv_app),
                    subtitle = tv.name
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without showLogout the full action list is shown; otherwise only a logout button.
            if (!showLogout)
                AccountActions(state, onAction)
            else
                AccountActionTextButton(
                    {
                        // Same rule as the menu: several accounts log out only the current one.
                        if (state.accounts.size > 1)
                            onAction(Action.LOGOUT_CURRENT_ACCOUNT)
                        else
                            onAction(Action.LOGOUT)
                    },
                    Iconz.ExitToApp,
                    stringResource(R.string.logout)
                )

            // Settings is shown in both branches.
            AccountActionTextButton({ onAction(Action.OPEN_SETTINGS) }, Iconz.Settings, stringResource(id = R.string.settings))
        }
    }
}
