package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

/**
 * Пролистывает на разницу между [delta] и уже пролистанной дистанцией,
 * накапливая в [scrolledTotal] фактически пролистанное значение.
 * */
class ScrollByDeltaAction(
    val scrolledTotal: Ref.FloatRef,
    val scope: ScrollScope,
) {
    operator fun invoke(delta: Float, time: Float) {
        // Only the part not yet scrolled is requested; scrollBy returns what was actually
        // consumed, so the total can stay short of delta.
        scrolledTotal.element += scope.scrollBy(delta - scrolledTotal.element)
    }
}
