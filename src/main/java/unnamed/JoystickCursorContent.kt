/*
 * Draws the caller's content, a joystick guide and four arrow buttons inside a BoxWithConstraints.
 * Pressing an arrow stores the press time and sends a unit direction to onValueChange. Releasing
 * it resets that time to zero and calls onCancel. Each callback is wrapped in remember, keyed on
 * what it captures, so the arrow lambdas stay the same objects across recompositions until those
 * inputs change.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.pelrafen.an4.ui.utils.CursorArrow
import com.pelrafen.an4.ui.utils.JoyStickLines2D
import com.pelrafen.an4.ui.utils.theme.Iconz
import kotlinx.coroutines.launch

class JoystickCursorContent(
    private val content: @Composable BoxWithConstraintsScope.() -> Unit,
    private val onValueChange: (Float, Float) -> Unit,
    private val onCancel: () -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val onCancel = onCancel
        val onValueChange = onValueChange
        with(scope) {
            // The caller's content is emitted first, so the guide and arrows are drawn on top of
            // it.
            content()
            // Rotated 45 degrees relative to the arrow axes.
            JoyStickLines2D(
                modifier = Modifier.rotate(45f)
            )
            val actor = rememberCoroutineScope()
            // Press time in milliseconds; 0 means no arrow is being held.
            val interactionState = remember { mutableStateOf(0L) }

            // Forwards a move and remembers when the press happened
            val onActionDown: (Float, Float) -> Unit = remember(onValueChange) {
                { x, y ->
                    interactionState.value = System.currentTimeMillis()
                    onValueChange(x, y)
                }
            }
            // Ends the move from the composition's coroutine scope
            val actionUp: () -> Unit = remember(actor, onCancel) {
                {
                    // The coroutine runs on the composition's scope, which is cancelled when this
                    // content leaves the composition, so a release after that may not reach
                    // onCancel.
                    actor.launch {
                        interactionState.value = 0L
                        onCancel()
                    }
                }
            }

            // The four arrows send left (-1, 0), right (1, 0), up (0, 1) and down (0, -1), so y
            // grows upward, unlike screen coordinates.
            CursorArrow(
                modifier = Modifier.align(Alignment.CenterStart),
                imageVector = Iconz.KeyboardArrowLeft,
                onPressed = remember(onActionDown) {
                    { onActionDown(-1f, 0f) }
                },
                onUp = remember(actionUp) {
                    { actionUp() }
                }
            )

            CursorArrow(
                modifier = Modifier.align(Alignment.CenterEnd),
                imageVector = Iconz.KeyboardArrowRight,
                onPressed = remember(onActionDown) {
                    { onActionDown(1f, 0f) }
                },
                onUp = remember(actionUp) {
                    { actionUp() }
                }
            )

            CursorArrow(
                modifier = Modifier.align(Alignment.TopCenter),
                imageVector = Iconz.KeyboardArrowUp,
                onPressed = remember(onActionDown) {
                    { onActionDown(0f, 1f) }
                },
                onUp = remember(actionUp) {
                    { actionUp() }
                }
            )

            CursorArrow(
                modifier = Modifier.align(Alignment.BottomCenter),
                imageVector = Iconz.KeyboardArrowDown,
                onPressed = remember(onActionDown) {
                    { onActionDown(0f, -1f) }
                },
                onUp = remember(actionUp) {
                    { actionUp() }
                }
            )
        }
    }
}
