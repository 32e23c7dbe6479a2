/*
 * Composable dropdown selectors that report the chosen row as its index in the given list.
 * DropDownChip opens its menu from a Chip and adds a scrollbar that follows the menu's scrolling.
 * DropDownList wraps plain strings as ListItem values and hands them to DropDownListHeaders, which
 * opens its menu from a tappable Surface. Each call keeps its own remembered open flag. Picking a
 * row calls onClick(index) and then closes the menu, while dismissing it closes the menu without a
 * callback.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.Chip
import com.pelrafen.an4.ui.utils.verticalScrollbar

/**
 * Drop down chip with a title and drop down list.
 */
@Composable
fun DropDownChip(
    title: String? = null,
    subtitle: String? = "",
    items: List<String>,
    icon: ImageVector? = null,
    color: Color = MaterialTheme.colorScheme.primary,
    onClick: (Int) -> Unit,
) {
    // Open flag for this chip's menu: a chip tap flips it, and a dismissal or a row pick sets it
    // to false.
    val expanded = remember { mutableStateOf(false) }
    // The chip's onClick toggles the menu, so a second tap on an open chip closes it again.
    Chip(
        leadingIcon = remember(icon) { { icon } },
        trailingIconClick = remember { {} },
        label = title,
        value = subtitle.orEmpty(),
        color = color,
        onClick = remember { { expanded.value = expanded.value.not() } }
    )

    // The same scroll state drives both the menu and its scrollbar
    val scrollState = rememberScrollState()
    DropdownMenu(
        modifier = Modifier.verticalScrollbar(scrollState),
        expanded = expanded.value,
        onDismissRequest = remember { { expanded.value = false } },
        scrollState = scrollState,
    ) {
        // The reported index is the row's position in items, so picking the third string calls
        // onClick(2).
        items.forEachIndexed { index, itemText ->
            DropdownMenuItem(
                text = { Text(text = itemText) },
                onClick = remember(index, onClick) { { onClick(index); expanded.value = false } })
        }
    }
}


/**
 * Offers the header-style dropdown for plain strings.
 */
@Composable
fun DropDownList(
    title: String? = "",
    subtitle: String? = "",
    items: List<String>,
    onClick: (Int) -> Unit,
) {
    // The map keeps the order of items, so the indices that DropDownListHeaders reports match
    // positions in the caller's string list.
    DropDownListHeaders(
        title = title,
        subtitle = subtitle, // "1X1.File name" for example
        items = items.map { title -> ListItem(title) }, onClick = onClick
    )
}

@Composable
fun DropDownListHeaders(
    title: String? = "",
    subtitle: String? = "",
    items: List<ListItem>,
    onClick: (Int) -> Unit,
) {
    // This flag is toggled by taps on the Surface and cleared by a dismissal or a row pick.
    val expanded = remember { mutableStateOf(false) }
    // Taps are disabled when items is empty, so the menu never opens with no rows.
    Surface(
        modifier = Modifier.clickable(
            enabled = items.isNotEmpty(),
            onClick = remember { { expanded.value = expanded.value.not() } }
        ),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 0.dp,
    ) {
        // The subtitle is drawn above the title, and a null value for either shows as empty text.
        Column {
            Text(text = subtitle.orEmpty())
            Text(text = title.orEmpty())
        }
    }
    // The menu is placed inside a Box aligned to TopStart, which sets where the popup is anchored.
    Box(contentAlignment = Alignment.TopStart) {
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { { expanded.value = false } },
        ) {
            // Each row reports its position in items, then closes the menu; the lambda is keyed by
            // index and onClick so rows keep their own, current handler across recompositions.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(text = item.title) },
                    onClick = remember(index, onClick) { { onClick(index); expanded.value = false } })
            }
        }
    }
}
