package com.pelrafen.an4.ui.debug

import android.app.Application
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.pelrafen.an4.ui.utils.Loading
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DebugGridContent

/**
 * J10, the part reachable while DebugModel waits for part E's ClientProvider (and App): the grid DebugView shows
 * once a camera is loaded, cells numbered from 0, each naming the loaded camera's stream and its live state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugGridTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun loadedStateFillsTheGrid() {
        val state = DebugState(serverId = 1, cameraId = "2.Camera.0", loading = Loading.Success())
        rule.setContent {
            AnimatedVisibility(visible = true) {
                with(DebugGridContent(state)) { Content() }
            }
        }
        rule.onNodeWithText("0").assertExists()
        rule.onNodeWithText("1").assertExists()
        assertTrue(rule.onAllNodesWithText("2.Camera.0 live").fetchSemanticsNodes().size >= 2)
    }
}
