package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

/** Counts the elements of the given flow. */
suspend fun countFlow(flow: Flow<*>): Int = flow.count()
