/*
 * Watches a snapshot-derived value of the sequence buffer and, for each new value, starts a text
 * input method session from the request and session scope, cancelling the previous one.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import kotlinx.coroutines.flow.collectLatest

internal class InterceptorFlowCollector(private val owner: SequenceBuffer, private val request: PlatformTextInputMethodRequest, private val scope: PlatformTextInputSessionScope) {

    suspend operator fun invoke() {
        snapshotFlow(InputSessionAdapter(owner, 23))
            .collectLatest(StartInputMethodSession(request, scope))
        // Normal completion is not expected here, so reaching this line is reported as an error.
        error("Interceptors flow should never terminate.")
    }

}
