/*
 * Builds one page of camera controls inside a ConstraintLayout scope, switching between a 2D
 * joystick and a cursor pad through the shared visibilityState. Both inputs send their drag values
 * to model.joystick and their release to model.stopMoving. In cursor mode a vertical speed slider
 * and a percentage label are added: the slider writes through model.cursorSpeed, and both read
 * state.cursorSpeed back. The scope's helpers are reset at the start and their hash is compared at
 * the end, so cc runs only when this pass changed them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelrafen.an4.ui.ptz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.Gamepad
import androidx.compose.material.icons.rounded.Mouse
import androidx.compose.material.icons.rounded.OpenWith
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.pelrafen.an4.ui.utils.Cursor
import com.pelrafen.an4.ui.utils.JoyStick1D
import com.pelrafen.an4.ui.utils.JoyStick2D
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

import kotlin.math.roundToInt

@Composable
fun ConstraintLayoutScope.PageJoystickConstraintLayoutContent(
    cRef: Int,
    cc: () -> Unit,
    visibilityState: MutableState<Boolean>,
    model: PtzModel,
    state: PtzState,
) {
    // Captured before reset so that the check at the end can tell whether this pass produced
    // different helpers.
    val previousHelpersHashCode = helpersHashCode
    // Clears the references and helpers left in the scope from the previous composition, so that
    // createRefs below starts again from a fresh set.
    reset()
    // The third reference is discarded, which keeps joyStick1D in the fourth slot of the
    // destructured result.
    createRefs().let { (joyStick, icon, _, joyStick1D) ->
        IconButton(
            modifier = Modifier
                .transparentCircleBackground()
                .constrainAs(icon) {
                    // Only the end edge is linked, so the toggle button's right edge lines up with
                    // the joystick's right edge.
                    end.linkTo(joyStick.end)
                },
            onClick = { visibilityState.value = !visibilityState.value },
            content = {
                Icon(
                    imageVector = if (visibilityState.value) Iconz.Mouse else Iconz.Gamepad,
                    contentDescription = null
                )
            }
        )

        // The empty constrainAs block gives the joystick no constraints of its own; it is the
        // anchor that the button and the speed column attach to.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(joyStick) {},
            contentAlignment = Alignment.TopStart
        ) {
            // True selects the 2D joystick, and the toggle button above shows the Mouse icon for
            // it; false selects the cursor pad and shows the Gamepad icon.
            if (visibilityState.value) {
                JoyStick2D(
                    Modifier
                        .size(Size.h)
                        .transparentCircleBackground(),
                    {
                        Icon(
                            imageVector = Iconz.OpenWith,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    },
                    {
                        Icon(
                            imageVector = Iconz.Circle,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    },
                    onDragEnd = { model.stopMoving() },
                    onValueChange = { x, y -> model.joystick(x, y) }
                )
            } else {
                // Cursor takes its callbacks by position, with the value callback first and the
                // release callback second, so swapping them would route drags to stopMoving.
                Cursor(
                    Modifier.size(Size.h),
                    {
                        Icon(
                            imageVector = Iconz.Mouse,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    },
                    { x, y -> model.joystick(x, y) },
                    { model.stopMoving() }
                )
            }
        }

        // The speed column is composed only in cursor mode; in joystick mode its reference gets no
        // constraints.
        if (!visibilityState.value) {
            Column(
                modifier = Modifier
                    .transparentCircleBackground()
                    .width(Size.s)
                    .height(Size.h)
                    .constrainAs(joyStick1D) {
                        // Centering on the joystick's end edge puts the column's midpoint on that
                        // edge, so it overlaps the right half of the joystick area.
                        centerAround(joyStick.end)
                    },
                verticalArrangement = Arrangement.spacedBy(Margin.s),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Iconz.Speed,
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = null
                )

                // A thumb value v maps to speed v/2 + 0.5, so -1 gives 0, 0 gives 0.5 and 1 gives
                // 1. The thumb applies the inverse, so speed 0.75 places it at 0.5. With
                // released false, the chosen speed stays put after release.
                JoyStick1D(
                    modifier = Modifier
                        .width(Size.s)
                        .weight(1f),
                    onValueChange = { value ->
                        model.cursorSpeed(value / 2f + 0.5f)
                    },
                    period = 33L,
                    released = false,
                    offsetY = (state.cursorSpeed - 0.5f)*2f
                )

                // Shows the speed as a whole percentage, so cursorSpeed 0.75 becomes 75.0, which
                // rounds to "75%".
                Text(
                    modifier = Modifier.padding(bottom = Margin.s),
                    text = "${(state.cursorSpeed*100).roundToInt()}%",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = Font.s,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }

        // Helpers changed during composition: ask the layout to rebuild its constraints.
        if(helpersHashCode != previousHelpersHashCode) {
            // This runs only on passes where the helper hash differs, so recompositions that keep
            // the same helpers don't trigger a rebuild.
            cc()
        }
    }
}
