package com.pelrafen.an4.ui.camera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.utils.MenuItem
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Notifications
import com.pelrafen.an4.ui.utils.theme.Iconz

// The top bar pieces ToolbarViews.kt names and no other file has, written from those callers.

/** Navigation first, the content filling the middle, the actions at the end. */
@Composable
fun TopBarContent(
    modifier: Modifier,
    navigation: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        navigation()
        Box(modifier = Modifier.weight(1f)) { content() }
        actions()
    }
}

/** The title of the events panel; a tap lists the search types offered to pick one. */
@Composable
fun TopBarTitle(
    text: String,
    searchType: SearchType,
    searchTypes: Set<SearchType>,
    onSelected: (SearchType) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        MenuItem(label = text, secondaryLabel = searchType.name, onClick = { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            searchTypes.forEach { type ->
                DropdownMenuItem(
                    text = { Text(type.name) },
                    onClick = {
                        expanded = false
                        onSelected(type)
                    }
                )
            }
        }
    }
}

/** The events panel's filter and alerts buttons. */
@Composable
fun CameraTitleActions(onFilter: () -> Unit, onClickAlerts: () -> Unit) {
    MenuItem(modifier = Modifier.testTag("filter"), imageVector = Iconz.FilterList, onClick = onFilter)
    MenuItem(imageVector = Iconz.Notifications, onClick = onClickAlerts)
}

/** The alerts button with the count of active alerts. */
@Composable
fun PulseAlertsContent(alertsCount: Int, onAlertsClick: () -> Unit) {
    MenuItem(modifier = Modifier.testTag("alerts"), imageVector = Iconz.Notifications, label = alertsCount.toString(), onClick = onAlertsClick)
}
