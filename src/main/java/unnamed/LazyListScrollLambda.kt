package unnamed

import kotlinx.coroutines.launch

// Kind 0 maps a key to its item index; any other kind scrolls to an index.
class LazyListScrollLambda(
    private val state: LazyLayoutHolder,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        0 -> {
            // index of the item with the given key, or -1
            val itemProvider = state.itemProviderLambda()
            var index = -1
            // The scan stops at the first match, so duplicate keys resolve to the lowest index.
            for (i in 0 until itemProvider.itemCount) {
                if (itemProvider.getKey(i) == key) {
                    index = i
                    break
                }
            }
            index
        }

        else -> {
            // A non-numeric key throws ClassCastException; fractions are truncated, e.g. 2.9
            // becomes 2.
            val index = (key as Number).toInt()
            val itemProvider = state.itemProviderLambda()
            require(index >= 0 && index < itemProvider.itemCount) {
                "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})"
            }
            state.coroutineScope.launch {
                state.scrollToItem(index, 0)
            }
            // Returns true once the scroll is launched, before it completes.
            true
        }
    }
}
