package com.pelrafen.an4.ui.camera.views

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.TextUnit

/**
 * Draws WatermarkView's canvas (written from that caller): the faint background, then the measured
 * text repeated over the whole area in rows turned by [angle] degrees, one font size apart.
 */
class WatermarkCanvasDrawer(
    private val angle: Float,
    private val textMeasure: TextLayoutResult,
    private val fontSize: TextUnit,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val pixelDensity: Float,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(color = backgroundColor)
        val gap = fontSize.value * pixelDensity
        val stepX = textMeasure.size.width + gap
        val stepY = textMeasure.size.height + gap
        if (stepX <= 0f || stepY <= 0f) return@with
        // The turned rows must still cover the corners, so the tiling spans the diagonal.
        val reach = size.width + size.height
        rotate(degrees = angle) {
            var y = -reach
            while (y < reach) {
                var x = -reach
                while (x < reach) {
                    drawText(textMeasure, color = textColor, topLeft = Offset(x, y))
                    x += stepX
                }
                y += stepY
            }
        }
    }
}
