/*
 * Shows the connection settings screen: a titled PrefsScreen whose body is PrefsConnectionContent,
 * given the app-wide Prefs and the value PrefsScreen hands to its content.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.utils.Prefs
import unnamed.PrefsConnectionContent

@Composable
public fun PrefsConnectionView(navController: NavHostController) {
  // Fetched once and kept across recompositions.
  val prefs: Prefs = remember { App.component.prefs() }

  PrefsScreen(
    title = stringResource(R.string.connection),
    navController = navController,
  ) { PrefsConnectionContent(prefs, it) }
}
