/*
 * Fills a dropdown menu for one list item with one entry per label. Each entry's text and click
 * handler get the label's index, so labels, actions and values line up by position.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import unnamed.DropdownItemClickAction
import unnamed.DropdownItemLabelContent

class ListItemMenuContent(
    private val expandedState: MutableState<Boolean>,
    private val item: MainState.ListItem,
    private val labels: List<String>,
    private val actions: List<(MainState.ListItem) -> Unit>,
    private val values: List<Color>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        labels.forEachIndexed { i, label ->
            DropdownMenuItem(
                text = { DropdownItemLabelContent(label = label, i = i, values = values)() },
                onClick = remember(actions, i, item) {
                    DropdownItemClickAction(actions, i, item, expandedState)
                }
            )
        }
    }
}
