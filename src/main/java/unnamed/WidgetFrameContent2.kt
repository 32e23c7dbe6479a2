/*
 * Renders a widget inside a full-width box whose height scales with the panel's height, with the
 * content aligned to the top start.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.cloud.dashboards.Panel
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidget
import com.pelrafen.an4.ui.utils.theme.Size

class WidgetFrameContent2(
    private val panel: Panel,
    private val widget: Widget,
) {
    @Composable
    fun invoke() {
        // The height is Size.s times panel.height, divided by 3, so a panel height of 6 gives
        // twice Size.s and a height of 3 gives exactly Size.s.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Size.s * panel.height / 3),
            contentAlignment = Alignment.TopStart
        ) {
            ShowWidget(widget)
        }
    }
}
