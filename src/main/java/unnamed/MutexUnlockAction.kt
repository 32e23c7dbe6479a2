/*
 * Sets field c of gestureScope to true, then calls unlock on d.
 */
package unnamed

class MutexUnlockAction(private val gestureScope: qi7) {
    suspend operator fun invoke() {
        gestureScope.c = true
        gestureScope.d.unlock()
    }
}
