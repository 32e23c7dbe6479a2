/*
 * Draws one bold line of text onto a full-size canvas in the theme's background and text colours
 * at 10% opacity, turned by the given angle. The text is measured on each composition. The
 * measurement, colours and density go into a WatermarkCanvasDrawer, which is remembered and built
 * again only when one of those keys changes.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Кастомный кадр компоновки "текст на канвасе".
 *
 * @param text - текст.
 * @param fontSize - размер шрифта.
 */
@Composable
fun WatermarkView(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    angle: Float = -30f
) {
    val textMeasurer = rememberTextMeasurer()
    // With maxLines set to 1, text longer than the canvas stays on one line and is not wrapped.
    val textMeasure = textMeasurer.measure(
        text = AnnotatedString(text),
        style = TextStyle(
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        ),
        maxLines = 1,
    )
    val density = LocalDensity.current.density

    val backgroundColor = MaterialTheme.colorScheme.background.copy(alpha = 0.1f)
    val textColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)

    // fillMaxSize comes first, so the caller's modifier is applied after it and can narrow or
    // adjust the area.
    val composableModifier = Modifier.fillMaxSize().then(modifier)
    val drawer = remember(fontSize, angle, textMeasure, backgroundColor, textColor, density) {
        WatermarkCanvasDrawer (
            angle = angle,
            textMeasure = textMeasure,
            fontSize = fontSize,
            backgroundColor = backgroundColor,
            textColor = textColor,
            pixelDensity = density
        )
    }

    // The remembered drawer is passed directly as the canvas's draw lambda, so the canvas draws
    // nothing of its own.
    Canvas(modifier = composableModifier, onDraw = drawer)
}
