/*
 * Runs the app against a StandInServer with file logging set up by hand, then reaches the Debug
 * page through the settings tab and the profile list. Sharing ticks the dialog's one toggleable
 * entry and taps OK, and the ACTION_SEND intent the resumed activity started is checked for a
 * stream URI ending in ".log.txt". Then Delete all logs empties the list, and the share dialog
 * offers no entries.
 */
package com.pelrafen.an4.utils

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app's log file shared from the settings' debug page.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LogsJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Exact-text match, unlike the substring search the widget tests use.
     */
    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun sharesALogFile() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        // what App.onCreate does with log collection on (Robolectric has made the application before the test runs)
        LogCollection.setupLoggingToFile(ApplicationProvider.getApplicationContext<App>())
        compose.launchApp {
            // The settings tab is tapped only once the server's version text shows.
            compose.settle { has("NextServer 4.12.0.0") }
            // the navigation bar's last tab: settings
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).let { it[5].performClick() }
            compose.openFromProfile("Debug")
            compose.settle { has("Share log file") }
            compose.onNodeWithText("Share log file").performClick()
            // Waits for a toggleable node inside a dialog, which is how the share dialog's file
            // entries are found.
            compose.settle { compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
            // the one log file of this run
            compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[0].performClick()
            compose.onNodeWithText("OK").performClick()
            // Robolectric records started intents per activity, so the resumed one is the activity
            // whose shadow holds the share intent.
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
            // peek leaves the intent queued, so nextStartedActivity below still returns the share
            // intent.
            compose.settle { shadowOf(activity).peekNextStartedActivity() != null }
            val share = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, share.action)
            // The stream URI is read with the typed getParcelableExtra; the !! fails the test if
            // the intent carries none.
            val log = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertTrue(log.toString(), log.lastPathSegment!!.endsWith(".log.txt"))
            // once all logs are deleted, the share list offers none of them
            compose.onNodeWithText("Delete all logs").performClick()
            // "0 Files" is the page's count once deletion has finished, so the share below runs on
            // an empty folder.
            compose.settle { has("0 Files") }
            compose.onNodeWithText("Share log file").performClick()
            compose.settle { has("OK") }
            // The dialog still opens with its OK button, but with no files it lists no toggleable
            // entries.
            assertEquals(0, compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().size)
        }
    }
}
