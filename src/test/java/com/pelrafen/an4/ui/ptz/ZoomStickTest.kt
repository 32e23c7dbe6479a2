/*
 * Checks JoyStick1D on its own in a bare compose rule. A touch pressed at the stick's centre and
 * dragged up a quarter of its height must give at least one positive value through onValueChange.
 * Values are collected into a list, so the test passes if any one of them is positive, whatever
 * comes before or after it.
 */
package com.pelrafen.an4.ui.ptz

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import com.pelrafen.an4.ui.utils.JoyStick1D
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The PTZ pages' one-axis sticks (zoom, iris, focus) stand upright: they send how far they are pushed up or down.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomStickTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pushedUpSendsAPositiveValue() {
        val values = mutableListOf<Float>()
        compose.setContent { JoyStick1D(modifier = Modifier.testTag("stick"), onValueChange = { values += it }, period = 10L) }
        compose.onNodeWithTag("stick").performTouchInput {
            down(center)
            // Negative y is upward on screen, so this is the push up. No up() follows, so the
            // stick is still held while the rule waits for idle.
            moveBy(Offset(0f, -height / 4f))
        }
        compose.waitForIdle()
        assertTrue(values.toString(), values.any { it > 0f })
    }
}
