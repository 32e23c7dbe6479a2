/*
 * Shows the debug settings screen and, while its content has raised a restart flag, a restart
 * dialog alongside it.
 */
package com.pelrafen.an4.ui.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.Prefs
import androidx.compose.ui.res.stringResource
import unnamed.PrefsDebugViewContent

@Composable
public fun PrefsDebugView(navController: NavHostController) {
  val prefs: Prefs = remember { App.component.prefs() }
  val context: Context = LocalContext.current
  // Starts false; the content receives it as tokenAuthState, and while it holds true RestartDialog
  // is shown.
  val restartNeeded: MutableState<Boolean> = remember {
    mutableStateOf(false)
  }
  // Checked once each time this view enters composition, not on every recomposition; the result
  // goes in as analyticsEnabled.
  val isGmsAvailable: Boolean = remember {
    App.component.googleServicesChecker().isAvailable()
  }

  PrefsScreen(
    title = stringResource(R.string.debug),
    navController = navController,
  ) {
    PrefsDebugViewContent(
      analyticsEnabled = isGmsAvailable,
      prefs = prefs,
      context = context,
      tokenAuthState = restartNeeded,
      snackbarHostState = it,
    )
  }

  if (restartNeeded.value) {
    // The callback clears the flag, so the dialog drops out on the next recomposition.
    RestartDialog { restartNeeded.value = false }
  }
}
