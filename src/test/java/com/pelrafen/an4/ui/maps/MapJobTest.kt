package com.pelrafen.an4.ui.maps

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J41: the map of a next server's cameras, opened from the profile screen's list of its other screens.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheCamerasWithAPlace() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Map")
            // the map's top bar (its source menu), and no "no cameras" notice once the cameras with a place are on it
            compose.settle {
                compose.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() && !has("No cameras found")
            }
            compose.settle { true }
            assertFalse(has("No cameras found"))
        }
    }
}
