/*
 * Builds the Compose screen that lists dashboards for the current cloud account. DashboardsView
 * gets a view model keyed by the account id and observes its LiveData state. It passes that state,
 * the model and two remembered holders to DashboardsContent, and it also gives the URL holder to
 * the top bar, so both read and write the same value. Smaller composables draw a download progress
 * card, a dashboard card that pushes its target onto the back stack, and an icon-and-text tag row;
 * a sample point map and a date axis formatter sit alongside.
 */
package com.pelrafen.an4.ui.dashboards.dashboards_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.push
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DateFormat

import unnamed.DashboardItemContent
import unnamed.DashboardsAppBar
import unnamed.DashboardsContent
import unnamed.DownloadingProgressContent

@Composable
fun DashboardsView() {
    // Remembered so prefs are read once when the view enters composition, not on every
    // recomposition.
    val prefs = remember { App.component.prefs() }
    // one view model instance per cloud account
    val viewModel: DashboardsModel = viewModel(
        key = "${prefs.cloudAccountId}",
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns whatever the app component provides, cast
            // to the requested type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.dashboardsListViewModel() as T
            }
        }
    )

    // The initial DashboardsState() gives a value before the LiveData first emits, so state is
    // never null here.
    val state: DashboardsState = viewModel.state.observeAsState(initial = DashboardsState()).value

    // A snapshot list, so changes made inside DashboardsContent trigger recomposition of whatever
    // reads it.
    val listDownloading = remember {
        mutableStateListOf<String>()
    }

    // Starts empty; the top bar and the content share this single holder, so a write in one is
    // seen by the other.
    val cloudUrl = remember {
        mutableStateOf("")
    }

    // The Scaffold's inner paddings are applied to the Box so the content does not draw under the
    // top bar.
    Scaffold(topBar = { DashboardsAppBar(cloudUrl) }, content = { paddings ->
        Box(modifier = Modifier.padding(paddings)) {
            DashboardsContent(
                state = state,
                viewModel = viewModel,
                listDownloading = listDownloading,
                cloudUrl = cloudUrl
            )
        }
    })
}

@Composable
fun DownloadingProgress(progress: Float) {
    ElevatedCard(
        modifier = Modifier.padding(Margin.spacing),
        shape = MaterialTheme.shapes.small
    ) {
        DownloadingProgressContent(progress)
    }
}

@Composable
fun ListItemDashboard(dashboard: Dashboard) {
    Card(
        modifier = Modifier.sizeIn(
            maxWidth = Size.h3
        ),
        // Opens the dashboard on top of the list.
        onClick = {
            App.backstack?.push(NavTarget.Dashboard(dashboard.id))
        }
    ) {

        // Runs the value returned by DashboardItemContent(dashboard) by calling its invoke inside
        // the card's content scope.
        with(DashboardItemContent(dashboard)) { invoke() }
    }
}

@Composable
fun TagIcon(vector: ImageVector, tag: String) {
    // An empty tag draws nothing at all, so no lone icon appears.
    if (tag.isNotEmpty()) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = vector,
                contentDescription = "",
                modifier = Modifier
                    .size(Margin.l)
                    .align(Alignment.CenterVertically),
                tint = MaterialTheme.colorScheme.tertiary
            )
            Spacer(modifier = Modifier.size(Margin.s))
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = tag,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Ten x-to-y pairs whose keys are 1000 apart; mapOf keeps insertion order.
 */
val demoPoints = mapOf(
    1647940000f to 2f,
    1647941000f to 3f,
    1647942000f to 3f,
    1647943000f to 4f,
    1647944000f to 9f,
    1647945000f to 8f,
    1647946000f to 6f,
    1647947000f to 4f,
    1647948000f to 2f,
    1647949000f to 3f,
)

/**
 * Converts an axis float to Long and formats it as a short date, treating it as milliseconds since
 * the epoch; for example 86400000f becomes one day after the epoch in the default locale.
 */
private val axisFormatter: ValueFormatter = object : ValueFormatter() {
    val formatter = DateFormat.getDateInstance(DateFormat.SHORT)
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return formatter.format(value.toLong())
    }
}
