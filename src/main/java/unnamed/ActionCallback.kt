/*
 * Adapts a no-argument callback to a handler that takes one value; the value is only type-checked
 * by a cast, then dropped.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset

class ActionCallback(val kind: Int, val callback: (() -> Unit)) : ((Any?) -> Unit) {
    // kind tells which argument type the callback was registered for
    override fun invoke(value: Any?) {
        // A value that does not match kind throws ClassCastException before the callback runs; any
        // kind other than 0 or 1 expects a KeyboardActionScope.
        when (kind) {
            0 -> {
                value as Offset
                callback.invoke()
            }
            1 -> {
                value as Boolean
                callback.invoke()
            }
            else -> {
                value as KeyboardActionScope
                callback.invoke()
            }
        }
    }
}
