/*
 * Suspends while collecting the state's visible-item changes into a ReorderableStateCollector.
 */
package unnamed

import org.burnoutcrew.reorderable.ReorderableLazyListState

suspend fun visibleItemsCollector(state: ReorderableLazyListState) {
    state.visibleItemsChanged().collect(ReorderableStateCollector(state, 9))
}
