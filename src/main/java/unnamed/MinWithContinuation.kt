/*
 * Suspends while it reads every element of the channel, then returns the smallest by comparator,
 * or null if the channel closes empty. consume cancels the channel when done.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <E> ReceiveChannel<E>.minWith(
    comparator: Comparator<in E>
): E? {
    consume {
        val iterator = iterator()
        if (!iterator.hasNext()) return null
        var min = iterator.next()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // The strict greater-than keeps the first of equal minima: for 3, 1, 1 the first 1
            // stays.
            if (comparator.compare(min, element) > 0) min = element
        }
        return min
    }
}
