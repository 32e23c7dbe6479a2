/*
 * Draws the rounded Refresh icon at theme size s with no content description, as a composable
 * called on a RowScope receiver.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

class RefreshIconComposable {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = iconz.Refresh,
            contentDescription = null,
            modifier = Modifier.size(Size.s),
        )
    }

    companion object {
        /**
         * One shared instance is enough because the class has no state, so callers can reuse it
         * instead of constructing a new one.
         */
        val instance = RefreshIconComposable()
    }
}
