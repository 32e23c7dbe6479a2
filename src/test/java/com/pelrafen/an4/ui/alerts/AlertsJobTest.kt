package com.pelrafen.an4.ui.alerts

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J32, J33: the alerts tab of a stored next server (the stand-in's alert of the last 15 minutes), its detail dialog.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AlertsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openAlert() {
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
        compose.onAllNodes(tabs)[2].performClick()
        compose.settle { shown("1. Entrance") }
        compose.onNodeWithText("1. Entrance").performClick()
        compose.settle { shown("Begin") }
    }

    @Test
    fun reviewsAnAlert() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Alarm") }
            assertNotNull(server.commands().await("alert.begin", 2000))
            compose.onNodeWithText("Cancel").performClick()
            compose.settle { shown("Begin") }
            assertNotNull(server.commands().await("alert.cancel", 2000))
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Alarm") }
            compose.onNodeWithText("Alarm").performClick()
            compose.settle { shown("Your message") }
            compose.onNode(hasSetTextAction()).performTextInput("a delivery")
            compose.onNodeWithText("OK").performClick()
            val complete = server.commands().await("alert.complete", 5000)
            compose.settle { shown("a delivery") }
            for (root in compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices) println(compose.onAllNodes(isRoot())[root].printToString())
            assertEquals("alert-3", complete!!.params()["alert_id"])
        }
    }

    @Test
    fun detailGoesToTheCamera() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            compose.settle { shown("To live") }
            for (root in compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices) println(compose.onAllNodes(isRoot())[root].printToString())
            compose.onNodeWithText("To live").performClick()
            compose.settle { !shown("To live") }
            for (root in compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices) println(compose.onAllNodes(isRoot())[root].printToString())
        }
    }
}
