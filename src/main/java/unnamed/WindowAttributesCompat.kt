/*
 * Applies window attributes by passing the window's layout params to LayoutParamsCompat.adjust.
 */
package unnamed

import android.view.Window
import androidx.annotation.DoNotInline

open class WindowAttributesCompat : WindowAttributesBase() {
    @DoNotInline
    override fun applyAttributes(window: Window) {
        LayoutParamsCompat.adjust(window.attributes)
    }
}
