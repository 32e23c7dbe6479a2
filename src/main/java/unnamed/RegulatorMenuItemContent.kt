/*
 * Row-scoped menu item content that shows a ButtonsRegulator labelled with the title text.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.camera.views.ButtonsRegulator

/**
 * focusRequester is attached to the regulator so the owner can move focus onto it; onRegulate
 * receives the Int values the regulator reports.
 */
class RegulatorMenuItemContent(
    private val focusRequester: FocusRequester,
    private val icon: ImageVector,
    private val activeIcon: ImageVector,
    private val onRegulate: (Int) -> Unit,
    private val title: String
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        ButtonsRegulator(
            modifier = Modifier.focusRequester(focusRequester),
            icon = icon,
            activeIcon = activeIcon,
            onRegulate = onRegulate,
            content = { Text(title) }
        )
    }
}
