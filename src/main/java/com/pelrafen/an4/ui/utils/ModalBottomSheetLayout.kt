/*
 * Draws the main content and, over it, a modal bottom sheet that is present only while a saved
 * visibility flag is true. The flag is copied from the sheet state's isVisible and cleared when
 * the user dismisses the sheet.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Composable
fun ModalBottomSheetLayout(
    state: SheetState = rememberModalBottomSheetState(),
    content: @Composable () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // rememberSaveable keeps the flag across configuration changes, so an open sheet stays
    // composed.
    var isSheetVisible by rememberSaveable { mutableStateOf(false) }
    // Restarts on each isVisible change, so hiding the state also removes the sheet from
    // composition.
    LaunchedEffect(state.isVisible) {
        isSheetVisible = state.isVisible
    }
    content()
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { isSheetVisible = false },
            sheetState = state,
            content = sheetContent
        )
    }
}
