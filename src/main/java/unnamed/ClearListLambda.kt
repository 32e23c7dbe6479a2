/*
 * Empties the holder's items by swapping in a new ArrayList while holding the holder's lock.
 */
package unnamed

class ClearListLambda(private val syncList: InteractionSourceHolder) {
    fun clear(list: List<*>) {
        val lock = syncList.lock
        lock.lock()
        try {
           syncList.items = ArrayList()
        } finally {
            lock.unlock()
        }
    }
}
