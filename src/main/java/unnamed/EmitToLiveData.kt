package unnamed

import androidx.lifecycle.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

// Drops the target's current source, then sets the value on it.
class EmitToLiveData(val scope: LiveDataScopeImpl<Any?>, val value: Any?) {
    /**
     * The source is cleared before the value is set, and these two steps run in that order.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) { scope.target.clearSource(); scope.target.setValue(value) }
}
