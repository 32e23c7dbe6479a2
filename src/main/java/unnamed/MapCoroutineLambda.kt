/*
 * Runs block in the caller's coroutine scope, passing the given map.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.mapCoroutine(
    block: suspend CoroutineScope.(GoogleMap) -> Unit,
    it: GoogleMap
) = block(it)
