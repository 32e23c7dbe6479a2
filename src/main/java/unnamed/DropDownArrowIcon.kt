/*
 * Draws a drop-down arrow icon at size Size.S inside a row. contentDescription is null, so
 * accessibility services treat it as decoration.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
private fun RowScope.DropDownArrowIcon() {
    Icon(
        imageVector = iconz.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier.size(Size.S),
    )
}
