/*
 * Cancels the held CancellationTokenSource when invoked with a Throwable; every variant value
 * leads to the same cancel call.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource

class CancelTokenCallback(val cancellationTokenSource: CancellationTokenSource, val variant: Int) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when (variant) {
            0 -> cancellationTokenSource.cancel()
            else -> cancellationTokenSource.cancel()
        }
    }
}
