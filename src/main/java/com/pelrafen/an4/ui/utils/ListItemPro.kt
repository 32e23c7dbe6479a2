/*
 * Draws one full-width, rounded list row. Its background animates to primaryContainer when
 * selected, and the row fades to half opacity when disabled. Layout is handed to ListItemContent
 * along with the enabled flag and onClick.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

import unnamed.ListItemContent

@Composable
fun ListItemPro(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = "",
    selected: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    color: Color = MaterialTheme.colorScheme.surfaceVariant,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Re-targets whenever selected changes, so toggling selection fades between the two colours
    // instead of snapping.
    val backgroundColor by animateColorAsState(targetValue = if (selected) MaterialTheme.colorScheme.primaryContainer else color)
    // The caller's modifier is chained last, so fillMaxWidth and the disabled alpha are always
    // applied first and the caller can only add to them.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                other = if (enabled.not()) Modifier
                    .alpha(0.5f)
                else Modifier
            )
            .then(modifier),
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor
    ) {
        // Null slots become empty lambdas and a null subtitle becomes an empty string, so
        // ListItemContent never receives nulls; arguments are positional and must match its
        // parameter order.
        ListItemContent(
            enabled,
            onClick,
            leadingContent ?: {},
            title,
            maxLines,
            subtitle ?: "",
            trailingContent ?: {}
        )
    }
}
