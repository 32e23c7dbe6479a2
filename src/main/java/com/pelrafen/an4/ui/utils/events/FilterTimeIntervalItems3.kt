/*
 * Renders one time-interval row of a lazy list, labelled by the interval's string resource and
 * clicked through a handler built from the callback, the interval and the shared selected state.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.utils.FilterInterval
import unnamed.LambdaDispatcher

class FilterTimeIntervalItems3(
    val intervals: List<FilterInterval>,
    val onIntervalClick: (FilterInterval) -> Unit,
    val selectedState: MutableState<FilterInterval>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val interval = intervals.get(index)
        ListItemPro(
            label = stringResource(FilterInterval.nameOf(interval)),
            onClick = remember(onIntervalClick, interval) {
                // The handler is remembered per callback and interval, so the same row keeps its
                // handler across recompositions.
                LambdaDispatcher(onIntervalClick, interval, selectedState, 2)
            }
        )
    }
}
