package com.pelrafen.an4.ui.multicam

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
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

/** The grid's camera tiles: what can be tapped in its pager. */
val tiles = hasClickAction() and hasAnyAncestor(hasScrollAction())

/** The app from its start with a stored connection to [server], on the cameras tab (the 2nd) once its tiles show. */
fun ComposeTestRule.launchAtCameras(server: StandInServer, user: String = "root", tabCount: Int = 6, steps: () -> Unit) {
    storeDirectConnection(server.url(), user, user)
    launchApp {
        settle { onAllNodes(tabs).fetchSemanticsNodes().size == tabCount }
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

    // J26: the title's list of groups and layouts narrows the grid; the sort menu's manual order, arranged in the
    // sort dialog, is stored and orders the grid.
    @Test
    fun choosesAGroupAndTheSort() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            val count = { compose.onAllNodes(tiles).fetchSemanticsNodes().size }
            val choose = { current: String, entry: String ->
                val title = hasText(current) and isEnabled() // once the groups and layouts are loaded
                compose.settle { compose.onAllNodes(title).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(title).performClick()
                compose.settle { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 2 }
                compose.onAllNodesWithText(entry).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            }
            choose("All cameras", "Indoor") // the group: 3. Lobby
            compose.settle { count() == 1 }
            assertEquals(1, count())
            choose("Indoor", "All cameras") // the layout of the three enabled cameras
            compose.settle { count() == 3 }
            compose.onNodeWithContentDescription("Sort").performClick()
            compose.settle { compose.onAllNodesWithText("Manual").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Manual").performClick()
            compose.settle { compose.onAllNodesWithText("3. Lobby").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("3. Lobby").performTouchInput { down(center) }
            compose.mainClock.advanceTimeBy(1000)
            compose.onNodeWithText("3. Lobby").performTouchInput {
                repeat(10) { moveBy(Offset(0f, -30f)); advanceEventTime(50) }
                up()
            }
            compose.onNodeWithText("OK").performClick()
            compose.settle { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
            val stored = runBlocking(Dispatchers.IO) { App.component.features().get(1L).cameraIds.map { it.cameraId } }
            assertTrue(stored.toString(), stored.first().contains("DeviceIpint.3"))
            // the grid's first tile opens 3. Lobby now
            compose.settle()
            compose.onAllNodes(tiles)[0].performClick()
            val opened = { (App.backstack!!.elements.value.all.last().interactionTarget as? NavTarget.Camera)?.cameraId.orEmpty() }
            compose.settle { opened().isNotEmpty() }
            assertTrue(opened(), opened().contains("DeviceIpint.3"))
        }
    }
}
