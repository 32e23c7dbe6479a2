/*
 * Shrinks text until it fits its height. Each layout that overflows vertically cuts the font size
 * by 10% and recomposes. Drawing is suppressed until a size fits or the minimum is reached, so the
 * oversized passes are never shown.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun TextAutoSize(
    modifier: Modifier = Modifier,
    text: String,
    minSize: TextUnit = 9.sp,
    maxSize: TextUnit = MaterialTheme.typography.titleLarge.fontSize,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
) {
    val textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = maxSize)

    // Remembered without keys, so a later change to maxSize does not reset the size that was
    // already reached.
    var style by remember { mutableStateOf(textStyle) }
    var readyToDraw by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = Modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        }.then(modifier),
        color = color,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        onTextLayout = { result ->
            if (result.didOverflowHeight) {
                // Each pass shrinks by 10%, for example 22 sp becomes 19.8 sp and then 17.82 sp.
                val next = style.fontSize * 0.9
                if (next > minSize) {
                    style = style.copy(
                        fontSize = next
                    )
                } else {
                    // Clamps to minSize and starts drawing even if the text still overflows, which
                    // ends the shrinking.
                    style = style.copy(
                        fontSize = minSize
                    )
                    readyToDraw = true
                }
            } else {
                // readyToDraw is never set back to false, so if a later text still overflows, its
                // shrink steps are drawn.
                readyToDraw = true
            }
        },
        style = style

    )
}
