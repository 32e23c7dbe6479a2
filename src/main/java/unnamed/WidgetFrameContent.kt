/*
 * Shows one dashboard widget inside a box that fills the available width and takes its height from
 * the content. That height is held between Size.s and Size.h2, and the widget sits at the
 * top-start corner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidget
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun WidgetFrameContent(widget: Widget) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(Size.s, Size.h2),
        contentAlignment = Alignment.TopStart
    ) {
        ShowWidget(widget)
    }
}
