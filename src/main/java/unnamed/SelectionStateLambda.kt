package unnamed

import androidx.compose.runtime.MutableState

/**
 * Yields null when state itself is null or holds null, and reads the value at each call.
 */
@Suppress("FunctionName")
fun SelectionStateLambda(state: MutableState<List<*>?>?): () -> List<*>? = { state?.value }
