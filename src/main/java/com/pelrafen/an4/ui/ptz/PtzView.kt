/*
 * Draws the on-screen controls for steering one camera (pan, tilt, zoom, iris, focus and presets)
 * over a video area, and sends every user input to a PtzModel taken from the app's component.
 * PtzView starts the model session, watches its LiveData state and picks the page to show. On the
 * gestures page it also lays a touch overlay over screenRect. The overlay and the gestures page
 * share two remembered values: the zoom-area flag and the last frame rect. The other pages read
 * the same state themselves and call model methods directly. Each control appears only when the
 * state reports the matching capability.
 */
package com.pelrafen.an4.ui.ptz

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.Camera
import androidx.compose.material.icons.rounded.CropFree
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.FilterTiltShift
import androidx.compose.material.icons.rounded.Grid3x3
import androidx.compose.material.icons.rounded.OpenWith
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.TouchApp
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material.icons.rounded.ZoomIn
import androidx.compose.material.icons.rounded.ZoomOut
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogTextInput
import com.pelrafen.an4.ui.utils.JoyStick1D
import com.pelrafen.an4.ui.utils.ProgressView
import com.pelrafen.an4.ui.utils.draggables.DraggableFrame
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.rounded.Circle
import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an4.ui.utils.JoyStick2D
import unnamed.PresetAction
import unnamed.PtzPageSelector as PtzPageItems

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun BoxScope.PtzView(
    cameraId: String,
    screenRect: Rect = Rect.Zero,
) {
    // The factory ignores modelClass and returns whatever the app component builds, with an
    // unchecked cast. It runs only when the ViewModelStoreOwner holds no PtzModel yet, so one
    // model instance is kept across recompositions.
    val model = viewModel<PtzModel>(
        factory = object :ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return App.component.ptzModel() as T
            }
        }
    )
    // Until the LiveData emits, the screen is built from a default PtzState, so the first frame
    // shows the defaults.
    val state = model.state.observeAsState(initial = PtzState()).value

    // Keyed on Unit, so init runs once each time PtzView enters the composition; a later cameraId
    // change does not start a new session. The result returned by PtzViewOnDispose is what runs
    // when the view leaves.
    DisposableEffect(key1 = Unit) {
        model.init(cameraId)
        PtzViewOnDispose(model)
    }

    // These two values are hoisted here because two siblings need them: PageGestures toggles the
    // flag and reads the rect, while the background overlay reads the flag and writes the rect.
    val showCursor = remember { mutableStateOf(false) }
    val cursorRect = remember { mutableStateOf(Rect.Zero) }

    // The overlay is emitted before the bottom Column, so in this BoxScope the controls are drawn
    // on top of it and take touches first.
    when(state.page) {
        PtzPage.Gestures -> {
            GesturesBackgroundView(
                showCursor = showCursor.value,
                screenRect = screenRect,
                // The double-tap point goes out relative to the overlay, 0..1 on each axis.
                onTapDown = { _, point ->
                    model.pointMove(point.x / screenRect.width, point.y / screenRect.height)
                },
                onCursorMove = { cursorRect.value = it }
            )
        }

        else -> {}
    }


    // Error text, progress, the current page and the page selector stack upward from the bottom
    // centre of the enclosing box.
    Column(
        modifier = Modifier.align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no current action nothing is shown. An action outside the listed ones maps to an
        // empty message, and the check below then skips the ProgressView.
        state.currentAction?.let { action ->
            val message = when(action) {
                PtzAction.INIT -> stringResource(R.string.ptz_session_request)
                PtzAction.MOVE_AUTO -> stringResource(R.string.ptz_move_auto)
                PtzAction.MOVE_POINT -> stringResource(R.string.ptz_move_point)
                PtzAction.ZOOM_AREA -> stringResource(R.string.ptz_zoom_area)
                PtzAction.PRESET_LOAD -> stringResource(R.string.ptz_preset_load)
                PtzAction.PRESET_GO -> stringResource(R.string.ptz_preset_go)
                PtzAction.PRESET_ADD -> stringResource(R.string.ptz_preset_add)
                PtzAction.PRESET_DEL -> stringResource(R.string.ptz_preset_del)
                else -> ""
            }
            if(message.isNotEmpty()) {
                ProgressView(
                    Modifier.padding(bottom = Margin.spacing),
                    message,
                )
            }
        }

        // While the session request has failed, the pages and the selector are replaced by the
        // error and a retry that calls init again with the same cameraId.
        if(state.sessionRequestingError) {
            Text(
                text = stringResource(R.string.ptz_session_request_error),
                modifier = Modifier.padding(bottom = Margin.spacing),
                color = MaterialTheme.colorScheme.error
            )
            Button(onClick = { model.init(cameraId) } ) { }
        } else {
            // Changing state.page cross-fades the old page into the new one. A page not handled
            // below renders nothing.
            AnimatedContent(
                targetState = state.page,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                }
            ) { page ->
                when(page) {
                    PtzPage.Joystick -> PageJoystick(model = model)
                    // The gestures page gets the shared flag and rect, and flipping the flag here
                    // swaps the overlay between tap mode and frame mode.
                    PtzPage.Gestures -> PageGestures(
                        model = model,
                        isZoomArea = showCursor.value,
                        onZoomAreaStateChange = { showCursor.value = it },
                        rect = cursorRect.value
                    )
                    PtzPage.Axises -> PageAxises(model = model)
                    PtzPage.Presets -> PagePresets(model = model)
                    else -> {}
                }
            }

            // The selector sits under the page, and a choice goes to the model instead of local
            // state, so the page survives as long as the model does.
            PtzPageSelector(
                state = state,
                page = state.page,
                onPageSelected = { model.page(it) },
            )
        }
    }
}

/**
 * Covers screenRect with a touch box that either hosts a draggable zoom frame or detects a double
 * tap and draws a fading ring where the finger went down.
 */
@Composable
private fun GesturesBackgroundView(
    showCursor: Boolean,
    screenRect: Rect,
    onTapDown: (Offset, Offset) -> Unit,
    onCursorMove: (Rect) -> Unit,
) {
    // screenRect is in pixels, so every size and offset below is divided by density. For example,
    // left 275 px at density 2.75 gives an offset of 100 dp.
    val density = LocalDensity.current.density
    val haptic = LocalHapticFeedback.current

    fun Float.toDp(): Dp = (this / density).dp

    Box(
        modifier = Modifier
            .offset(
                x = (screenRect.left / density).dp,
                y = (screenRect.top / density).dp
            )
            .size(
                width = (screenRect.width / density).dp,
                height = (screenRect.height / density).dp,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // In frame mode the tap detector is not composed at all, so taps cannot move the camera
        // while an area is being chosen.
        if(showCursor) {
            // The frame's overload (named by visibility3x3Grid), not the VMDA zone editor's.
            DraggableFrame(Modifier.fillMaxSize(), visibility3x3Grid = false) { onCursorMove(it) }
        }
        else {
            val stroke = Size.h
            val containerColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
            val circleColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
            // center holds the last press point in this box's pixels, and animateToColor is true
            // while the ring should show.
            val center = remember { mutableStateOf(Offset.Zero) }
            val animateToColor = remember { mutableStateOf(false) }
            // Pressing switches the target from the strong primary colour to the faint container
            // colour and grows the border from 0 to stroke, both over 500 ms.
            val animColor = when {
                animateToColor.value -> containerColor
                else -> circleColor
            }
            val animTime = 500
            val colorState = animateColorAsState(
                targetValue = animColor,
                animationSpec = tween(
                    durationMillis = animTime,
                    easing = LinearOutSlowInEasing
                ),
            )
            val strokeWidth = animateDpAsState(
                targetValue = when {
                    animateToColor.value -> stroke
                    else -> 0.dp
                },
                animationSpec = tween(
                    durationMillis = animTime,
                    easing = LinearOutSlowInEasing
                ),
            )

            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // onPress runs once for each press of a double tap, so center ends up at
                        // the most recent press.
                        detectTapGestures(
                            onPress = {
                                center.value = it
                                animateToColor.value = true
                                val holdMillis = if(tryAwaitRelease()) {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    500L
                                } else 0L
                                delay(holdMillis)
                                animateToColor.value = false
                            },
                            onDoubleTap = { onTapDown(center.value, it) }
                        )
                    }
            ){
                // The ring exists only while the flag is true, so only the grow-in is drawn and
                // clearing the flag removes it immediately.
                if(animateToColor.value) {
                    // Shifting by half its size centres the ring on the press. A press at 275 px
                    // with density 2.75 puts the ring's centre at 100 dp.
                    Box(
                        modifier = Modifier
                            .offset(
                                x = center.value.x.toDp() - stroke / 2,
                                y = center.value.y.toDp() - stroke / 2,
                            )
                            .size(stroke)
                            .border(
                                width = strokeWidth.value,
                                color = colorState.value,
                                shape = CircleShape,
                            )
                    )
                }
            }
        }
    }
}

/**
 * composed is needed because the colour comes from MaterialTheme, which can only be read during
 * composition.
 */
private fun Modifier.transparentCircleBackground(): Modifier = composed {
    background(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        shape = CircleShape,
    )
}

/**
 * Shows one slider each for zoom, iris and focus, each only when the state reports that axis.
 * Dragging streams values to the matching model method, and letting go calls stopMoving.
 */
@Composable
private fun PageAxises(model: PtzModel) {
    val state = model.state.observeAsState(initial = PtzState()).value

    // The row aligns to the top, but each child aligns to the bottom, so the sliders line up even
    // when a column has an auto button above it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        verticalAlignment = Alignment.Top
    ) {
        if(state.axisZoom) {
            Box(modifier = Modifier.align(alignment = Alignment.Bottom)) {
                JoyStick1D(
                    vector = Iconz.ZoomIn,
                    onValueChange = model::zoom,
                    onDragEnd = model::stopMoving,
                )
            }
        }

        if(state.irisAvailable) {
            Column(
                modifier = Modifier.align(alignment = Alignment.Bottom),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The auto button appears only when the state says auto iris is offered, and it
                // asks the model for automatic control of that dimension.
                if(state.irisAuto) {
                    IconButton(onClick = { model.auto(TelemetryDimension.iris) }) { }
                }
                JoyStick1D(
                    vector = Iconz.Camera,
                    onValueChange = model::iris,
                    onDragEnd = model::stopMoving,
                )
            }
        }

        if(state.axisFocus) {
            Column(
                modifier = Modifier.align(alignment = Alignment.Bottom),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the same pattern as iris, for focus.
                if(state.focusAuto) {
                    IconButton(onClick = { model.auto(TelemetryDimension.focus) }) { }
                }
                JoyStick1D(
                    vector = Iconz.FilterTiltShift,
                    onValueChange = model::focus,
                    onDragEnd = model::stopMoving,
                )
            }
        }
    }
}

/**
 * Lets the user choose between point zoom and area zoom, send an area zoom, or zoom out. Which
 * choice is active lives in PtzView, so the overlay follows it.
 */
@Composable
private fun PageGestures(
    modifier: Modifier = Modifier,
    model: PtzModel,
    isZoomArea: Boolean,
    onZoomAreaStateChange: (Boolean) -> Unit,
    rect: Rect
) {
    val state = model.state.observeAsState(initial = PtzState()).value

    // The caller's modifier is chained after the width cap, so it cannot lift that cap.
    Column(
        modifier = Modifier
            .widthIn(max = Size.h3)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text =
            if(isZoomArea) stringResource(id = R.string.ptz_zoom_area)
            else stringResource(id = R.string.ptz_zoom_point)
        )
        // Sends the rect last reported by DraggableFrame, as fractions of the overlay. Until the
        // frame reports, it is still Rect.Zero.
        if(isZoomArea) {
            Button(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                shape = MaterialTheme.shapes.medium,
                onClick = { model.areaZoom(rect.left, rect.top, rect.width, rect.height) },
            ) {  }
        }
        // Zoom out and area zoom need the zoom axis and are hidden without it. Point zoom is
        // always offered, so the bar is never empty.
        NavigationBar(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            containerColor = Color.Transparent,
        ) {
            PageNavigationItem(
                icon = Iconz.ZoomOut,
                description = R.string.ptz_zoom_out,
                enabled = state.axisZoom,
                onClick = model::zoomOut,
            )
            PageNavigationItem(
                icon = Iconz.ZoomIn,
                description = R.string.ptz_zoom_point,
                selected = !isZoomArea,
                enabled = true,
                onClick = { onZoomAreaStateChange(false) },
            )
            PageNavigationItem(
                icon = Iconz.CropFree,
                description = R.string.ptz_zoom_area,
                selected = isZoomArea,
                enabled = state.axisZoom,
                onClick = { onZoomAreaStateChange(true) },
            )
        }
    }
}

/**
 * Places the pan/tilt stick in the centre and, when zoom exists, a zoom slider at the bottom-end
 * corner, each only when the state enables it.
 */
@Composable
private fun PageJoystick(
    model: PtzModel,
) {
    val state = model.state.observeAsState(initial = PtzState()).value
    // This is remembered here rather than in the stick, so it outlives the stick being hidden and
    // shown again.
    val panLeftState = remember { mutableStateOf(true) }

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Both refs are created on every pass, even when their composable is skipped; an unused
        // ref constrains nothing.
        val (joyStick, zoom) = createRefs()

        if(state.pageJoystick) {
            JoyStickWithAnimation(
                modifier = Modifier.constrainAs(joyStick) {
                    centerTo(parent)
                },
                panLeftState = panLeftState,
                model = model,
            )
        }

        if(state.axisZoom) {
            JoyStick1D(
                modifier = Modifier
                    .transparentCircleBackground()
                    .constrainAs(zoom) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                vector = Iconz.ZoomIn,
                onValueChange = model::zoom,
                onDragEnd = model::stopMoving,
            )
        }
    }
}

/** The pan/tilt stick of the joystick page: it sends its position while dragged and stops on release. */
@Composable
private fun JoyStickWithAnimation(
    modifier: Modifier = Modifier,
    panLeftState: MutableState<Boolean>,
    model: PtzModel,
) {
    // Every position change goes straight to model.joystick. Release calls stopMoving, so the
    // camera does not keep the last speed.
    JoyStick2D(
        modifier = modifier.size(Size.h).transparentCircleBackground(),
        handle = { Icon(Iconz.OpenWith, null, Modifier.align(Alignment.Center)) },
        background = { Icon(Iconz.Circle, null, Modifier.align(Alignment.Center)) },
        onDragStart = { panLeftState.value = false },
        onDragEnd = { panLeftState.value = true; model.stopMoving() },
        onValueChange = model::joystick,
    )
}

/**
 * enabled defaults to false, so a caller must pass enabled = true or the item is not shown at all.
 * The label is cut to one line so long strings do not grow the bar.
 */
@Composable
fun RowScope.PageNavigationItem(
    icon: ImageVector,
    @StringRes description: Int,
    selected: Boolean = false,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // When enabled is false, nothing is emitted, so the bar drops the slot instead of showing a
    // disabled item.
    if(enabled) {
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                )
            },
            label = {
                Text(text = stringResource(id = description), maxLines = 1)
            },
        )
    }
}

/**
 * Lists the saved presets as buttons, and the save icon opens a naming dialog whose submit calls
 * addPreset. Go and delete are done through PresetAction.
 */
@Composable
private fun PagePresets(
    modifier: Modifier = Modifier,
    model: PtzModel,
) {
    val state = model.state.observeAsState(initial = PtzState()).value
    // This flag is the only thing that opens or closes the dialog. Submit and dismiss both clear
    // it, and submit calls addPreset first.
    val isShown = remember { mutableStateOf(false) }

    // Items wrap onto new lines from the end side, so a long preset list grows upward inside the
    // bottom column instead of overflowing sideways.
    FlowRow(
        modifier = modifier.padding(Margin.mx),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = Margin.l,
        crossAxisSpacing = Margin.m
    ) {
        // The test tag lets UI tests find the save button, which has no content description.
        IconButton(modifier = Modifier.testTag("ptzPresetAdd"), onClick = { isShown.value = true }) {
            Icon(imageVector = Iconz.Save, contentDescription = null)
        }

        // Each preset is labelled by its name (else its number): tapping it goes there, the
        // delete icon beside it removes it.
        state.presets.entries.forEach { preset ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = { PresetAction(model, preset, 1).invoke() }) {
                    // An entry with a null name falls back to its key, so an unnamed entry keyed 3
                    // shows "3".
                    Text(text = preset.value ?: preset.key.toString())
                }
                IconButton(onClick = { PresetAction(model, preset, 0).invoke() }) {
                    Icon(imageVector = Iconz.Delete, contentDescription = null)
                }
            }
        }
    }

    // The dialog sits outside the FlowRow, so showing it does not change the row's layout.
    if(isShown.value) {
        DialogTextInput(
            title = stringResource(id = R.string.ptz_preset_name),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onSubmit = {
                model.addPreset(it)
                isShown.value = false
            },
            onDismiss = { isShown.value = false },
        )
    }
}

/**
 * Builds the transparent bottom bar for switching pages. page may be null when no page is chosen
 * yet, and it is passed on unchanged with the state so the items can mark the current one.
 */
@Composable
fun PtzPageSelector(
    modifier: Modifier = Modifier,
    state: PtzState,
    page: PtzPage?,
    onPageSelected: (PtzPage) -> Unit,
) {
    // The width cap and the half-transparent round background come before the caller's modifier,
    // so they always apply.
    NavigationBar(
        modifier = Modifier
            .widthIn(max = Size.h3)
            .transparentCircleBackground()
            .then(modifier),
        containerColor = Color.Transparent,
    ) {
        // One item a page that the state reports as available.
        PtzPageItems(state, page, onPageSelected)
    }
}
