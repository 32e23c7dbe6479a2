/*
 * Draws a small raised badge in the theme's primary color, with the given text centered on it in
 * the matching onPrimary color; its size and shadow come from the shared Margin values.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun BadgeView(
    modifier: Modifier = Modifier,
    text: String = "",
){
    val margin = Margin
    // Height is fixed at margin.l and width only has a minimum of margin.l, so short text gives a
    // circle and longer text stretches into a pill, since CircleShape rounds the ends; the
    // caller's modifier is chained after these sizes.
    Surface(
        modifier = Modifier
            .height(margin.l)
            .widthIn(min = margin.l)
            .then(modifier),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.primary,
        shadowElevation = margin.t,
    ) {
        // The Box centers the text both ways inside the surface.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}
