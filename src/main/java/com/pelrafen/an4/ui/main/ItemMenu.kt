package com.pelrafen.an4.ui.main

import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.utils.theme.Iconz
import unnamed.ClickHandler

// Source form of ItemMenuContent.java (compiled Compose code that calls the compiler's mangled names, so javac
// cannot build it): the list item's "more" icon and its dropdown menu.
class ItemMenuContent(
    private val expanded: MutableState<Boolean>,
    private val item: MainState.ListItem,
    private val items: List<String>,
    private val actions: List<(MainState.ListItem) -> Unit>,
    private val options: List<Color>,
) {
    @Composable
    operator fun invoke() {
        // Overflow icon, drawn with no content description.
        Icon(Iconz.MoreHoriz, null)
        val onDismiss = remember { ClickHandler(expanded, 0) }
        DropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss) {
            ListItemMenuContent(expanded, item, items, actions, options)(this)
        }
    }
}
