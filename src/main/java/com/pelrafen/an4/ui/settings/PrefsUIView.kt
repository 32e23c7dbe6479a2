/*
 * Shows the UI settings screen, whose content receives a reboot flag and a language state seeded
 * from prefs.languageCode. Everything sits inside key on the language value, so changing it throws
 * away the screen and dialog and composes them afresh, which resets any state they remembered.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import unnamed.PrefsScreenContent

@Composable
fun PrefsUIView(
    navController: NavHostController
) {
    val prefs = remember { App.component.prefs() }
    val rebootNeeded = remember { mutableStateOf(false) }
    val languageState = remember { mutableStateOf(prefs.languageCode) }
    // Rebuild the whole screen when the selected language changes
    key(languageState.value) {
        PrefsScreen(
            title = stringResource(R.string.ui),
            navController = navController,
        ) {
            // The reboot flag goes in as cameraIdsState, and setting it to true shows the
            // RestartDialog below.
            PrefsScreenContent(
                prefs = prefs,
                cameraIdsState = rebootNeeded,
                languageState = languageState,
            )(this, it)
        }
        if (rebootNeeded.value) {
            RestartDialog { rebootNeeded.value = false }
        }
    }
}
