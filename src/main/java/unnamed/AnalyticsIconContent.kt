/*
 * A singleton row-scoped composable lambda that draws the rounded Analytics icon with no content
 * description.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Analytics
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.utils.theme.iconz

object AnalyticsIconContent : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        Icon(iconz.Analytics, null)
    }
}
