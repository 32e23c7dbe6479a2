package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the gate's [PressGestureScopeImpl2.isPressed] flag and unlocks its mutex.
 */
internal class ResumeGateLambda(
    private val gate: PressGestureScopeImpl2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set before unlocking, so whoever takes the mutex next sees the pressed
        // state.
        gate.isPressed = true
        gate.mutex.unlock()
    }
}
