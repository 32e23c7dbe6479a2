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
import timber.log.Timber

@Composable
fun BaseTableWidget(
    widget: Widget,
    model: BaseTableWidgetModel,
    headerColumn: Int = 0,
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

    // Handlers are keyed on state, so every new table state rebuilds them and they never act on
    // old rows.
    // A cell tap (the body of ContentLambda's variant 8): TableView hands the row, then the column.
    val cellTapHandler = remember(widget, state, headerColumn, onShowDialog) {
        { rowIndex: Int, columnIndex: Int ->
            Timber.d("fei in cell click: $columnIndex/$rowIndex")
            // With no dialog, nothing is stored and the callback never runs.
            val dialog = widget.visualization.dialog
            // The title is copied even when the dialog has no widgets and is then not opened.
            dialog?.title = widget.title
            if (dialog != null && dialog.widgets.isNotEmpty()) {
                // The column is shifted by the header column and the row by the header row. For
                // example, header column 1 with a tap on column 3, row 1 gives key 2 of the
                // columns and key 0 of the rows.
                val shiftedColumn = columnIndex - headerColumn
                val shiftedRow = rowIndex - 1
                val clauses = ArrayList<Clause>()
                // An index outside the key list adds no clause, so a header tap can store an
                // empty list and still open the dialog.
                if (shiftedColumn >= 0 && shiftedColumn <= state.keyRowNames.lastIndex) {
                    clauses.add(Clause(field = state.fieldCols, op = "eq", value = listOf(state.keyRowNames[shiftedColumn])))
                }
                if (shiftedRow >= 0 && shiftedRow <= state.keyColumnNames.lastIndex) {
                    clauses.add(Clause(field = state.fieldRows, op = "eq", value = listOf(state.keyColumnNames[shiftedRow])))
                }
                // The clauses are stored before the callback runs, so they are already
                // registered for this widget when the dialog opens.
                DependencyManager.put(widget, clauses)
                onShowDialog(dialog)
            }
        }
    }

    // A row tap (the body of DispatchingLambda2's kind 19): the row goes to the widgets that
    // depend on this one, and its camera is shown.
    val rowTapHandler = remember(widget, state, onShowCamera) {
        { index: Int ->
            Timber.d("fei in row click: $index")
            // The updater is registered under the widget id for every click, even when the row
            // is missing or incomplete.
            DependencyManager.put(widget.id) { ChartPieUpdater(state, index, 2)(it) as Clause }
            // An index outside the table gives an empty string.
            val row = state.table.getOrNull(index).orEmpty()
            val domainId = row["domain.id"] ?: ""
            val camera = row["camera"] ?: ""
            val time = row["time.utc"] ?: ""
            // The callback runs only when domain, camera and time are all present.
            if (camera.isNotEmpty() && domainId.isNotEmpty() && time.isNotEmpty()) {
                onShowCamera(domainId, camera, time)
            }
        }
    }

    // The cell handler is used only when the dialog has widgets; the row handler otherwise.
    val rowContent: ((Int, Int) -> Unit)? =
        if (!widget.visualization.dialog?.widgets.isNullOrEmpty()) {
            cellTapHandler
        } else {
            null
        }

    // A missing dialog counts as empty here, so the row handler applies and exactly one of rowContent
    // or clickable is non-null.
    val clickable: ((Int) -> Unit)? =
        if (widget.visualization.dialog?.widgets.isNullOrEmpty()) {
            rowTapHandler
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
                onRowIndexChange = clickable,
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
