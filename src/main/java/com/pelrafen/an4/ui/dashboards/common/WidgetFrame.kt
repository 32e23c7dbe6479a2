/*
 * Lays out a dashboard's widgets in Compose and renders each one through a renderer chosen by its
 * type. ShowDashboardContent picks the arrangement from the layout kind: one bare widget, panel
 * rows, or a single column whose widgets get a width derived from the screen width. Both
 * ShowWidgets overloads put each widget in WidgetFrame, a card with Headers and ButtonsOpenIn in a
 * header row above the widget's content. Text and icon colours come from Style.getContentColor,
 * and the open buttons navigate by pushing targets onto App.backstack.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.Fullscreen
import androidx.compose.material.icons.rounded.OpenInNew
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Layout
import com.pelrafen.an3.model.cloud.dashboards.Panel
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.push
import com.pelrafen.an4.ui.dashboards.widgets.WidgetType
import com.pelrafen.an4.ui.dashboards.widgets.WidgetUnknown
import com.pelrafen.an4.ui.dashboards.widgets.chart.WidgetChart
import com.pelrafen.an4.ui.dashboards.widgets.counter.WidgetCounter
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventCards
import com.pelrafen.an4.ui.dashboards.widgets.indicator.WidgetIndicator
import com.pelrafen.an4.ui.dashboards.widgets.last_value.WidgetLastValue
import com.pelrafen.an4.ui.dashboards.widgets.link_button.WidgetLinkButton
import com.pelrafen.an4.ui.dashboards.widgets.pie_indicator.WidgetPieIndicator
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.WidgetRangeBarChart
import com.pelrafen.an4.ui.dashboards.widgets.tables.WidgetAggrTable
import com.pelrafen.an4.ui.dashboards.widgets.tables.WidgetEventsTable
import com.pelrafen.an4.ui.dashboards.widgets.tables.WidgetPivotTable
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.color
import com.pelrafen.an4.utils.ifEmpty
import com.pelrafen.an4.utils.isLight

import timber.log.Timber

import unnamed.EngineConfigOrDashboardFunction
import unnamed.WidgetFrameContent
import unnamed.WidgetFrameContent2
import unnamed.WidgetFrameContent3
import unnamed.WidgetMarkdown

/**
 * BoxWithConstraints supplies the maxWidth that the grid branch reads; the other branches ignore
 * it.
 */
@ExperimentalMaterial3Api
@Composable
fun ShowDashboardContent(
    widgets: List<Widget>,
    layout: Layout?,
) {
    BoxWithConstraints() {
        Timber.i("BoxWithConstraints is composed")

        when (layout?.kind) {
            // Only the first widget is shown, and an empty list shows nothing. Its background style
            // is replaced with a fixed value before rendering.
            Layout.Kind.SingleWidget -> widgets.firstOrNull()?.let { widget ->
                ShowWidget(widget.copy(style = widget.style.copy(background = "#00000100")))
            }

            Layout.Kind.Panels -> ShowWidgets(
                widgets = widgets,
                panels = layout.structure?.panels ?: emptyList(),
            )

            // Grid, unknown and missing layouts share one width rule based on maxWidth. For
            // example, 800 dp gives 768 dp, 1200 dp gives (1200 - 32) / 2 = 584 dp, and 2000 dp
            // gives (2000 - 64) / 3 ≈ 645.3 dp.
            Layout.Kind.UnknownKind, Layout.Kind.Grid, null -> ShowWidgets(
                widgets = widgets.map { widget ->
                    val selectedWidth = when {
                        maxWidth < 961.dp -> {
                            Timber.e("maxWidth OneColumn: $maxWidth")
                            maxWidth - 32.dp
                        }
                        maxWidth < 1921.dp -> {
                            Timber.e("maxWidth TwoColumns: $maxWidth")
                            (maxWidth - 32.dp) / 2
                        }
                        else -> {
                            Timber.e("maxWidth ThreeColumns: $maxWidth")
                            (maxWidth - 64.dp) / 3
                        }
                    }

                    // The width is written into both the style size and the visualization size as
                    // the Dp's string form. The height is carried over as the string of the
                    // existing style height.
                    widget.copy(
                        style = widget
                            .style
                            .copy(
                                size = Style.Size(
                                    width = "$selectedWidth",
                                    height = "${widget.style.size.height}",
                                )
                            ),
                        visualization = widget.visualization
                            .copy(
                                size = Style.Size(
                                    width = "$selectedWidth",
                                    height = "${widget.style.size.height}",
                                )
                            )
                    )
                }
            )
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun ShowWidget(
    widget: Widget,
) {
    val selectedType = WidgetType.safeValueOf(widget.type)

    // Remembered so every recomposition passes the same lambda instances to the table widgets. A
    // table's row opens the widget's dialog.
    val showDialog =
        remember<(Dashboard) -> Unit> {
            { dialog -> EngineConfigOrDashboardFunction(4)(dialog) }
        }
    // Passed as the tables' third argument, so that callback does nothing here.
    val noOpTripleAction =
        remember<(Any?, Any?, Any?) -> Unit> {
            { _, _, _ -> }
        }

    // A WidgetType not named in this when renders nothing.
    when (selectedType) {
        WidgetType.EventsTable -> WidgetEventsTable(
            widget,
            showDialog,
            noOpTripleAction,
        )

        WidgetType.AggregationTable -> WidgetAggrTable(
            widget,
            showDialog,
            noOpTripleAction,
        )

        WidgetType.PivotTable -> WidgetPivotTable(
            widget,
            showDialog,
            noOpTripleAction,
        )

        WidgetType.EventCardsTable -> EventCards(widget = widget)
        WidgetType.Chart -> WidgetChart(widget = widget)
        WidgetType.Counter -> WidgetCounter(widget = widget)
        WidgetType.LastValue -> WidgetLastValue(widget = widget)
        WidgetType.Indicator -> WidgetIndicator(widget = widget)
        WidgetType.PieIndicator -> WidgetPieIndicator(widget = widget)
        WidgetType.Markdown -> WidgetMarkdown(widget = widget)
        WidgetType.LinkButton -> WidgetLinkButton(widget = widget)
        WidgetType.RangeBarChart -> WidgetRangeBarChart(widget = widget)
        // The Unknown renderer gets a copy of the widget whose type text is replaced with an empty
        // string.
        WidgetType.Unknown -> {
            WidgetUnknown(
                widget = widget
                    .copy(
                        type = "",
                    )
            )
        }

        else -> {}
    }
}

@ExperimentalMaterial3Api
@Composable
fun ShowWidgets(widgets: List<Widget>) {
    // A lone widget fills the space with no WidgetFrame, no header, no scrolling and no Camera
    // check. Any other count, including zero, goes to the scrolling column.
    if (widgets.size == 1) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            ShowWidget(
                widget = widgets.first(),
            )
        }
    } else {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .padding(Margin.spacing)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .verticalScrollbar(scrollState),
            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Camera widgets are dropped only here, not in the single-widget path above.
            widgets
                .filter { it.type != "Camera" }
                .forEach { widget ->
                    WidgetFrame(
                        widget = widget,
                    ) {
                        WidgetFrameContent(widget)
                    }
                }
        }
    }
}

@Composable
internal fun WidgetFrame(
    widget: Widget,
    content: @Composable () -> Unit,
) {
    // The background text is parsed into a Color; ifEmpty swaps in the theme's surfaceVariant for
    // the surface colour.
    val backgroundColor = widget.style.background.color()

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor
            .ifEmpty(MaterialTheme.colorScheme.surfaceVariant),
        shadowElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(Margin.spacing),
            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Weight 1 lets the headers take all spare width, which pushes the buttons to the
                // row's end.
                Headers(
                    modifier = Modifier.weight(1f),
                    widget = widget,
                )
                ButtonsOpenIn(
                    widget = widget,
                )
            }
            content()
        }
    }
}

@Composable
private fun ButtonOpenIn(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // The fixed size and the 0.66 alpha are applied first, and the caller's modifier is chained
    // after them.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(Size.t)
            .alpha(.66f)
            .then(modifier),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = contentColor,
        )
    }
}

/**
 * The RowScope receiver limits calls to inside a Row, here the header row of WidgetFrame.
 */
@Composable
fun RowScope.ButtonsOpenIn(
    modifier: Modifier = Modifier,
    widget: Widget,
) {
    val contentColor = MaterialTheme.colorScheme.onSurface

    // Shows the widget alone, full screen.
    val onFullscreen =
        remember(widget) {
            { App.backstack?.push(NavTarget.DashboardWidget(widget)); Unit }
        }
    // The remembered lambda ends in Unit so it fits onClick's () -> Unit type, and it does nothing
    // while App.backstack is null; keying remember on widget gives a new lambda when the widget
    // changes.
    ButtonOpenIn(
        icon = Iconz.Fullscreen,
        contentColor = contentColor,
        onClick = onFullscreen,
    )

    Iconz.Fullscreen

    // The button appears only when the dialog exists and holds at least one widget. A null dialog
    // and an empty list both hide it.
    if (widget.visualization.dialog?.widgets.orEmpty().isNotEmpty()) {
        // Opens the widget's dialog: its own widgets, under the dialog's title.
        val onNewTab =
            remember(widget) {
                {
                    // The dialog is read again inside the click, and the push is skipped if it is
                    // null at that moment.
                    val dialog = widget.visualization.dialog
                    if (dialog != null) App.backstack?.push(NavTarget.DashboardDialog(dialog.title, dialog.widgets))
                    Unit
                }
            }
        // The icon uses the title's colour rule, and ifEmpty falls back to the theme's onSurface.
        ButtonOpenIn(
            icon = Iconz.OpenInNew,
            contentColor = widget.style.getContentColor(
                colorBase = widget.style.title,
            )
                .ifEmpty(contentColor),
            onClick = onNewTab,
        )
    }
}

@Composable
fun Headers(
    modifier: Modifier = Modifier,
    widget: Widget,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title gives no Text at all, so no blank line is reserved for it.
        if (widget.title.isNotEmpty()) {
            Text(
                text = widget.title,
                color = widget.style.getContentColor(
                    colorBase = widget.style.title,
                ),
                style = MaterialTheme.typography.titleLarge,
            )
        }

        // Markdown widgets never show their description here, even when it is set.
        if (widget.description.isNotEmpty() && widget.type != "Markdown") {
            Text(
                text = widget.description,
                color = widget.style.getContentColor(
                    colorBase = widget.style.subtitle,
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Picks a text colour: an explicit colorBase wins; otherwise it contrasts with the background. For
 * example, an unparsed colorBase on a light background gives Black and on a dark one gives White.
 * If both colorBase and background are Unspecified, the result is Unspecified.
 */
@Composable
internal fun Style.getContentColor(
    colorBase: String,
): Color {
    val color = colorBase.color()

    return (
            if (color == Color.Unspecified) {
                if (background.color() == Color.Unspecified) {
                    Color.Unspecified
                } else {
                    if (background.color().isLight()) {
                        Color.Black
                    } else {
                        Color.White
                    }
                }
            } else {
                color
            }
            )
}

@ExperimentalMaterial3Api
@Composable
fun ShowWidgets(widgets: List<Widget>, panels: List<Panel>) {
    Timber.i("InflateWidgetPanels")

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .padding(horizontal = Margin.spacing)
            .fillMaxSize()
            .verticalScrollbar(scrollState)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Invisible panels render nothing, and their widgets are still excluded from the leftover
        // list further down.
        panels
            .filter { it.invisible.not() }
            .forEach { panel ->
                when {
                    // A page-break panel draws only a divider; its items are not rendered.
                    panel.isPageBreak -> {
                        Divider()
                    }

                    else -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Only items whose id matches a widget are kept, so the first lookup
                            // below always finds one. If ids repeat, the first matching widget is
                            // used.
                            panel.items.filter { widgets.map { it.id }.contains(it.id) }
                                .forEach { panelItem ->
                                    val widget = widgets.first { it.id == panelItem.id }
                                    // Item widths split the row by weight. For example, widths 1
                                    // and 2 give one third and two thirds of the width left after
                                    // spacing. Compose's weight needs a positive value, so widths
                                    // must be above zero.
                                    Box(
                                        modifier = Modifier
                                            .weight(panelItem.width.toFloat()),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        WidgetFrame(
                                            widget = widget
                                        ) {
                                            WidgetFrameContent2(panel, widget).invoke()
                                        }
                                    }
                                }
                        }
                    }
                }
            }

        // Built from every panel, invisible ones included, so a widget listed only in an invisible
        // panel appears nowhere.
        val panelWidgets = panels
            .flatMap { panel -> panel.items.map { it.id } }

        // Widgets that no panel lists are framed below the panels in their list order.
        widgets
            .filterNot { panelWidget -> panelWidgets.contains(panelWidget.id) }
            .forEach { widget ->
                WidgetFrame(widget = widget) {
                    WidgetFrameContent3(widget)
                }
            }
    }
}
