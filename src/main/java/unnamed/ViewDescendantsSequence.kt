/*
 * Builds a fresh lazy iterator each time, yielding the view first and then, for a ViewGroup, all
 * its descendants.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewDescendantsSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        yield(view)
        if (view is ViewGroup) yieldAll(view.descendants)
    }.iterator()
}
