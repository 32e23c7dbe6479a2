package com.pelrafen.an4.ui.plan

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.annotation.Config

// The building plan of an intellect server, opened from the profile screen's list of its other screens:
// its plan, floor and points, and an action run on a point's object.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PlanJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun runsAnActionOfAPoint() = StandInServer.start("intellect", 0).use { server ->
        storeDirectConnection(server.url(), "admin", "admin")
        compose.launchApp {
            compose.openFromProfile("Plan")
            compose.mainClock.autoAdvance = false
            compose.settle { has("GRAY:1") }
            listOf("Office", "Ground floor", "CAM:1", "CAM:2").forEach { compose.onNodeWithText(it).assertExists() }
            // the door sensor's actions: a tap on its marker, just above its label
            val label = compose.onNodeWithText("GRAY:1", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
            val clickable = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
            val nodes = clickable.fetchSemanticsNodes()
            clickable[nodes.indices.minBy { (nodes[it].boundsInRoot.center - Offset(label.center.x, label.top)).getDistance() }].performClick()
            compose.settle { has("Arm") }
            compose.onNodeWithText("Arm").performClick()
            compose.settle { server.commands().named("action.execute").isNotEmpty() }
            val run = server.commands().named("action.execute").single()
            assertEquals("GRAY:1" to "ARM", run.params()["object"] to run.params()["action"])
            // the action's result is reported
            compose.settle { has("Action done\n") }
            assertTrue(has("Action done\n"))
        }
    }
}
