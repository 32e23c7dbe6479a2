/*
 * A circle callback that ignores its argument; one shared instance is kept in EMPTY.
 */
package unnamed

import com.google.android.gms.maps.model.Circle

import kotlin.jvm.functions.Function1

class EmptyCircleCallback : Function1<Circle, Unit> {
    override fun invoke(p1: Circle) {}

    companion object {
        val EMPTY = EmptyCircleCallback()
    }
}
