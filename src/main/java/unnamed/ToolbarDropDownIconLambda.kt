/*
 * Draws a toolbar dropdown indicator: one icon sized Size.s with a null content description, so
 * accessibility services treat it as decorative. The direction of the arrow follows the expanded
 * flag.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

object ToolbarDropDownIconLambda {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        expanded: Boolean,
    ) {
        // When collapsed, the arrow points down; when expanded, it points up.
        if (!expanded) {
            Icon(
                imageVector = iconz.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(Size.s)
            )
        } else {
            Icon(
                imageVector = iconz.ArrowDropUp,
                contentDescription = null,
                modifier = Modifier.size(Size.s)
            )
        }
    }
}
