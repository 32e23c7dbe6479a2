/*
 * Renders a plain placeholder for a widget: its title, a gap, then a line reporting its type as
 * unknown, stacked from the top and aligned to the start.
 */
package com.pelrafen.an4.ui.dashboards.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun WidgetUnknown(
    widget: Widget,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(text = widget.title)
        // The gap height comes from the shared theme margin Margin.m.
        Spacer(modifier = Modifier.height(Margin.m))
        // The type value is shown exactly as the widget holds it.
        Text(text = "Unknown widget type: ${widget.type}")
    }
}
