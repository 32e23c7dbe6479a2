/*
 * Three private overloads turn different drag states into suspend fling handlers that take the
 * release velocity of a drag. Because launch returns at once, the handler does not wait for the
 * state to finish moving.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.AnchoredDraggableState as MaterialAnchoredDraggableState

// Each variant hands the release velocity of a drag to a newly launched coroutine.
private fun <T> DraggableFlingLambda(state: AnchoredDraggableState<T>): suspend CoroutineScope.(Float) -> Unit =
    { velocity -> launch { state.settle(velocity) } }

/**
 * The opt-in is needed because these Material drag APIs are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun <T> DraggableFlingLambda(state: MaterialAnchoredDraggableState<T>): suspend CoroutineScope.(Float) -> Unit =
    { velocity -> launch { state.settle(velocity) } }

/**
 * SwipeableState is flung through performFling rather than settle.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun <T> DraggableFlingLambda(state: SwipeableState<T>): suspend CoroutineScope.(Float) -> Unit =
    { velocity -> launch { state.performFling(velocity) } }
