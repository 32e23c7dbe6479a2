/*
 * Hosts the settings screens in a NavHost that has its own controller, starting at the route the
 * caller passes. Each route shows SettingsPageContent with a fixed page index and that same
 * controller.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.composable
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.SettingsPageContent

@Composable
fun SettingsView(startDestination: String) {
    val controller = rememberNavController()
    // The graph-building lambda is remembered per controller, so recompositions reuse it instead
    // of creating a new one.
    val builder: NavGraphBuilder.() -> Unit = remember(controller) {
        {
            // Each settings page under its target's route, as ActionLambda2's kind 12 builds them.
            composable(NavTarget.SettingsRoot().route) { SettingsPageContent(0, controller) }
            composable(NavTarget.SettingsUI().route) { SettingsPageContent(1, controller) }
            composable(NavTarget.SettingsVideo().route) { SettingsPageContent(2, controller) }
            composable(NavTarget.SettingsConnection().route) { SettingsPageContent(3, controller) }
            composable(NavTarget.SettingsMaps().route) { SettingsPageContent(4, controller) }
            composable(NavTarget.SettingsNotifications().route) { SettingsPageContent(5, controller) }
            composable(NavTarget.SettingsPrivacy().route) { SettingsPageContent(6, controller) }
            composable(NavTarget.SettingsDebug().route) { SettingsPageContent(7, controller) }
            // The indices run 0 to 8 in registration order, one per route, so a new page would
            // need the next index, 9.
            composable(NavTarget.SettingsHelp().route) { SettingsPageContent(8, controller) }
        }
    }
    // startDestination must equal one of the nine routes registered above, or NavHost cannot build
    // the graph.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        builder = builder
    )
}
