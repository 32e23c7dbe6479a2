package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Layout in circle or square (1:1 aspect ratio)
 * usage:
 *     CircleLayout {
 *         Box(modifier = Modifier.size(Dp(100f))) {}
 *         Box(modifier = Modifier.size(Dp(100f))) {}
 *         ...
 *     }
 */
@Composable
fun CircleLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val bias = .5f
    // At 90 degrees cos is about 0 and sin is 1, so the orbit radius below equals the widest
    // child's width.
    val radAngle = Math.toRadians(90.0)
    Layout(
        content = content,
        modifier = modifier.aspectRatio(1f),
        measurePolicy = { measurables, constraints ->
            var placeableMap = mutableMapOf<Placeable, Pair<Int, Int>>()

            measurables.forEach { measurable: Measurable ->
                val placeable = measurable.measure(constraints)
                // mutableMapOf keeps insertion order, so children are placed around the circle in
                // content order. Only widths feed the size maths.
                placeableMap.put(placeable, Pair(placeable.width, placeable.height))
            }

            val aroundCenterMaxHalfX = (placeableMap.values.maxOfOrNull { it.first } ?: 0).let { widest ->
                abs(
                    (cos(radAngle) * widest)
                ) + sin(radAngle) * widest
            }

            val layoutMaxX =
                (placeableMap.values.maxOfOrNull { it.first * bias } ?: 0f) + aroundCenterMaxHalfX
            val layoutMaxY =
                (placeableMap.values.maxOfOrNull { it.first * bias } ?: 0f) + aroundCenterMaxHalfX
            // The bounds are symmetric about the centre.
            val layoutMinX = -layoutMaxX
            val layoutMinY = -layoutMaxY

            val size = maxOf(
                (layoutMaxX - layoutMinX).toInt(),
                (layoutMaxY - layoutMinY).toInt()
            )

            layout(
                width = size,
                height = size
            ) {
                // angle in degrees of the current child around the center
                var offsetCommon = 0f
                // Each child's centre sits on a circle of radius aroundCenterMaxHalfX around
                // (size/2, size/2), so even the widest child stays inside. Angle 0 is straight up
                // and angles grow clockwise.
                placeableMap.forEach { placeable ->
                    placeable.key.place(
                        x = (sin(offsetCommon * PI / 180f) * aroundCenterMaxHalfX + (size - placeable.key.width) / 2).toInt(),
                        y = (-cos(offsetCommon * PI / 180f) * aroundCenterMaxHalfX + (size - placeable.key.height) / 2).toInt()
                    )
                    // Equal spacing: with 3 children they land at 0, 120 and 240 degrees. For
                    // widths of 100, size is 300.
                    offsetCommon += 360f / placeableMap.size
                }
            }

        })
}
