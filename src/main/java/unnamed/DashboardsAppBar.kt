package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R

// Written from its caller (DashboardsView): the list screen's top bar, titled "Dashboards", with
// the cloud address under it once one is set in the shared state.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardsAppBar(cloudUrl: MutableState<String>) {
    TopAppBar(
        title = {
            Column {
                Text(text = stringResource(R.string.dashboards))
                if (cloudUrl.value.isNotEmpty()) {
                    Text(text = cloudUrl.value, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    )
}
