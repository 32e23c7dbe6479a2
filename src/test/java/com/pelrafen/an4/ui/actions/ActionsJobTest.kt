package com.pelrafen.an4.ui.actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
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
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J35: the actions tab of a stored next server lists its enabled macros and offers their filters; one runs on a click, is
// pinned, and is found by search.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ActionsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsRunsPinsAndSearchesMacros() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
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
            assertEquals("macro-open-gate", server.commands().await("macro.execute", 5000)!!.params()["macro"])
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
}
