package com.pelrafen.an4.ui.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.google.gson.JsonPrimitive
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.next.NextServer
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// After a crash the app restarts on MainActivity with the crash screen's extras and shows the crash dialog;
// an alert raised on the server shows on the alerts tab's badge; a screen the user's role forbids shows the
// no-access screen; losing the network shows the no-connection banner.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StatusJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun crashDialogNoAccessAndNoConnection() {
        // the stand-in's role without alerts
        val data = StandInServer.loadData("next", null)
        data.getAsJsonObject("permissions").getAsJsonObject("role-admin").add("alert_access", JsonPrimitive("ALERT_ACCESS_FORBID"))
        val file = Files.createTempFile("next", ".json").also { Files.writeString(it, data.toString()) }
        StandInServer.start("next", 0, file).use { server ->
            storeDirectConnection(server.url(), "root", "root")
            App.component.prefs().showCrashScreen = true
            App.component.prefs().usePermissions = true
            val app = ApplicationProvider.getApplicationContext<App>()
            // what the crash screen's handler starts after an uncaught exception
            val restart = Intent(app, MainActivity::class.java)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: stand-in crash")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
            compose.launchApp(restart) {
                compose.settle { shown("The app was restarted after a crash") }
                compose.onNodeWithText("OK").performClick()
                compose.settle { shown("NextServer 4.12.0.0") }
                // an alert raised on the server is counted on the alerts tab's badge
                val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
                (server.kind() as NextServer).raiseAlert("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0", "Faces at parking")
                compose.settle { compose.onAllNodes(tab and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodes(tab)[2].assert(hasText("1"))
                // the alerts tab
                compose.onAllNodes(tab)[2].performClick()
                compose.settle { shown("denied") }
                assertTrue(shown("Access to screen Alerts denied"))
                val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = manager.activeNetwork
                shadowOf(manager).networkCallbacks.forEach { it.onLost(network!!) }
                compose.settle { shown("No connection") }
                assertTrue(shown("No connection"))
            }
        }
    }
}
