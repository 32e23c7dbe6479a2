package com.pelrafen.an4.ui.multicam

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

/** The grid's camera tiles: what can be tapped there but the tabs and the search field. */
val tiles = hasClickAction() and !hasSetTextAction() and !tabs

/** The app from its start with a stored connection to [server], on the cameras tab (the 2nd) once its tiles show. */
fun ComposeTestRule.launchAtCameras(server: StandInServer, steps: () -> Unit) {
    storeDirectConnection(server.url(), "root", "root")
    launchApp {
        settle { onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
        onAllNodes(tabs)[1].performClick()
        settle { onAllNodes(tiles).fetchSemanticsNodes().isNotEmpty() }
        steps()
    }
}

// J26 (and J13: the next server's configuration, shown): the camera grid, a tile per enabled camera, narrowed by the
// search text.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MulticamJobTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun gridShowsTheCamerasAndSearches() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            // four cameras on the server, one of them disabled
            assertEquals(3, compose.onAllNodes(tiles).fetchSemanticsNodes().size)
            compose.onNode(hasSetTextAction()).performTextInput("Lobby")
            compose.settle { compose.onAllNodes(tiles).fetchSemanticsNodes().size == 1 }
            assertEquals(1, compose.onAllNodes(tiles).fetchSemanticsNodes().size)
        }
    }
}
