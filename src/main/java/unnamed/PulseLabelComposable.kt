package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Written from its caller (DashboardWidgetView): the widget dialog's top bar with its title.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PulseLabelComposable(text: String) {
    TopAppBar(title = { Text(text = text) })
}
