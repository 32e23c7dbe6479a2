/*
 * Runs a BlockRunner's block in a LiveData scope tied to the caller's coroutine context, then
 * signals completion.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScopeImpl

import kotlinx.coroutines.CoroutineScope

class BlockRunnerCoroutine<T>(
    val runner: BlockRunner<T>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val liveDataScope =
            LiveDataScopeImpl(
                runner.liveData,
                scope.coroutineContext,
            )

        runner.block(
            liveDataScope,
        )

        // Reached only if block returns normally; a throw or cancellation skips onDone.
        runner.onDone.invoke()
    }
}
