/*
 * Stacks two optional composable slots in one column, first above second, inside a box that
 * centers that column within whatever size the caller's modifier gives.
 */
package com.pelrafen.an4.ui.search

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FilterLayout(
    modifier: Modifier = Modifier,
    firstContent: @Composable ColumnScope.() -> Unit = {},
    secondContent: @Composable ColumnScope.() -> Unit = {},
) {
    BoxWithConstraints(
        modifier = Modifier.then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Column {
            // Call order sets placement: firstContent renders above secondContent, and either can
            // be omitted.
            firstContent()
            secondContent()
        }
    }
}
