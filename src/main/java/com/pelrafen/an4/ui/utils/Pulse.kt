/*
 * Animates content when its input changes: a sideways slide whose direction follows how successive
 * keys compare, and a scale pulse that grows and then settles back. Each reacts from a
 * LaunchedEffect keyed on the input.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.math.sign

// Slides the content in from the side given by how the new key compares to the previous one.
fun <T : Comparable<T>> Modifier.slideOnChange(key: T): Modifier = composed {
    var previous by remember { mutableStateOf(key) }
    val offset = remember { Animatable(0f) }
    LaunchedEffect(key) {
        // sign maps compareTo to -1, 0 or 1; going from 3 to 5 gives 1, so the content snaps one
        // full width to the right and slides back to 0.
        val direction = key.compareTo(previous).sign
        previous = key
        // On the first run previous equals key, so nothing slides in.
        if (direction != 0) {
            offset.snapTo(direction.toFloat())
            offset.animateTo(0f)
        }
    }
    Modifier.graphicsLayer { translationX = offset.value * size.width }
}

@Composable
fun PulseOnChange(
    modifier: Modifier = Modifier,
    value: Any?,
    scale: Float = 1.2f,
    content: @Composable () -> Unit
) {

    var scaleState by remember { mutableFloatStateOf(1f) }
    val scaleAnimation = animateFloatAsState(
        targetValue = scaleState,
        animationSpec = repeatable(
            iterations = 1,
            tween(
                easing = EaseInOut,
            ),
        ),
        label = "",
        finishedListener = {
            scaleState = 1f
        }
    )

    // Runs on first composition too; reaching the target fires finishedListener, which resets the
    // target to 1 so the scale animates back down.
    LaunchedEffect(value){
        scaleState = scale
    }
    // Scaling before the caller's modifier makes that modifier's size and padding scale with the
    // content.
    Box(
        modifier = Modifier
            .scale(scaleAnimation.value)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun PulseOnGrow(
    modifier: Modifier = Modifier,
    value: Int,
    scale: Float = 1.3f,
    content: @Composable () -> Unit
) {
    var last by remember { mutableStateOf(value) }
    var prev by remember { mutableStateOf(value) }
    // prev trails one change behind: from 5, a change to 7 leaves prev at 5 and gives no pulse; a
    // later change to 9 sets prev to 7 and pulses.
    LaunchedEffect(value){
        prev = last
        last = value
    }
    PulseOnChange(
        modifier = modifier,
        value = prev,
        scale = scale,
        content = content,
    )
}
