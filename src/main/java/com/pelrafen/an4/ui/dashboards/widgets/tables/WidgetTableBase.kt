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
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.DialogDetails
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.dashboards.common.TableView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import unnamed.ContentLambda
import unnamed.DispatchingLambda2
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

    // The effect is keyed on widget, so switching to another widget also cancels the model's work
    // for the previous one, not only on leaving composition.
    DisposableEffect(widget) {
        onDispose { model.cancel() }
    }

    val selectedCell: MutableState<Map<String, String>> = remember {
        mutableStateOf(emptyMap())
    }

    // Handlers are keyed on state, so every new table state rebuilds them and they never act on
    // old rows.
    val rowClickHandler = remember(widget, state, cellSize, onShowDialog) {
        ContentLambda(
            widget = widget,
            state = state,
            cellSize = cellSize,
            onShowDialog = onShowDialog,
        )
    }

    val cellClickHandler = remember(widget, state, onShowCamera) {
        DispatchingLambda2(widget, state, onShowCamera, 19)
    }

    // Row clicks are used only when the dialog has widgets; cell clicks otherwise.
    val rowContent: ContentLambda? =
        if (!widget.visualization.dialog?.widgets.isNullOrEmpty()) {
            rowClickHandler
        } else {
            null
        }

    // A missing dialog counts as empty here, so cell clicks apply and exactly one of rowContent or
    // clickable is non-null.
    val clickable: DispatchingLambda2? =
        if (widget.visualization.dialog?.widgets.isNullOrEmpty()) {
            cellClickHandler
        } else {
            null
        }

    // Idle draws the table; Error, Progress and any other Loading value replace it.
    when (val loading: Loading = state.loading) {
        is Loading.Error -> ErrorView(
            message = loading.message,
            size = Size.L
        )

        Loading.Idle -> Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // One more row than state.rows is requested, so 3 rows in state lay out as 4;
            // TableCellContent must accept that extra index.
            TableView(
                columns = state.columns.size,
                rows = state.rows.size + 1,
                background = TableRowBackground,
                content = TableCellContent(state, this),
                rowContent = rowContent,
                clickable = clickable,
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
