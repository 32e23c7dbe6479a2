/*
 * The first test launches without storing anything and checks the login screen's four tagged
 * nodes. The second stores a direct root/root connection to a StandInServer of kind "next" on port
 * 0. It then waits for that server's version text before checking the title and counting tabs.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App.onCreate (the manifest's application), then the launcher activity: the login screen with no stored
// server, else that server's menu.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun startsOnTheLoginScreen() = compose.launchApp {
        // assertExists throws at the first missing tag.
        listOf("urlCloud", "userCloud", "paswCloud", "login").forEach { compose.onNodeWithTag(it).assertExists() }
    }

    @Test
    fun opensTheStoredServersMenu() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            // Matches nodes whose Role is Tab, one per navigation bar item.
            val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
            // The version text marks the menu as loaded before counting.
            compose.settle { compose.onAllNodesWithText("NextServer 4.12.0.0").fetchSemanticsNodes().isNotEmpty() }
            // the profile's title
            assertEquals(1, compose.onAllNodesWithText("Stand-in").fetchSemanticsNodes().size)
            // the next screens of res/raw/app_settings.json that the navigation bar shows
            assertEquals(6, compose.onAllNodes(tabs).fetchSemanticsNodes().size)
        }
    }
}
