package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.rounded.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.DialogDetails
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.dashboards.common.TableView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import unnamed.ChartPieUpdater
import unnamed.ImageLoadState
import unnamed.TableCellContent
import unnamed.TableRowBackground

@Composable
fun BaseTableWidget(
    widget: Widget,
    model: BaseTableWidgetModel,
    cellSize: Int = 0,
    onShowDialog: (Dashboard) -> Unit,
    onShowCamera: (String, String, String) -> Unit
) {
    // TableState() is shown until the LiveData first emits.
    val state = model.state.observeAsState(TableState()).value

    // The effect is keyed on widget, so switching to another widget starts the model on it and
    // cancels its work for the previous one, not only on leaving composition.
    DisposableEffect(widget) {
        model.init(widget)
        onDispose { model.cancel() }
    }

    val selectedCell: MutableState<Map<String, String>> = remember {
        mutableStateOf(emptyMap())
    }

    // A tap on a row of a widget that has a dialog gives that row's values (one clause a key
    // field) to the dialog's widgets and opens the dialog; other tables take no taps.
    val dialog = widget.visualization.dialog
    val rowContent: ((Int, Int) -> Unit)? =
        if (!dialog?.widgets.isNullOrEmpty()) {
            remember(widget, state, onShowDialog) {
                { row: Int, _: Int ->
                    if (row > 0) {
                        DependencyManager.put(widget, state.keyRowNames.map { ChartPieUpdater(state, row, 2)(it) as Clause })
                        onShowDialog(dialog!!)
                    }
                }
            }
        } else {
            null
        }

    // Idle draws the table; Error, Progress and any other Loading value replace it.
    when (val loading: Loading = state.loading) {
        is Loading.Error -> ErrorView(
            text = loading.message,
            lottieSize = Size.L
        )

        Loading.Idle -> Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // One more row than state.rows is requested, so 3 rows in state lay out as 4;
            // TableCellContent must accept that extra index.
            TableView(
                rowCount = state.rows.size + 1,
                columnCount = state.columns.size,
                cellModifier = { TableRowBackground(it) },
                cellContent = { rowIndex, columnIndex ->
                    TableCellContent(state, this, columnIndex, rowIndex)
                },
                onRowClick = rowContent,
            )
        }

        is Loading.Progress -> LoadingView()
        else -> Unit
    }

    if (selectedCell.value.isNotEmpty()) {
        DialogDetails(selectedCell.value) {
            selectedCell.value = emptyMap()
        }
    }
}

@Composable
fun TableCellImage(
    scope: BoxScope,
    imageUrl: String?
) {
    // Starts as LOADING so the spinner shows before the first AsyncImage callback.
    val isLoaded = remember { mutableStateOf(ImageLoadState.LOADING) }
    // The cell is fixed at Size.L by Size.M, centred in the caller's Box.
    Box(
        modifier = with(scope) { Modifier.align(Alignment.Center) }
            .width(Size.L)
            .height(Size.M),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onLoading = { isLoaded.value = ImageLoadState.LOADING },
            onSuccess = { isLoaded.value = ImageLoadState.LOADED },
            onError = { isLoaded.value = ImageLoadState.ERROR },
            contentScale = ContentScale.Crop
        )
        // The spinner or broken-image icon is drawn over the image, centred; LOADED leaves only
        // the image.
        when (isLoaded.value) {
            ImageLoadState.LOADING -> CircularProgressIndicator(
                modifier = Modifier.size(Size.S).align(Alignment.Center)
            )

            ImageLoadState.ERROR -> Image(
                modifier = Modifier
                    .size(Size.S)
                    .align(Alignment.Center)
                    .background(Color.Unspecified),
                imageVector = iconz.BrokenImage,
                contentDescription = null
            )

            else -> Unit
        }
    }
}
