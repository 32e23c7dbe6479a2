/*
 * Composable content that shows a single dashboard widget filling the screen, anchored at the top
 * centre. The widget is handed to ShowWidget unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidget
import com.pelrafen.an4.ui.utils.theme.Margin

class FullscreenWidgetContent(
    private val widget: Widget,
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ){
        // Modifier order matters: the spacing margin is applied outermost, fillMaxSize takes what
        // remains, and the caller's padding values inset the content inside that.
        Box(
            modifier = Modifier.Companion
                .padding(Margin.spacing)
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Companion.TopCenter
        ) {
            ShowWidget(
                widget = widget
            )
        }
    }
}
