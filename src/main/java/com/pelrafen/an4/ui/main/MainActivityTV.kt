/*
 * Starts the TV interface: it creates the navigation integration point, marks the app as being in
 * TV mode in prefs, then shows MainViewTV inside the app theme.
 */
package com.pelrafen.an4.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import com.pelrafen.an4.App
import com.pelrafen.an4.utils.Prefs
import com.fendetor.appyx.navigation.integration.ActivityIntegrationPoint
import timber.log.Timber
import com.pelrafen.an4.ui.utils.theme.AppTheme

class MainActivityTV : BaseActivity() {

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs: Prefs = App.component.prefs()
        integrationPoint = ActivityIntegrationPoint(
            activity = this,
            savedInstanceState = savedInstanceState
        )
        Timber.i("onCreate, intent action=${intent.action}")
        // This runs on every creation, including recreation after a configuration change.
        prefs.tvMode = true
        setContent {
            AppTheme {
                // No arguments are passed, so the screen opens on its default Profile target.
                MainViewTV()
            }
        }
    }
}
