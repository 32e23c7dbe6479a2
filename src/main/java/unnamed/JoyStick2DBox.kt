/*
 * Composes a joystick: the caller's content fills the BoxWithConstraints, and a knob Box is placed
 * over it. The knob's offset comes from a KnobOffsetProvider built from the drag state, the packed
 * size and the knob offset state. A PositionCallback attached through onGloballyPositioned
 * receives the box size, width, knob centre and last position states after layout. The caller owns
 * all these state holders; this class reads only boxSize itself.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset

/**
 * Represent the Joystick box composable item:
 * draws the caller's composable passed by "content" parameter,
 * then the "knob", placed by the drag state.
 */
class JoyStick2DBox(
    private val content: @Composable BoxWithConstraintsScope.() -> Unit,
    private val dragState: State<DragState>,
    private val packedSize: Long,
    private val knobOffset: MutableState<IntOffset?>,
    private val boxSize: MutableState<Size?>,
    private val widthState: MutableIntState,
    private val knobCenterState: MutableState<Offset?>,
    private val lastPositionState: MutableState<Offset?>,
    private val knob: @Composable BoxScope.() -> Unit,
) {

    /**
     * Content is emitted before the knob, so in Box drawing order the knob is drawn over it.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) = with(boxScope) {

        //First: the content for user part (draw)
        content()

        // Raw density factor, for example 2.75 on a 440 dpi screen, handed to PositionCallback; a
        // change rebuilds that callback.
        val density = LocalDensity.current.density

        //The modifier for knob related to drag state.
        val offsetLambda = remember(dragState, packedSize) {
            // Keyed on dragState and packedSize only, so a different knobOffset holder passed
            // later is ignored until one of those keys changes.
            KnobOffsetProvider(packedSize, dragState, knobOffset)
        }
        // The lambda form of offset is read during placement, so knob movement re-places the Box
        // without recomposing it.
        val modifier = Modifier
            .offset(offsetLambda)
            // Hidden until the box has been measured.
            .alpha(if (boxSize.value != Size.Zero) 1f else 0f)


        // Keyed on boxScope and density; the state holders are captured from the composition that
        // created it, in the same way.
        val updateLambda = remember(boxScope, density) {
            PositionCallback(
                boxWithConstraintsScope = boxScope,
                density = density,
                widthState = widthState,
                boxSize = boxSize,
                knobCenterState = knobCenterState,
                lastPositionState = lastPositionState
            )
        }

        // TopStart alignment puts the knob's origin at the box's top-left corner, so the offset is
        // measured from there.
        Box(
            modifier = modifier.onGloballyPositioned(updateLambda),
            contentAlignment = Alignment.TopStart,
        ) { knob() }
    }
}
