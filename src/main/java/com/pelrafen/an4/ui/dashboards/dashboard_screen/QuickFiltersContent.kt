/*
 * Draws the dashboard's quick filters as selectable chips, one per filter in list order, each no
 * wider than Size.h. Toggling a chip reports that filter and its new selection flag through
 * onFilterSelected, while the chip itself only shows item.selected.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.SelectableChip
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun QuickFiltersContent(
    filters: List<DashboardState.QFilter>,
    onFilterSelected: (DashboardState.QFilter, Boolean) -> Unit
) {
    filters.forEach { item ->
        val operationTranslation = stringResource(
            id = operationTranslations[item.op] ?: R.string.unknown_operation
        )
        // A non-empty value is shown as it is. An empty value shows the operation's translated
        // word instead, or unknown_operation when the op has no entry in operationTranslations.
        SelectableChip(
            Modifier.widthIn(max = Size.h),
            item.header,
            item.value.ifEmpty { "$operationTranslation ${item.value}" },
            MaterialTheme.colorScheme.primary,
            item.selected,
            { onFilterSelected(item, it) }
        )
    }
}
