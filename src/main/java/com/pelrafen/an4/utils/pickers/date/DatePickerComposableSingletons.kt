/*
 * Holds one composable grid-item lambda, taken from DatePickerLambdas, as a single shared
 * instance.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import unnamed.DatePickerLambdas

object DatePickerComposableSingletons {
    val lambda1: @Composable LazyGridItemScope.() -> Unit =
        DatePickerLambdas.item
}
