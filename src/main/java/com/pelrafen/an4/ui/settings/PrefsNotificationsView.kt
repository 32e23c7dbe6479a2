/*
 * Shows the notifications settings screen, passing the shared prefs and a reboot flag into
 * NotificationsPrefsContent. When that content sets the flag, a RestartDialog appears until it is
 * dismissed.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import unnamed.NotificationsPrefsContent

@Composable
fun PrefsNotificationsView(navController: NavHostController) {
    val prefs = remember { App.component.prefs() }
    val rebootNeeded = remember { mutableStateOf(false) }
    PrefsScreen(
        title = stringResource(R.string.notifications),
        navController = navController,
    ) {
        NotificationsPrefsContent(
            state = it,
            prefs = prefs,
            showState = rebootNeeded,
        )
    }
    // Closing the dialog clears the flag, so the dialog comes back only if the content sets the
    // flag again.
    if (rebootNeeded.value) {
        RestartDialog { rebootNeeded.value = false }
    }
}
