package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

/**
 * Counts the elements of this flow that match [predicate].
 */
internal suspend fun <T> Flow<T>.flowCount(predicate: suspend (T) -> Boolean) = count(predicate)
