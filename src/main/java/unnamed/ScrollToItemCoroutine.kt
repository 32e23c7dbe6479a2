/*
 * Suspending shorthand that forwards the item index to the receiver's semanticState.scrollToItem.
 */
package unnamed

suspend inline fun LazyLayoutHolder.scrollToItem(itemIndex: Int) {
    semanticState.scrollToItem(itemIndex)
}
