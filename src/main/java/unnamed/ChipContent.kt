/*
 * Draws a chip as one row holding an optional leading icon, an optional one-line label and an
 * optional trailing icon, all tinted with iconTint. The row and each icon take their own click
 * handlers. A null handler leaves that area unclickable, and a null icon from its provider leaves
 * that icon out.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun Chip(
    leadingIcon: () -> ImageVector?,
    trailingIcon: () -> ImageVector?,
    onLeadingIconClick: (() -> Unit)?,
    onTrailingIconClick: (() -> Unit)?,
    iconTint: Color,
    text: String,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .heightIn(min = Size.T)
            .clickable(enabled = onClick != null) {
                // When onClick is null the clickable modifier is disabled, so the row ignores taps
                // and the safe call here never runs.
                onClick?.invoke()
            }
            .padding(horizontal = Margin.M, vertical = Margin.S),
        horizontalArrangement = Arrangement.spacedBy(Margin.M),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icon providers are read once, each time the row content composes, and a null result
        // means that icon is not emitted at all.
        val leadingVector = leadingIcon()
        val trailingVector = trailingIcon()
        leadingVector?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(Margin.L)
                    .let { base ->
                        // The icon is only clickable when it has its own handler
                        if (onLeadingIconClick != null) {
                            base.clickable { onLeadingIconClick() }
                        } else {
                            base
                        }
                    },
                tint = iconTint
            )
        }
        // An empty label emits no Text, so spacedBy adds no gap for it and an icon-only chip stays
        // compact.
        if (text.isNotEmpty()) {
            // The label keeps to one line and is ellipsized beyond its maximum width. It is
            // colored with iconTint rather than a theme color, and uses titleSmall with the font
            // size set to 13sp.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .widthIn(max = Size.H2),
                text = text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = iconTint,
                style = MaterialTheme.typography.titleSmall.copy(fontSize = 13.sp),
            )
        }
        // Mirrors the leading icon with the same size and tint, and is clickable only when
        // onTrailingIconClick is set.
        trailingVector?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(Margin.L)
                    .let { base ->
                        if (onTrailingIconClick != null) {
                            base.clickable { onTrailingIconClick() }
                        } else {
                            base
                        }
                    },
                tint = iconTint
            )
        }
    }
}
