package com.pelrafen.an4.ui.detectors

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J34: the events tab lists the detectors' events of a stored next server; the filter sheet narrows them to one camera
// (named in the sheet, with its detectors offered).
// J16: a stored intellect server opens its menu and its events tab lists the intellect's events; a macro run from the
// actions tab comes on the events websocket as a new event, which the list's first page then shows above the history.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EventsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun filtersDetectorEventsByCamera() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            compose.onAllNodes(tabs)[3].performClick()
            compose.settle { shown("Face appeared") && shown("Motion detected") }
            // the filter button floats at the bottom
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            val fab = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top > 2000 }
            buttons[fab].performClick()
            compose.settle { shown("All") }
            compose.onNodeWithText("All").performClick()
            compose.settle { shown("2. Parking") && compose.onAllNodesWithText("2. Parking").fetchSemanticsNodes().size > 2 }
            compose.onAllNodesWithText("2. Parking")[compose.onAllNodesWithText("2. Parking").fetchSemanticsNodes().size - 1].performClick()
            compose.settle { shown("Done") }
            // the source row names the chosen camera, and its detector can be chosen
            val source = hasText("Source") and hasText("2. Parking")
            compose.settle { compose.onAllNodes(source).fetchSemanticsNodes().isNotEmpty() && shown("Detector") }
            assertTrue(shown("Detector"))
            compose.onNodeWithText("Done").performClick()
            compose.settle { !shown("Motion detected") && shown("Face appeared") }
            assertFalse(shown("Motion detected"))
        }
    }

    @Test
    fun listsAnIntellectServersEvents() = StandInServer.start("intellect", 0).use { server ->
        storeDirectConnection(server.url(), "admin", "admin")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 5 }
            assertEquals(5, compose.onAllNodes(tabs).fetchSemanticsNodes().size)
            compose.onAllNodes(tabs)[2].performClick()
            compose.settle { shown("Entrance", true) }
            assertTrue(shown("Entrance", true))
            compose.onAllNodes(tabs)[3].performClick()
            compose.settle { shown("Open gate") }
            compose.onNodeWithText("Open gate").performClick()
            compose.onAllNodes(tabs)[2].performClick()
            // the new-events button counts the macro's event in its badge
            val newEvents = hasText("New events") and hasText("1")
            compose.settle { compose.onAllNodes(newEvents).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(newEvents).performClick()
            compose.settle { shown("ACTION_EXECUTED") && shown("ARMED") }
            val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
            assertTrue(top("ACTION_EXECUTED") < top("ARMED"))
        }
    }
}
