/*
 * Compose chip components: Chip draws an optional small one-line label above a pill-shaped
 * Surface, which holds an optional leading icon, the value text and an optional trailing icon.
 * RemovableChip and SelectableChip both delegate to Chip. RemovableChip fixes a close icon as the
 * trailing icon and wires it to onRemove. SelectableChip picks the fill color from selected and
 * turns a click into onCheckedChange with the negated state. Icons are passed as lambdas returning
 * a nullable vector, and clicks on the row or an icon are enabled only when their handler is
 * non-null.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * The default icon lambdas are remembered, so the same instance is reused across recompositions;
 * each returns null, so no icon is drawn unless the caller supplies one.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    leadingIcon: (() -> ImageVector?)? = remember { { null } },
    leadingIconClick: (() -> Unit)? = null,
    trailingIcon: (() -> ImageVector?)? = remember { { null } },
    trailingIconClick: (() -> Unit)? = null,
    label: String? = null,
    value: String,
    color: Color = MaterialTheme.colorScheme.primary,
    border: BorderStroke? = null,
    onClick: (() -> Unit)? = null,
) {
    // Icons and value text share this content color, derived from the fill color, so they stay
    // readable on any of the theme's fill colors.
    val contentColor = contentColorFor(color)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null label no label row is emitted, and the Surface sits at the top of the
        // Column.
        if (label != null) {
            Text(
                modifier = Modifier.padding(start = Margin.s, bottom = Margin.s),
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 9.sp
                )
            )
        }
        Surface(
            shape = CircleShape,
            color = color,
            border = border,
            shadowElevation = Margin.t
        ) {
            // The click area covers the row inside the Surface, icons included, so the whole pill
            // responds when onClick is set.
            Row(
                modifier = Modifier
                    .clickable(enabled = onClick != null) { onClick?.invoke() }
                    .padding(horizontal = Margin.s),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An icon is drawn only when both the lambda and its result are non-null.
                leadingIcon?.invoke()?.let { icon ->
                    Icon(
                        modifier = Modifier.clickable(enabled = leadingIconClick != null) {
                            leadingIconClick?.invoke()
                        },
                        imageVector = icon,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
                Text(
                    text = value,
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                trailingIcon?.invoke()?.let { icon ->
                    Icon(
                        modifier = Modifier.clickable(enabled = trailingIconClick != null) {
                            trailingIconClick?.invoke()
                        },
                        imageVector = icon,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
            }
        }
    }
}

@Composable
fun RemovableChip(
    value: String,
    label: String? = null,
    color: Color = MaterialTheme.colorScheme.primary,
    onClick: (() -> Unit)? = null,
    onRemove: () -> Unit
) {
    // The close icon is always shown. Keying remember on onRemove rebuilds the click lambda only
    // when a different onRemove is passed.
    Chip(
        trailingIcon = remember { { Icons.Filled.Close } },
        trailingIconClick = remember(onRemove) { { onRemove() } },
        label = label,
        value = value,
        color = color,
        onClick = onClick,
    )
}

@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String,
    color: Color = MaterialTheme.colorScheme.primary,
    selected: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    leadingIcon: (() -> ImageVector?)? = remember { { null } },
    border: BorderStroke? = null,
) {
    // With selected = true the chip is filled with color; with false it uses the theme surface,
    // and Chip derives its content color from that.
    val backgroundColor =
        if (selected) {
            color
        } else {
            MaterialTheme.colorScheme.surface
        }

    // Clicking toggles the current selection state
    val onClick =
        remember<() -> Unit>(onCheckedChange, selected) {
            { onCheckedChange?.invoke(!selected) }
        }

    return Chip(
        modifier = modifier,
        leadingIcon = leadingIcon,
        label = label,
        value = value,
        color = backgroundColor,
        border = border,
        onClick = onClick,
    )
}

