/*
 * Shows the maps settings screen by putting MapsPrefsView inside a titled PrefsScreen, given the
 * shared Prefs and the value PrefsScreen supplies to its content.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.utils.Prefs
import unnamed.MapsPrefsView

@Composable
public fun PrefsMapsView(navController: NavHostController) {
  val prefs: Prefs = remember { App.component.prefs() }

  PrefsScreen(
    title = stringResource(R.string.maps),
    navController = navController,
  ) { MapsPrefsView(prefs, it) }
}
