/*
 * Shows a centered, clickable icon for one direction and reports each click with that direction
 * and the selection flag the caller passed in.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.search.vmda.Direction
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun DirectionIconButton(
    onClick: (Direction, Boolean) -> Unit,
    direction: Direction,
    selected: Boolean,
) {
    Box(
        modifier = Modifier
            .clickable {
                // Hands selected back exactly as given, not toggled, so the caller decides what a
                // click changes.
                onClick(direction, selected)
            },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = direction.vector,
            contentDescription = null,
            modifier = Modifier.size(Size.S)
        )
    }
}
