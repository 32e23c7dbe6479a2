/*
 * Two composable overloads draw a draggable frame over a full-size area. The first builds a
 * DraggableFrameContent2 from the relative rect, the screen density and theme margin sizes, then
 * invokes it inside a BoxWithConstraints. The second holds a remembered FRAME or GRID mode,
 * cross-fades its content whenever the mode changes, and overlays a toggle that writes that mode.
 * The previews place a frame on a gray full-size background.
 */
package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Fullscreen
import androidx.compose.material.icons.rounded.Grid3x3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.pelrafen.an4.ui.utils.TwoStateIconSwitcher
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

import unnamed.DraggableFrameContent
import unnamed.DraggableFrameContent2
import unnamed.DraggableType

/**
 * The frame is given as fractions of the area, so the default of 0.25 to 0.75 on both axes covers
 * the middle half; changes are passed to unnamedDefaultArgs as a Rect.
 */
@Composable
fun DraggableFrame(
    modifier: Modifier = Modifier,
    frame: Rect = Rect(left = 0.25f, top = 0.25f, right = 0.75f, bottom = 0.75f),
    visibility3x3Grid: Boolean = false,
    unnamedDefaultArgs: (Rect) -> Unit = {},
) {
    // Density is the pixels-per-dp factor, for example 3.0, and is passed as scale next to the raw
    // dp numbers of the margins.
    val density = LocalDensity.current.density

    // fillMaxSize comes first, so the caller's modifier is applied after the full-size constraint.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().then(modifier)
    ) {
        // A fresh content object is built on each recomposition and used as the receiver for
        // invoke().
        with(
            DraggableFrameContent2(
                initialOffset = 0L,
                scale = density,
                onChanged = unnamedDefaultArgs,
                draggable = true,
                relativeRect = frame,
                handleSize = Margin.L.value,
                strokeWidth = Margin.S.value,
                cornerLength = Margin.M.value
            )
        ) { invoke() }
    }
}

@Composable
fun DraggableFrame(
    modifier: Modifier = Modifier,
    color: Color = Color.Red,
    unnamedDefaultArgs: (Rect) -> Unit = {}
) {
    // remember keeps the mode across recompositions, and it starts in FRAME.
    val draggableType = remember { mutableStateOf(DraggableType.FRAME) }

    Box(
        modifier = Modifier.then(modifier)
    ) {
        // On each mode change the old content fades out while the new one fades in; the content
        // receives the animation scope and the target type.
        AnimatedContent(
            targetState = draggableType.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { type ->
            DraggableFrameContent(color = color, content = unnamedDefaultArgs)(this, type)
        }
        // The toggle is declared after AnimatedContent, so it draws above it in the bottom-start
        // corner.
        Box(
            modifier = Modifier
                .padding(Margin.M)
                .align(Alignment.BottomStart)
        ) {
            // Switches between the frame and the grid mode
            TwoStateIconSwitcher(
                checked = draggableType.value == DraggableType.FRAME,
                onCheckedChange = { isFrame ->
                    draggableType.value = if (isFrame) DraggableType.FRAME else DraggableType.GRID
                },
                checkedIcon = iconz.Grid3x3,
                uncheckedIcon = iconz.Fullscreen
            )
        }
    }
}

@Composable
fun PreviewDraggableFrame() {
    Box(Modifier
        .fillMaxSize()
        .background(Color.Gray)) {
        DraggableFrame(
            visibility3x3Grid = true,
            unnamedDefaultArgs = {}
        )
    }
}

@Preview
@Composable
fun PreviewDraggableFrame1() {
    Box(Modifier
        .fillMaxSize()
        .background(Color.Gray)) {
        DraggableFrame(
            unnamedDefaultArgs = {}
        )
    }
}
