package com.pelrafen.an4.ui.actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.settleOnLooperTime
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

// The actions tab of a stored next server lists its enabled macros and offers their filters; one runs on a click, is
// pinned, and is found by search; the run shows its status with Cancel until it has ended. A server that is down shows the
// no-connection view, whose retry lists the macros once the server is back.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ActionsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun listsRunsPinsAndSearchesMacros() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            compose.onAllNodes(tabs)[4].performClick()
            compose.settle { shown("Open gate") }
            assertFalse(shown("Disabled macro"))
            // a next server's macros can be filtered: the top bar's menu offers the filters
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.settle { shown("Only user defined") }
            Espresso.pressBack()
            compose.settle { !shown("Only user defined") }
            compose.onNodeWithText("Open gate").performClick()
            // the run's status, with Cancel, over the grid
            compose.settle { shown("Running…") }
            assertTrue(shown("Cancel"))
            assertEquals("macro-open-gate", server.commands().await("macro.execute", 5000)!!.params()["macro"])
            // it leaves a second after the run ends (on the main looper's clock)
            compose.settleOnLooperTime { !shown("Running…") }
            // pin the second one: it moves first on the next load
            compose.onAllNodes(isToggleable())[1].performClick()
            compose.settle { compose.onAllNodes(isToggleable())[1].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[0].performClick()
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Lights")
            compose.settle { !shown("Open gate") }
            assertFalse(shown("Open gate"))
        }
    }

    @Test
    fun retriesAFailedLoad() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            server.close()
            compose.onAllNodes(tabs)[4].performClick()
            compose.settle { shown("Connection failed") }
            assertFalse(shown("Loading"))
            StandInServer.start("next", server.port()).use {
                compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Connection failed")))
                    .performClick()
                compose.settle { shown("Open gate") }
                assertFalse(shown("Connection failed"))
            }
        }
    }
}
