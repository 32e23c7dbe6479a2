/*
 * Shows the help screen, passing the Features object, the context and a version line that is built
 * once from fixed text.
 */
package com.pelrafen.an4.ui.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.utils.app_settings.Features
import java.util.Locale
import unnamed.PrefsHelpViewContent

@Composable
public fun PrefsHelpView(navController: NavHostController) {
  val features: Features = remember { App.component.features() }
  val context: Context = LocalContext.current
  val versionText: String = remember {
    // With the literal shown, the lowercased branch equals "master", so part2 is empty.
    val part2: String =
        "master".lowercase(Locale.getDefault()).let { appReleaseBranch ->
      if (appReleaseBranch == "master") ""
      else "master"
    }

    // The timestamp gets dots for dashes, a space for T and no Z, so the result is a leading space
    // followed by the date and time.
    return@remember "$part2 ${"2024-10-10T08:01Z".replace("-",".").replace("T"," ").replace("Z","")}"
  }

  PrefsScreen(
    title = stringResource(R.string.help),
    navController = navController,
  ) {
    PrefsHelpViewContent(
      features = features,
      context = context,
      versionText = versionText,
    )
  }
}
