/*
 * Adapts a plain function to a LiveData observer, with equality and hashing taken from the wrapped
 * function, so two adapters around the same function count as the same observer when removing or
 * de-duplicating.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(
    private val kind: Int,
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Matches only objects that are both observers and function adapters, comparing their
     * delegates.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else
            false

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int =
        function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
