/*
 * Dispatches work for a ConstraintSetHolder by kind. A main-looper Handler is created on first
 * need, stored on the holder and reused for later posts from any runner sharing that holder.
 */
package unnamed

import android.os.Handler
import android.os.Looper

// kind 0 runs the given callback on the main thread; any other kind marks the holder dirty.
class MainThreadRunner(val holder: ConstraintSetHolder, val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a no-argument function, or the cast throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val function = arg as () -> Unit
                // On the main thread the function runs at once, synchronously, instead of being
                // posted.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    function()
                } else {
                    var handler = holder.handler
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                        holder.handler = handler
                    }
                    handler.post(CallbackRunnable(3, function))
                }
            }
            else -> {
                holder.dirty = true
            }
        }
    }
}
