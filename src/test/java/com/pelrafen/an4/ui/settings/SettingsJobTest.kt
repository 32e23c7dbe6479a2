/*
 * Drives the app against a StandInServer started as "next", after a direct connection with root
 * credentials is stored. It waits for the server's version text, taps the sixth tab in the
 * navigation bar, then the Interface page and the camera-ID switch. Each settle waits for the text
 * the next tap needs, so a step taken early would find no node. It checks that the prefs'
 * showCamerasId reads false after the tap while the restart text is on screen.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The settings tab of a server's menu, its interface page; a setting that needs a restart is stored and the
// restart dialog asks for it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Exact-text match over the merged tree; true as soon as one or more nodes carry the text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun settingStoredAndRestartAsked() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            // The tab at index 5 is tapped only once this version text shows, so the navigation
            // bar is laid out by then.
            compose.settle { shown("NextServer 4.12.0.0") }
            // the last tab of the navigation bar: settings
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[5].performClick()
            compose.settle { shown("Interface") }
            compose.onNodeWithText("Interface").performClick()
            compose.settle { shown("Show camera IDs") }
            compose.onNodeWithText("Show camera IDs").performClick()
            compose.settle { shown("Restart the app to apply the changes") }
            // Read straight from the app component's prefs right after the switch is tapped, not
            // through the UI.
            assertFalse(App.component.prefs().showCamerasId)
            assertTrue(shown("Restart the app to apply the changes"))
        }
    }
}
