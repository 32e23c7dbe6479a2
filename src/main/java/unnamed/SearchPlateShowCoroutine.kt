/*
 * Sets the shared state to true, so readers of the state recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState

fun SearchPlateShowCoroutine(visibleState: MutableState<Boolean>) {
    visibleState.value = true
}
