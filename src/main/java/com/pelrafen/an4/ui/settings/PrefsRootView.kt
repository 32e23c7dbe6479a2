/*
 * Shows the top-level settings screen without passing a title, and hands the navigation controller
 * to PrefsRootContent for the body.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import unnamed.PrefsRootContent

@Composable
fun PrefsRootView(
    navController: NavController
) {
    PrefsScreen(
        navController = navController,
    ) { PrefsRootContent(navController, it) }
}
