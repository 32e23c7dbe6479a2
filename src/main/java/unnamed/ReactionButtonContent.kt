/*
 * Draws a clickable row holding an icon and a text label, both tinted from the given color, spaced
 * and padded by the theme margin.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun ReactionButtonContent(
    onClick: () -> Unit,
    icon: ImageVector,
    contentColor: Color,
    text: String
) {
    // Because clickable comes before padding, the padded area is part of the click target too.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = Margin.m,
                vertical = Margin.m
            ),
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description of its own and is sized by the theme size.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(Size.t),
            tint = contentColorFor(contentColor)
        )
        Text(
            text = text,
            color = contentColorFor(contentColor),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
