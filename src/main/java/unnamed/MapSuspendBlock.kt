/*
 * Binds a GoogleMap to a suspend block so that later callers supply only the coroutine scope.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

class MapSuspendBlock(
    private val block: suspend (CoroutineScope, GoogleMap) -> Unit,
    private val map: GoogleMap
) {
    suspend fun invoke(scope: CoroutineScope) {
        block(scope, map)
    }
}
