/*
 * Draws a decorative drop-down arrow icon inside animated-visibility content laid out in a row.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun AnimatedVisibilityScope.ArrowDropDownIconContent(rowScope: RowScope) {
    Icon(
        imageVector = Iconz.ArrowDropDown,
        contentDescription = null,
        modifier = with(rowScope) {
            // The receiver is the AnimatedVisibilityScope, so with(rowScope) is what brings the
            // row's align into reach; the null contentDescription makes accessibility services
            // skip the icon.
            Modifier
                .size(Size.t)
                .align(Alignment.CenterVertically)
        }
    )
}
