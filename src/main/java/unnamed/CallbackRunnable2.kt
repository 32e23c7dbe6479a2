/*
 * Wraps a callback as a Runnable; every kind value, including those outside 0 to 4, invokes the
 * same callback.
 */
package unnamed

class CallbackRunnable2(
    val kind: Int,
    val callback: () -> Unit,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            2 -> callback.invoke()
            3 -> callback.invoke()
            4 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
