/*
 * Two pinch-to-zoom containers for Compose share one offset rule, calculateNewOffset, which keeps
 * the pinch centroid in place and clamps the pan so content never leaves the view. In ZoomView the
 * caller owns the scale, passing it in and receiving updates through onScale. ZoomView2 owns its
 * scale, fits its content into the available space and adds a haptic tick and a reset when
 * gestures are turned off. Each gesture handler is built once by a factory function, remembered
 * and handed to pointerInput. Handlers write target states, and animateFloatAsState and
 * animateOffsetAsState smooth what is drawn toward them.
 */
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
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * The view never changes scale itself; it reports each new value through onScale and draws
 * whatever scale comes back. The layer is scaled about its centre, the default transform origin,
 * and then translated, which is the geometry calculateNewOffset assumes.
 */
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
    // rememberUpdatedState keeps one State object that follows the latest scale argument, so the
    // remembered gesture lambda reads the current scale rather than the one from its first
    // composition.
    val scaleState = rememberUpdatedState(newValue = scale)
    // The double-tap handler tests this animated value, so a tap while a zoom-out is still
    // animating counts as zoomed and resets again.
    val animateScale = animateFloatAsState(targetValue = scaleState.value, label = "")

    // Target pan, owned here and written by both gesture handlers; a double-tap reset sets it to
    // zero.
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val animateOffset by animateOffsetAsState(targetValue = offsetState.value, label = "")

    val transformGesture = remember(scaleState, minScale, maxScale, onScale) {
        TransformGestureCoroutine(scaleState, minScale, maxScale, onScale, offsetState)
    }
    val gestureModifier = Modifier.pointerInput(1, transformGesture)

    val animationHandler = remember(animateScale, minScale, onScale, maxScale, gesturesEnable, onReset) {
        ZoomAnimationHandler(minScale, onScale, maxScale, animateScale, offsetState, gesturesEnable, onReset)
    }

    // The pinch gesture is attached only while gesturesEnable is true, but the double-tap handler
    // always is, so zoomed content can still be reset with gestures off, though not zoomed in.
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

/**
 * The content is drawn at fit factor times zoom, so a zoom of 1 shows it fitted. contentScale is
 * the lower bound for pinching and the target of resets, and the content lambda receives the
 * animated zoom and the fit factor.
 */
@Composable
fun ZoomView2(
    modifier: Modifier = Modifier,
    onReset: () -> Unit = {},
    gesturesEnable: Boolean = true,
    contentScale: Float = 1f,
    maxScale: Float = 5f,
    content: @Composable BoxScope.(Float, Float) -> Unit
) {
    // Starts at 1 even when contentScale differs. The first pinch clamps it into
    // contentScale..maxScale, and turning gestures off sets it to contentScale.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }

    val animateScale = animateFloatAsState(targetValue = scaleState.floatValue, label = "")
    val animateOffset = animateOffsetAsState(targetValue = offsetState.value, label = "")

    // Content size after fitting and before zoom, written during measurement and read by both
    // gesture handlers to bound the pan; it stays Size.Zero until a child with a non-zero size is
    // measured.
    val sizeState = remember { mutableStateOf(Size.Zero) }
    val layoutScale = remember { mutableFloatStateOf(1f) }

    val haptics = LocalHapticFeedback.current

    // Keyed on the scale, so the check reruns on every change. Pinching clamps at maxScale, so
    // pinching further outward leaves the value unchanged and does not fire again.
    LaunchedEffect(key1 = scaleState.floatValue, block = HapticThresholdLambda(maxScale, haptics, scaleState))
    // Runs on first composition and whenever gesturesEnable flips; it resets only the scale,
    // leaving the offset as it was.
    LaunchedEffect(key1 = gesturesEnable, block = ZoomViewResetLambda(gesturesEnable, contentScale, scaleState))

    val transformGesture = remember(maxScale, contentScale) {
        TransformGestureLambda(contentScale, maxScale, scaleState, offsetState, sizeState)
    }
    val gestureModifier = Modifier.pointerInput(1, transformGesture)

    // The same object is the pointerInput key below, so when any key here changes the tap detector
    // restarts with the new values.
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

    // animateOffset is one State object for the view's lifetime, so the policy is built once. It
    // reads the offset only while placing, so a new offset invalidates placement but not
    // measurement.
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
                // Reading layoutScale here ties this composition to a value written during
                // measurement, so a new fit factor recomposes the box with its new layer scale.
                this.content(animateScale.value, layoutScale.floatValue)
            }
        },
        modifier = modifier
            .fillMaxSize()
            .then(
                if (gesturesEnable) gestureModifier
                else Modifier
            )
            .pointerInput(gestureHandler, gestureHandler),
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
    // Left edge of the content in container coordinates: centred content 200 wide in a container
    // 100 wide starts at -50, and an offset of 20 moves it to -30.
    val left = offset.x - (contentSize.width - containerSize.width) / 2
    val top = offset.y - (contentSize.height - containerSize.height) / 2
    // Where the centroid falls across the content, from 0 at the left edge to 1 at the right; a
    // left edge of -50 and a centroid at 100 give 0.75.
    val fractionX = (centroid.x - left) / contentSize.width
    val fractionY = (centroid.y - top) / contentSize.height
    // The shift that keeps the centroid fixed. With fraction 0.75 and zoom 1.2 on a 200-wide
    // content, this is -10; with zoom 1 (a plain pan) it is 0.
    val dx = contentSize.width * (fractionX - 0.5f) * (1 - zoom)
    val dy = contentSize.height * (fractionY - 0.5f) * (1 - zoom)
    // Half the overflow is the furthest the centre may move either way. Content no wider than the
    // container gets 0 and stays centred on that axis.
    val maxX = (contentSize.width - containerSize.width).coerceAtLeast(0f) / 2
    val maxY = (contentSize.height - containerSize.height).coerceAtLeast(0f) / 2
    // Pan is added as given and the sum is clamped: maxX 50, offset 0, pan 80 and zoom 1 give 50.
    return Offset(
        (pan.x + offset.x + dx).coerceIn(-maxX, maxX),
        (pan.y + offset.y + dy).coerceIn(-maxY, maxY)
    )
}

// ZoomView: pinch zooms within minScale..maxScale around the fingers and pans while zoomed.
private fun TransformGestureCoroutine(
    scaleState: State<Float>,
    minScale: Float,
    maxScale: Float,
    onScale: (Float) -> Unit,
    offsetState: MutableState<Offset>,
): suspend PointerInputScope.() -> Unit = {
    detectTransformGestures { centroid, pan, zoom, _ ->
        val newScale = (scaleState.value * zoom).coerceIn(minScale, maxScale)
        // The zoom actually applied, 1 once the scale is clamped.
        val applied = newScale / scaleState.value
        // Only reported to the caller; the drawn scale changes once the caller passes it back in
        // as scale.
        onScale(newScale)
        // The whole pointer area grown by the new scale stands as the content size, since ZoomView
        // scales its full-size box.
        val container = size.toSize()
        offsetState.value = calculateNewOffset(
            offsetState.value, container * newScale, container, centroid, applied, newScale, pan
        )
    }
}

// ZoomView: a double tap on zoomed content goes back to minScale and reports the reset; on
// content at minScale it zooms in to twice that, if gestures are on.
private fun ZoomAnimationHandler(
    minScale: Float,
    onScale: (Float) -> Unit,
    maxScale: Float,
    animateScale: State<Float>,
    offsetState: MutableState<Offset>,
    gesturesEnable: Boolean,
    onReset: () -> Unit,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onDoubleTap = {
        if (animateScale.value > minScale) {
            onScale(minScale)
            offsetState.value = Offset.Zero
            onReset()
        } else if (gesturesEnable) {
            // Doubles from minScale, capped at maxScale; the offset is not touched here.
            onScale((minScale * 2).coerceAtMost(maxScale))
        }
    })
}

// ZoomView2: one haptic tick when the zoom reaches maxScale.
private fun HapticThresholdLambda(
    maxScale: Float,
    haptics: HapticFeedback,
    scaleState: MutableFloatState,
): suspend CoroutineScope.() -> Unit = {
    if (scaleState.floatValue >= maxScale) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
}

// ZoomView2: with gestures off the zoom goes back to contentScale; with them on it stays.
private fun ZoomViewResetLambda(
    gesturesEnable: Boolean,
    contentScale: Float,
    scaleState: MutableFloatState,
): suspend CoroutineScope.() -> Unit = {
    if (!gesturesEnable) scaleState.floatValue = contentScale
}

// ZoomView2: pinch zooms within contentScale..maxScale; the pan is kept inside the fitted content
// of sizeState grown by the zoom.
private fun TransformGestureLambda(
    contentScale: Float,
    maxScale: Float,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>,
    sizeState: State<Size>,
): suspend PointerInputScope.() -> Unit = {
    detectTransformGestures { centroid, pan, zoom, _ ->
        val newScale = (scaleState.floatValue * zoom).coerceIn(contentScale, maxScale)
        // The zoom actually applied, 1 once the scale is clamped.
        val applied = newScale / scaleState.floatValue
        // The next gesture event already reads this value, while drawing follows it through
        // animateScale.
        scaleState.floatValue = newScale
        // Bounds come from the fitted size times the zoom, not the pointer area. Content narrower
        // than the view after fitting cannot be panned on that axis until the zoom makes it
        // overflow.
        offsetState.value = calculateNewOffset(
            offsetState.value, sizeState.value * newScale, size.toSize(), centroid, applied, newScale, pan
        )
    }
}

// ZoomView2: a double tap on zoomed content goes back to contentScale, centred, and reports the
// reset; on content at contentScale it zooms in to twice that, if gestures are on.
private fun ZoomGestureHandler(
    gesturesEnable: Boolean,
    contentScale: Float,
    maxScale: Float,
    animateScale: State<Float>,
    offsetState: MutableState<Offset>,
    sizeState: State<Size>,
    scaleState: MutableFloatState,
    onReset: () -> Unit,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onDoubleTap = {
        if (animateScale.value > contentScale) {
            scaleState.floatValue = contentScale
            offsetState.value = Offset.Zero
            onReset()
        } else if (gesturesEnable) {
            // Doubles from contentScale, capped at maxScale: contentScale 3 with maxScale 5 gives
            // 5.
            scaleState.floatValue = (contentScale * 2).coerceAtMost(maxScale)
        }
    })
}

// ZoomView2: measures the content at its own size, fits it into the space (layoutScale), keeps
// the fitted size in sizeState and places it centred, moved by the pan offset.
private fun ZoomLayoutPolicy(
    layoutScale: MutableFloatState,
    sizeState: MutableState<Size>,
    animateOffset: State<Offset>,
): MeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeable = measurables.first().measure(Constraints())
    // The child was measured with unbounded constraints, so placeable has its natural size, and
    // the layout takes the full space offered here.
    val width = constraints.maxWidth
    val height = constraints.maxHeight
    // A zero-sized child would divide by zero, so the previous fit factor and size are kept.
    if (placeable.width > 0 && placeable.height > 0) {
        // The smaller ratio makes both sides fit: a 400×200 child in a 200×200 space gives 0.5 and
        // a fitted size of 200×100.
        val fit = minOf(width.toFloat() / placeable.width, height.toFloat() / placeable.height)
        layoutScale.floatValue = fit
        sizeState.value = Size(placeable.width * fit, placeable.height * fit)
    }
    layout(width, height) {
        val offset = animateOffset.value
        // Placed at natural size and centred. The box's layer scaling about its centre shrinks or
        // grows it in place, and the offset then shifts it.
        placeable.place(
            ((width - placeable.width) / 2f + offset.x).roundToInt(),
            ((height - placeable.height) / 2f + offset.y).roundToInt()
        )
    }
}
