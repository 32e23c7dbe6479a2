/*
 * Runs a suspending call to ObjectRefSupport.resolve with all three arguments null.
 */
package unnamed

internal class ObjectRefContinuation(
) {
    suspend fun run() {
        ObjectRefSupport.resolve(null, null, null)
    }
}
