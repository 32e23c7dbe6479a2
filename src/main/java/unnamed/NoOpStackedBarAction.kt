/*
 * Shared StackedBarData callback with arity 1 that ignores its argument and only returns Unit.
 */
package unnamed

import com.himanshoe.charty.bar.model.StackedBarData
import kotlin.jvm.internal.Lambda

class NoOpStackedBarAction(arity: Int) : Lambda<Unit>(arity), Function1<StackedBarData, Unit> { override fun invoke(p1: StackedBarData) {  }
    companion object {
        val INSTANCE: NoOpStackedBarAction = NoOpStackedBarAction(1)
    }
}
