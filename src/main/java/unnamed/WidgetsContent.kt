/*
 * Lays out the dashboard widget dialog's body as a full-size column, with the chip row above the
 * widgets list; the chips have an empty onClick, so they only display.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.flowlayout.FlowRow

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ShowWidgets
import com.pelrafen.an4.ui.dashboards.dashboard_dialog.DashboardDialogState
import com.pelrafen.an4.ui.utils.theme.Margin

// Written from its caller (DashboardWidgetView): the widget dialog's body: the clauses its widgets
// are filtered by (field and values), then the widgets.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetsContent(state: DashboardDialogState, widgets: List<Widget>) {
    Column(modifier = Modifier.fillMaxSize()) {
        // FlowRow wraps the chips onto further lines when they overflow the width, spacing them by
        // Margin.m along each line.
        FlowRow(modifier = Modifier.padding(horizontal = Margin.spacing), mainAxisSpacing = Margin.m) {
            // Each label is the translated field name, or the raw field when there is no
            // translation, then its values joined by commas; a clause with field zone, no
            // translation and values A and B reads "zone: A, B".
            state.clauses.forEach { clause ->
                AssistChip(
                    onClick = {},
                    label = { Text("${clause.fieldTranslation ?: clause.field}: ${clause.value.joinToString(", ")}") },
                )
            }
        }
        // ShowWidgets gets the list exactly as passed in; nothing here filters it by the clauses.
        ShowWidgets(widgets)
    }
}
