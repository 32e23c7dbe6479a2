/*
 * kind selects the behaviour: 0 zooms the ruler by an Int argument and returns Unit, and any other
 * kind returns the ruler.
 */
package unnamed

import android.content.Context
import com.pelrafen.an4.ui.camera.views.Ruler

class RulerZoomHandler(
    private val ruler: Ruler,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                ruler.zoom(arg as Int)
                Unit
            }
            else -> {
                // Any argument that is not a Context throws ClassCastException. Likewise, kind 0
                // throws if the argument is not an Int.
                arg as Context
                ruler
            }
        }
    }
}
