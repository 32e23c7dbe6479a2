/*
 * Shows one dashboard widget in a full-width box whose height is held between Size.S and Size.H2.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidget
import com.pelrafen.an4.ui.utils.theme.Size

/** `fillMaxWidth | heightIn(min=Size.S, max=Size.H2) | ShowWidget(item)`. */
@Composable
fun WidgetFrameContent3(item: Widget) {
    // The widget is measured within these height bounds, so a taller widget is limited to Size.H2.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Size.S, max = Size.H2)
    ) {
        ShowWidget(item)
    }
}
