/*
 * Lays out the main screen's account area: the domain variants come first, then one authorise
 * button for each connected Android TV, then a column with account actions and settings. Every
 * button forwards a MainAction to onAction. The showLogout flag swaps the AccountActions block for
 * a single logout button.
 */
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
    private val onAction: (MainAction) -> Unit,
    private val showLogout: Boolean,
) {

    @Composable
    operator fun invoke() {
        DomainViewVariants(state, onAction)

        // The TV block is animated in when the connection list becomes non-empty and animated out
        // when it empties, so no empty section stays on screen.
        AnimatedVisibility(
            visible = state.androidTvConnections.isNotEmpty(),
        ) {
            // One button per TV; the action carries this TV.
            state.androidTvConnections.forEach { tv ->
                AccountActionTextButton(
                    onClick = { onAction(MainAction.AuthTV(tv)) },
                    imageVector = Iconz.Add,
                    text = stringResource(R.string.authorise_androidtv_app),
                    subtext = tv.name
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only one branch is drawn: false shows AccountActions, and true shows one logout
            // button that sends Remove; the settings button follows in both cases.
            if (!showLogout)
                AccountActions(state, onAction)
            else
                AccountActionTextButton(
                    {
                        // the current account, after the profile's confirmation
                        onAction(MainAction.Remove)
                    },
                    Iconz.ExitToApp,
                    stringResource(R.string.logout)
                )

            AccountActionTextButton({ onAction(MainAction.OpenSettings) }, Iconz.Settings, stringResource(id = R.string.settings))
        }
    }
}
