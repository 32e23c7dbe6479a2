package com.pelrafen.an4.ui.debug

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The debug screen from the profile's list of screens; "Start ALL" loads a camera of the server and the grid
// shows it in its cells.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DebugJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun startAllFillsTheGrid() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Debug")
            compose.settle { shown("Start ALL") }
            compose.onNodeWithText("Start ALL").performClick()
            // the second active camera of the stand-in, its first stream, in each cell
            compose.settle { shown("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0 live") }
            assertTrue(shown("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0 live"))
            compose.onNodeWithText("Stop ALL").performClick()
            compose.settle { shown("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0 stopped") }
            assertTrue(shown("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0 stopped"))
        }
    }
}
