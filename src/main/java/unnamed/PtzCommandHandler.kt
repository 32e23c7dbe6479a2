/*
 * Routes one UI value to the model by kind: 0 sets focus, 1 switches page, 2 sets zoom, and any
 * other kind sets iris. Each kind returns Unit.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.ptz.PtzPage

class PtzCommandHandler(
    val model: PtzModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val value = p1 as Float
            model.focus(value)
            Unit
        }
        1 -> {
            val page = p1 as PtzPage
            model.page(page)
            Unit
        }
        2 -> {
            val value = p1 as Float
            model.zoom(value)
            Unit
        }
        else -> {
            val value = p1 as Float
            model.iris(value)
            Unit
        }
    }
}
