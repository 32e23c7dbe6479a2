/*
 * Draws a close icon, sized from the theme and centered vertically in a row, that calls
 * onClickClose when tapped; it has no content description.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun AnimatedVisibilityScope.CloseIconContent(
    scope: RowScope,
    onClickClose: () -> Unit
) = Icon(
    imageVector = iconz.Close,
    contentDescription = null,
    modifier = scope.run {
        // The modifier is built inside scope.run because align with a vertical alignment is a
        // RowScope member, and this function's receiver is AnimatedVisibilityScope instead.
        Modifier
            .size(Size.t)
            .align(Alignment.CenterVertically)
            .clickable { onClickClose() }
    }
)
