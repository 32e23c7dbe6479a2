package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.cloud.dashboards.Layout
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidget
import com.pelrafen.an4.ui.dashboards.common.ShowWidgets
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * Renders the content of a dashboard based on the provided layout and widgets.
 *
 * @param layout The layout of the dashboard. Null means the dashboard has no specific layout.
 * @param widgets A list of widgets to display in the dashboard.
 */
class ShowDashboardContentLambda(
  private val layout: Layout?,
  private val widgets: List<Widget>
) : @Composable (BoxWithConstraintsScope) -> Unit {

  @Composable
  override fun invoke(scope: BoxWithConstraintsScope) {
    // A null layout, null panels and an empty panel list all count as having no panels.
    val hasPanels = layout?.panels.let { it != null && it.isNotEmpty() }
    // Panels are used only when the width is strictly greater than Size.H5 + Size.H3. Narrower
    // boxes use the default arrangement.
    val isWidthOk = scope.maxWidth > Size.H5 + Size.H3
    when {
      // Checked first, so a single widget fills the box at top-start and any panels are ignored.
      // An empty widget list falls through to ShowWidgets.
      widgets.size == 1 -> Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
      ) {
        ShowWidget(widgets.first())
      }

      hasPanels && isWidthOk -> ShowWidgets(widgets, layout?.panels ?: emptyList())

      else -> ShowWidgets(widgets)
    }
  }
}
