/*
 * Wraps the auto-refresh dialog content in a surface with medium rounded corners and a fixed
 * width. The interval-selection and dismiss callbacks pass straight through to
 * AutorefreshDialogContent.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.dashboards.dashboard_screen.ARIntervalDescryptor
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun DialogAutorefreshLambda(onIntervalSelected: (ARIntervalDescryptor, Boolean) -> Unit, onDismiss: () -> Unit) {
    // requiredWidth forces Size.H3 even when the parent is narrower. The horizontal padding then
    // sits inside that width, and the height follows the content.
    Surface(
        Modifier
            .requiredWidth(Size.H3)
            .padding(horizontal = Margin.spacing)
            .wrapContentHeight(),
        MaterialTheme.shapes.medium
    ) {
        AutorefreshDialogContent(onIntervalSelected, onDismiss)
    }
}
