/*
 * Shows the privacy settings screen by building PrivacyPrefsLambda from the shared prefs and
 * calling the result with the content lambda's receiver and argument.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import unnamed.PrivacyPrefsLambda

@Composable
fun PrefsPrivacyView(navController: NavHostController) {
    val prefs = remember { App.component.prefs() }
    PrefsScreen(
        title = stringResource(R.string.privacy),
        navController = navController,
    ) {
        PrivacyPrefsLambda(prefs = prefs)(this, it)
    }
}
