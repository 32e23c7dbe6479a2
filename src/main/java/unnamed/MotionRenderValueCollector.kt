/*
 * Exposes a motion property's render-value calculation as a suspend function, passing target
 * before value to calculateRenderValue.
 */
package unnamed

import com.fendetor.appyx.interactions.ui.property.MotionProperty

class MotionRenderValueCollector<T>(
    private val property: MotionProperty<T, *>
) : suspend (T, T) -> T {
    override suspend operator fun invoke(value: T, target: T): T {
        return property.calculateRenderValue(target, value)
    }
}
