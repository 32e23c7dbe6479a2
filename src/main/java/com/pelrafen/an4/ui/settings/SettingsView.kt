package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import unnamed.ActionLambda2

@Composable
fun SettingsView(startDestination: String) {
    val controller = rememberNavController()
    // Remembered per controller so recomposition hands NavHost the same builder instance instead
    // of a new lambda.
    val builder: NavGraphBuilder.() -> Unit = remember(controller) {
        ActionLambda2(controller, 12) as NavGraphBuilder.() -> Unit
    }
    NavHost(
        navController = controller,
        startDestination = startDestination,
        builder = builder
    )
}
