/*
 * Shared singleton function object that returns true, typed as Any, on every call.
 */
package unnamed

class AlwaysTrue : () -> Any {
    companion object {
        val instance = AlwaysTrue()
    }

    override fun invoke(): Any {
        return true
    }
}
