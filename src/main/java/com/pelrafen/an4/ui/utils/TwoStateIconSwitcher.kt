/*
 * Draws a two-slot pill switch. Its round thumb can be tapped or dragged sideways between a
 * checked slot on the left and an unchecked slot on the right. The caller owns the checked flag:
 * taps and settled drags only report a requested value through onCheckedChange, and the thumb
 * follows whatever value comes back. rememberSwipeableStateFor ties that outside flag to the drag
 * state in both directions. TwoStateIconSwitcher adds the layout, the icon tints and a short input
 * throttle. switcherSize sets both the slot width and the distance between the two drag anchors,
 * so the thumb lands exactly on a slot.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.camera.views.timelineButtonBackground
import com.pelrafen.an4.ui.utils.theme.AxxonTheme
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds drag state whose two anchors follow value, and reports drags that settle on the other
 * anchor. A LaunchedEffect animates toward value whenever value or the isAnimating flag changes,
 * while a DisposableEffect watches the settled anchor. When a drag settles away from value, the
 * flag flips, which restarts the animation and pulls the thumb back to value unless the caller has
 * changed value by then. Example: value is true and a drag ends at false, so onValueChange(false)
 * fires; if the caller keeps true, the restarted effect animates back to true.
 */
@ExperimentalMaterial3Api
@Composable
fun rememberSwipeableStateFor(value: Boolean, onValueChange: (Boolean) -> Unit): AnchoredDraggableState<Boolean> {
    val density = LocalDensity.current

    val anchors = DraggableAnchors {
        // The true anchor sits at the start over the checked slot; the false anchor sits one
        // switcherSize further, over the unchecked slot.
        true at 0f
        false at with(density) { switcherSize.toPx() }
    }

    // The state is rebuilt whenever the anchors object changes, and its initialValue is taken from
    // value at that moment.
    val swipeableState = remember(anchors) {
        AnchoredDraggableState<Boolean>(
            initialValue = value,
            anchors = anchors,
            positionalThreshold = { 25f },
            velocityThreshold = { with(density) { 2.dp.toPx() } },
            snapAnimationSpec = snap(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Used only as a toggled key: each flip forces the LaunchedEffect below to restart even when
    // value has not changed.
    val isAnimating = remember {
        mutableStateOf(false)
    }

    LaunchedEffect(value, isAnimating.value) {
        swipeableState.animateTo(value)
    }

    // Reports a settled swipe back to the caller when it differs from the current value
    DisposableEffect(swipeableState.currentValue) {
        // Equal means the drag settled where the caller already is, so the key is reset and
        // nothing is reported.
        if (swipeableState.currentValue == value) {
            isAnimating.value = false
        } else {
            isAnimating.value = !isAnimating.value
            onValueChange(swipeableState.currentValue)
        }
        onDispose { }
    }

    return swipeableState
}

/**
 * Taps call onCheckedChange with the inverted flag, and drags report through
 * rememberSwipeableStateFor; both are ignored while disabled or throttled. The thumb's position
 * comes from the drag offset, and each icon slot is tinted by checked.
 */
@Composable
fun TwoStateIconSwitcher(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedIcon: ImageVector = iconz.Add,
    uncheckedIcon: ImageVector = iconz.Remove,
    enabled: Boolean = true,
) {
    // Pixels per dp, used to turn the drag offset in pixels into dp for the thumb.
    val density = LocalDensity.current.density

    // Blocks input for a short time after a toggle
    val clickThrottle = remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()

    // Runs on each change of the throttle flag, including the first composition when it is already
    // false. The 300 ms reset is launched in the remembered scope, so a later key change does not
    // cancel it.
    LaunchedEffect(clickThrottle.value) {
        coroutineScope.launch {
            delay(300)
            clickThrottle.value = false
        }
    }

    val switcherState = rememberSwipeableStateFor(value = checked, onValueChange = onCheckedChange)

    val switchBoxModifier = Modifier
        .shadow(0.dp, CircleShape, true)
        .timelineButtonBackground()
        .height(switcherSize)

    Box(
        modifier = switchBoxModifier
            .toggleable(
                value = checked,
                onValueChange = {
                    if (!clickThrottle.value) {
                        // Setting the flag before reporting disables both toggleable and
                        // anchoredDraggable on the next recomposition for about 300 ms.
                        clickThrottle.value = true
                        onCheckedChange(it)
                    }
                },
                enabled = enabled && !clickThrottle.value,
                role = Role.Switch,
            )
            .anchoredDraggable(
                state = switcherState,
                enabled = enabled && !clickThrottle.value,
                orientation = Orientation.Horizontal,
            )
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The thumb is one slot wide and shifted right by the drag offset. Example: at density 3
        // an offset of 120 px moves it 40 dp; at the true anchor the offset is 0 and it covers the
        // checked slot.
        Box(
            modifier = Modifier
                .size(switcherSize)
                .offset(x = (switcherState.offset / density).dp),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .shadow(0.dp)
                    .padding(Margin.t),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary
            ) {}
        }
        // The icons are drawn after the thumb so they sit on top of it; each slot is switcherSize
        // wide, matching the anchor spacing.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.size(switcherSize),
                contentAlignment = Alignment.Center
            ) {
                // The left slot takes inverseOnSurface when checked, which is when the thumb
                // covers it, and onSurfaceVariant otherwise.
                val color: Color by animateColorAsState(
                    if (checked)
                        MaterialTheme.colorScheme.inverseOnSurface
                    else MaterialTheme.colorScheme.onSurfaceVariant
                )

                // When disabled, the slot for the current state swaps its icon for a faded lock at
                // Size.tx, while the other slot keeps its normal icon.
                if (!enabled && checked) {
                    Icon(
                        imageVector = iconz.Lock,
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(0.3f)
                            .size(Size.tx),
                        tint = color
                    )
                } else {
                    Icon(
                        imageVector = checkedIcon,
                        contentDescription = null,
                        modifier = Modifier.size(Size.t),
                        tint = color
                    )
                }
            }

            Box(
                modifier = Modifier.size(switcherSize),
                contentAlignment = Alignment.Center
            ) {
                // Mirrors the left slot: this icon takes inverseOnSurface only when checked is
                // false.
                val color: Color by animateColorAsState(
                    if (!checked)
                        MaterialTheme.colorScheme.inverseOnSurface
                    else
                        MaterialTheme.colorScheme.onSurfaceVariant
                )

                if (!enabled && !checked) {
                    Icon(
                        imageVector = iconz.Lock,
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(0.3f)
                            .size(Size.tx),
                        tint = color
                    )
                } else {
                    Icon(
                        imageVector = uncheckedIcon,
                        contentDescription = null,
                        modifier = Modifier.size(Size.t),
                        tint = color
                    )
                }
            }
        }
    }
}

/**
 * Shared by the slot layout and the false anchor distance, so changing it moves both together.
 */
val switcherSize = Size.ms

@Composable
@Preview
fun PreviewSwitcher() {
    AxxonTheme {
        Row(
            modifier = Modifier
                .padding(Margin.m)
                .background(Color.Gray),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
        }
    }
}
