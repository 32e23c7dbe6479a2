package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Producer that collects [flow] into the state while [lifecycle] is at least [minActiveState].
 */
fun <T> produceStateLifecycleCollector(
	flow: Flow<T>,
	lifecycle: Lifecycle,
	minActiveState: Lifecycle.State,
	context: CoroutineContext
): suspend ProduceStateScope<T>.() -> Unit = {
	lifecycle.repeatOnLifecycle(
		minActiveState
	) {
		// The block is cancelled when the lifecycle drops below minActiveState and restarts
		// collection from the beginning when it returns.
		withContext(context) {
			flow.collect {
				// Each emission replaces the produced value.
				value = it
			}
		}
	}
}
