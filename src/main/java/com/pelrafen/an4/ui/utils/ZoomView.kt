package com.pelrafen.an4.ui.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalHapticFeedback
import unnamed.HapticThresholdLambda
import unnamed.TransformGestureCoroutine
import unnamed.TransformGestureLambda
import unnamed.ZoomAnimationHandler
import unnamed.ZoomGestureHandler
import unnamed.ZoomLayoutPolicy
import unnamed.ZoomViewResetLambda

@Composable
fun ZoomView(
    modifier: Modifier = Modifier,
    onReset: () -> Unit = {},
    gesturesEnable: Boolean = true,
    minScale: Float = 1f,
    maxScale: Float = 5f,
    scale: Float,
    onScale: (Float) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Gesture handlers are remembered against this State object, not the raw value, so they read
    // the latest scale without being rebuilt on every change.
    val scaleState = rememberUpdatedState(newValue = scale)
    // The layer draws this animated value, so an external scale jump eases in rather than
    // snapping.
    val animateScale = animateFloatAsState(targetValue = scaleState.value, label = "")

    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val animateOffset by animateOffsetAsState(targetValue = offsetState.value, label = "")

    val transformGesture = remember(scaleState, minScale, maxScale, onScale) {
        TransformGestureCoroutine(scaleState, minScale, maxScale, onScale, offsetState)
    }
    val gestureModifier = Modifier.pointerInput(1, transformGesture)

    val animationHandler = remember(animateScale, minScale, onScale, maxScale, gesturesEnable, onReset) {
        ZoomAnimationHandler(minScale, onScale, maxScale, animateScale, offsetState, gesturesEnable, onReset)
    }

    // Pointer modifiers sit before graphicsLayer, so touch positions are not transformed by the
    // current zoom or pan.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (gesturesEnable) gestureModifier
                else Modifier
            )
            .pointerInput(2, animationHandler)
            .graphicsLayer(
                scaleX = animateScale.value,
                scaleY = animateScale.value,
                translationX = animateOffset.x,
                translationY = animateOffset.y
            ),
    ) {
        content()
    }
}

@Composable
fun ZoomView2(
    modifier: Modifier = Modifier,
    onReset: () -> Unit = {},
    gesturesEnable: Boolean = true,
    contentScale: Float = 1f,
    maxScale: Float = 5f,
    content: @Composable BoxScope.(Float, Float) -> Unit
) {
    // Unlike ZoomView, this variant owns its scale, starting at 1 regardless of caller input.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }

    val animateScale = animateFloatAsState(targetValue = scaleState.floatValue, label = "")
    val animateOffset = animateOffsetAsState(targetValue = offsetState.value, label = "")

    val sizeState = remember { mutableStateOf(Size.Zero) }
    val layoutScale = remember { mutableFloatStateOf(1f) }

    val haptics = LocalHapticFeedback.current

    // Keyed on the scale value, so this effect restarts on every scale change.
    LaunchedEffect(key1 = scaleState.floatValue, block = HapticThresholdLambda(maxScale, haptics, scaleState))
    LaunchedEffect(key1 = gesturesEnable, block = ZoomViewResetLambda(gesturesEnable, contentScale, scaleState))

    val transformGesture = remember(maxScale, contentScale) {
        TransformGestureLambda(contentScale, maxScale, scaleState, offsetState, sizeState)
    }
    val gestureModifier = Modifier.pointerInput(1, transformGesture)

    val gestureHandler = remember(gesturesEnable, animateScale, contentScale, maxScale, onReset) {
        ZoomGestureHandler(
            gesturesEnable,
            contentScale,
            maxScale,
            animateScale,
            offsetState,
            sizeState,
            scaleState,
            onReset
        )
    }

    val measurePolicy = remember(animateOffset) {
        ZoomLayoutPolicy(layoutScale, sizeState, animateOffset)
    }

    Layout(
        content = {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .graphicsLayer(
                        scaleX = layoutScale.floatValue * animateScale.value,
                        scaleY = layoutScale.floatValue * animateScale.value,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                this.content(animateScale.value, layoutScale.floatValue)
            }
        },
        modifier = modifier
            .fillMaxSize()
            .then(
                if (gesturesEnable) gestureModifier
                else Modifier
            )
            .pointerInput(2, gestureHandler),
        measurePolicy = measurePolicy
    )
}

/**
 * New offset for a transform gesture around [centroid], clamped so that content
 * of [contentSize] does not move past the edges of [containerSize].
 */
internal fun calculateNewOffset(
    offset: Offset,
    contentSize: Size,
    containerSize: Size,
    centroid: Offset,
    zoom: Float,
    scale: Float,
    pan: Offset,
): Offset {
    // The content's left edge in container space; with a 200-wide content, a 100-wide container
    // and offset 0, this is -50.
    val left = offset.x - (contentSize.width - containerSize.width) / 2
    val top = offset.y - (contentSize.height - containerSize.height) / 2
    // Where the centroid lies across the content, from 0 to 1. Content size must be non-zero.
    val fractionX = (centroid.x - left) / contentSize.width
    val fractionY = (centroid.y - top) / contentSize.height
    // The shift that keeps the centroid fixed. With fraction 0.75, zoom 1.2 and scale 2 on a
    // 200-wide content, this is 30.
    val dx = contentSize.width * ((fractionX - 0.5f) * zoom) / scale
    val dy = contentSize.height * ((fractionY - 0.5f) * zoom) / scale
    // When content is no larger than the container, the bound is 0 and the offset is pinned to
    // centre.
    val maxX = (contentSize.width - containerSize.width).coerceAtLeast(0f) / 2
    val maxY = (contentSize.height - containerSize.height).coerceAtLeast(0f) / 2
    return Offset(
        (pan.x + offset.x + dx).coerceIn(-maxX, maxX),
        (pan.y + offset.y + dy).coerceIn(-maxY, maxY)
    )
}
