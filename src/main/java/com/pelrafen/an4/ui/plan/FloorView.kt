/*
 * Draws a zoomable floor plan with its points. FloorView puts a zoom view in a centred box and
 * hands the bitmap, floor, property map and current scale to a content builder, whose callback
 * reports only an id upward. PointView draws one point as a translucent ring around a solid icon
 * disc with an id caption, converting pixel coordinates to dp and dividing sizes by the scale.
 */
package com.pelrafen.an4.ui.plan

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Point
import com.pelrafen.an4.ui.utils.MaterialColors
import com.pelrafen.an4.ui.utils.ZoomView2
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import unnamed.FloorViewContent

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun FloorView(
    modifier: Modifier = Modifier,
    floor: Floor,
    image: Bitmap,
    properties: Map<String, String> = emptyMap(),
    zoomClicked: () -> Unit = {},
    selectChanged: (String) -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The upper zoom limit comes from the floor.
        ZoomView2(
            modifier = Modifier.fillMaxSize(),
            zoomClicked,
            maxScale = floor.zoomMax,
            content = { scale, _ ->
                BoxWithConstraints {
                    // The builder returns a composable with a receiver, which is invoked at once
                    // with this BoxWithConstraints scope; the trailing lambda gets the tapped item
                    // and forwards just its id.
                    FloorViewContent(image, floor, properties, scale) { selectChanged(it.id) }(this)
                }
            }
        )
    }
}

/**
 * Passes the whole point back through onClick; color defaults to the theme's primary colour and
 * tints both the ring and the caption background.
 */
@Composable
internal fun PointView(
    point: Point,
    resId: Int,
    color: Color = MaterialTheme.colors.primary,
    scale: Float,
    onClick: (Point) -> Unit
) {
    // Pixels per dp; point coordinates are pixels, so dividing by this gives dp values.
    val density = LocalDensity.current.density
    // Diameter in content units: with Size.s of, say, 24.dp, scale 2 gives 12.dp and scale 0.5
    // gives 48.dp.
    val size = Size.s / scale
    // Subtracting half the diameter centres the circle on the point: x=300 px at density 2 with a
    // 12.dp marker starts at 150 − 6 = 144 dp; background and click follow the offset box.
    Box(
        modifier = Modifier
            .size(size)
            .offset(
                (point.x / density - size.value / 2).dp,
                (point.y / density - size.value / 2).dp
            )
            .background(color.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = { onClick(point) })
            .padding(Margin.t / scale),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .background(color, CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = resId),
                tint = MaterialColors.grey_900,
                contentDescription = null
            )
        }
    }
    // Label centered horizontally under the point, using its measured width
    var textSize: IntSize by remember { mutableStateOf(IntSize.Zero) }
    // textSize is zero on the first pass, so the caption starts at the point's x;
    // onGloballyPositioned then writes the measured size into state, which recomposes and shifts
    // it left by half the width. Vertically it sits half a diameter plus one margin below the
    // centre.
    Text(
        text = point.id,
        modifier = Modifier
            .widthIn(
                max = Size.h / scale
            )
            .onGloballyPositioned { textSize = it.size }
            .offset(
                (-((textSize.width / density)) / 2 + point.x / density).dp,
                (point.y / density + (Margin.t / scale).value + size.value / 2).dp
            )
            .background(color.copy(alpha = 0.67f), CircleShape)
            .padding(horizontal = Margin.t / scale, vertical = 1.dp / scale),
        color = MaterialColors.grey_900,
        fontSize = 8.sp / scale,
        fontWeight = FontWeight.SemiBold,
    )
}
