/*
 * Suspends the scope until disposal by calling awaitDispose with null.
 */
package unnamed

internal suspend fun StateCoroutineScope.awaitDisposeOrNull() = awaitDispose(null)
