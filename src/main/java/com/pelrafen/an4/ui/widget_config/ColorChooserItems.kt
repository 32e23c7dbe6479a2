package com.pelrafen.an4.ui.widget_config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The colour chooser row's item pieces, as DashboardWidgetLambda (kind 1) hands them to LazyListScope.items:
// every colour is one content type, and an item is a round swatch that picks its colour.
object ColorChooserItems1 : (Int) -> Any? {
    override fun invoke(color: Int): Any? = null
}

class ColorChooserItems3(private val type: (Int) -> Any?, private val colors: List<Int>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = type(colors[index])
}

fun ColorChooserItems4(colors: List<Int>, textColor: Int, onPick: (Int) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(
        Modifier
            .padding(4.dp)
            .size(36.dp)
            .clip(CircleShape)
            .background(Color(textColor))
            .padding(2.dp)
            .clip(CircleShape)
            .background(Color(colors[index]))
            .clickable { onPick(colors[index]) }
    )
}
