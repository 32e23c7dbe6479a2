/*
 * Shows a right-aligned column with a one-line headline title, then an optional smaller subtitle,
 * both in one shared color.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.pelrafen.an3.model.cloud.dashboards.Style

@Composable
fun Counter(
    title: String,
    subtitle: String = "",
    red: Boolean = false,
    style: Style = Style(),
) {
    // A true red overrides the style; otherwise the color comes from getContentColor applied to
    // the style's text value.
    val color = if (red) {
        Color.Red
    } else {
        style.getContentColor(style.text)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
        Text(
            text = title,
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall
        )
        // The default empty subtitle draws no second Text; a non-empty one wraps to at most two
        // lines.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = color,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
