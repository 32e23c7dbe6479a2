/*
 * Makes a window draw edge to edge by turning off system-window fitting and adding two window
 * flags; the bar styles, view and inverse-light arguments are not used.
 */
package unnamed

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.annotation.DoNotInline
import androidx.core.view.WindowCompat

class TransparentSystemBarsEdgeToEdge: go6() {
    @DoNotInline
    override fun C(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsInverseLight: Boolean,
        navigationBarIsInverseLight: Boolean
    ) {
        // With fitting off, content is laid out behind the system bars, and the views must apply
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusBarFlag = 67108864
        val navigationBarFlag = 134217728
        // Translucent status and navigation bars.
        window.addFlags(statusBarFlag)
        window.addFlags(navigationBarFlag)
    }
}
