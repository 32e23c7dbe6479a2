/*
 * A map callback that ignores its argument, with NOOP as one shared instance.
 */
package unnamed

class EmptyMapCallback : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        // Noop
    }

    companion object {
        val NOOP = EmptyMapCallback()
    }
}
