/*
 * Hosts the filter editor in a dialog that does not use the platform default width. Every field,
 * operation and value callback passes straight through, and only the Translation being edited is
 * kept as local state.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelrafen.an3.model.cloud.dashboards.Translation
import unnamed.DialogFilterComposable

@Composable
fun DialogFilter(
    state: DashboardState,
    onFieldChosen: (Translation) -> Unit,
    onOperationChosen: (String) -> Unit,
    onValueSet: (String) -> Unit,
    onValueAdd: (String) -> Unit,
    onValueRemoved: (String) -> Unit,
    onDismiss: () -> Unit,
    onResult: () -> Unit,
) {
    // Begins as a default Translation; the setter lambda lets the inner composable replace it.
    var translation by remember { mutableStateOf(
        Translation()
    ) }

    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DialogFilterComposable(
            state,
            onFieldChosen,
            onOperationChosen,
            onValueSet,
            translation,
            { translation = it },
            onValueAdd,
            onValueRemoved,
            onDismiss,
            onResult
        )
    }
}

/**
 * Maps a field type to its allowed operator codes: "number" gives six comparisons and "string"
 * gives three. "set" and "dictionary" share one list, and any other type gets an empty list.
 */
private fun getOperationsForType(type: String): List<String> {
    return when (type) {
        "number" -> listOf("gt", "lt", "gte", "lte", "eq", "neq")
        "string" -> listOf("eq", "contains", "notcontains")
        "set" -> listOf("eq", "neq", "in", "nin")
        "dictionary" -> listOf("eq", "neq", "in", "nin")
        else -> emptyList()
    }
}
