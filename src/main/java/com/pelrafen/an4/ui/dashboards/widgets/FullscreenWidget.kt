/*
 * Shows one widget full screen in a Material 3 Scaffold. The top bar carries the widget's title,
 * and the body calls the function returned by FullscreenWidgetContent(widget) with the scaffold's
 * content padding.
 */
package com.pelrafen.an4.ui.dashboards.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import unnamed.FullscreenWidgetContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.cloud.dashboards.Widget

@ExperimentalMaterial3Api
@Composable
fun FullscreenWidget(
    widget: Widget,
) {
    Scaffold(
        topBar = { WidgetFullscreenTopAppWar(title = widget.title) },
        content = {
            FullscreenWidgetContent(widget)(it)
        },
    )
}
