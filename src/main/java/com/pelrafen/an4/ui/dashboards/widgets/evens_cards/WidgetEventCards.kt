/*
 * Shows a dashboard widget's event cards with Jetpack Compose. EventCards gets an EventsCardsModel
 * for each widget from the app component, calls init with the widget when it enters composition
 * and cancel when it leaves, and draws whatever loading state the model publishes. In the idle
 * state, the widget's view mode picks one of two layouts: a horizontal lazy row or a wrapping flow
 * row that scrolls vertically. Both layouts draw each entry with Card and pass the widget's style
 * down.
 */
package com.pelrafen.an4.ui.dashboards.widgets.evens_cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun EventCards(
    widget: Widget,
) {
    // Keying by widget.id gives each widget its own model in the same store. The factory ignores
    // modelClass and casts whatever the component returns to T without a check.
    val model: EventsCardsModel = viewModel<EventsCardsModel>(
        key = widget.id,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.eventCardsModel() as T
            }
        }
    )

    // Until the LiveData emits, a default EventCardState stands in as the current state.
    val state by model.state.observeAsState(EventCardState())
    // The effect is keyed on widget, so a changed widget first disposes the old effect, which
    // calls cancel, before init runs for the new one.
    DisposableEffect(widget) {
        model.init(widget)
        onDispose { model.cancel() }
    }

    // Any Loading value not matched by a branch below renders nothing.
    when (state.loading) {
        is Loading.Progress -> LoadingView()
        is Loading.Empty -> SimpleEmptyView()
        is Loading.Error -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // state is a delegated property, so the is-check above does not smart-cast it and
                // the explicit cast is needed.
                ErrorView(
                    text = (state.loading as Loading.Error).message,
                    lottieSize = Size.L
                )
            }
        }
        is Loading.Idle -> BoxWithConstraints {
            // Only FlowRows selects the wrapping layout; Simple and any other mode fall back to
            // the lazy row.
            when (widget.viewMode) {
                Widget.ApiViewMode.Simple -> {
                    SimpleRowOfCards(list = state.cards, style = widget.style)
                }
                Widget.ApiViewMode.FlowRows -> {
                    FlowRowOfCards(list = state.cards, style = widget.style)
                }
                else -> {
                    SimpleRowOfCards(list = state.cards, style = widget.style)
                }
            }
        }
        else -> {}
    }
}

/**
 * @param card event description for view at ui
 * @param style is data from api to paint ui
 * */
@Composable
fun Card(
    card: Card,
    style: Style = Style(),
) {
    // With zero shadow elevation, the card is set apart only by its shape and background colour.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 0.dp,
        content = {
            Column(
                modifier = Modifier.padding(
                    horizontal = Margin.L,
                    vertical = Margin.M
                )
            ) {
                // The title takes style.title, while the image and bottom panel share style.text.
                Header(title = card.title, style = style.title)
                ImageLoaderImpl(url = card.imageUrl, style = style.text)
                // Icon and event type are passed as null, so the panel receives only the subtitle
                // text.
                BottomPanel(
                    text = card.subtitle,
                    iconUrl = null,
                    urlEventType = null,
                    style = style.text
                )
            }
        },
    )
}

/**
 * @param list - cards to show
 * @param style is data from api to paint ui
 * */
@Composable
fun FlowRowOfCards(list: List<Card>, style: Style = Style()) {
    // Cards wrap onto new lines at Margin.M spacing both ways, and the block scrolls vertically
    // once the lines overflow.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Margin.L, vertical = Margin.M),
        mainAxisSpacing = Margin.M,
        crossAxisSpacing = Margin.M
    ) {
        // Every card is composed at once here, unlike the lazy row below.
        list.forEach { item ->
            Card(card = item, style = style)
        }
    }
}

/**
 * @param list - cards to show
 * @param style is data from api to paint ui
 * */
@Composable
fun SimpleRowOfCards(
    list: List<Card>,
    style: Style = Style(),
) {
    // LazyRow composes only the cards in view, spaced by Margin.M.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(Margin.M)) {
        items(list) { item ->
            Card(card = item, style = style)
        }
    }
}
