/*
 * Runs the stored suspending block through whenResumed, so it executes only while the scope's
 * lifecycle is at least resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

class LifecycleResumedBlock(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run() {
        scope.lifecycle.whenResumed(block)
    }
}
