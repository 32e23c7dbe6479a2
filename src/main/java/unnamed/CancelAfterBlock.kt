/*
 * Runs the block with the stored value and then cancels the scope with CancelException; if the
 * block throws, the cancel is skipped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancelAfterBlock(
    private val block: suspend (Any?) -> Any?,
    private val value: Any?,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        block(value)
        scope.cancel(CancelException())
    }
}
