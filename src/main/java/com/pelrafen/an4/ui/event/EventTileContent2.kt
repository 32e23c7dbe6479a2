package com.pelrafen.an4.ui.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stands for the column-scoped composable lambda type (a class cannot extend a type with a
 * receiver), so the receiver arrives as the scope parameter.
 */
internal class EventTileContent2(
    private val onSelect: (EventItemState)->Unit,
    private val itemState: EventItemState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        BoxWithConstraints(
            modifier = Modifier.clickable {
                onSelect(itemState)
            },
            content = { with(EventTileContent(itemState)) { invoke() } }
        )
    }
}
