/*
 * Fades a scrollbar by snapping the animatable to 1, waiting the platform's scroll default delay,
 * then animating down to 0.3 with scrollbarFadeSpec; every call restarts the fade from 1.
 */
package unnamed

import android.view.ViewConfiguration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

import com.pelrafen.an4.ui.utils.scrollbarFadeSpec

import kotlinx.coroutines.delay

class ScrollbarFadeAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (Unit) -> Unit {
    private val startValue = 1f
    private val endValue = 0.3f
    override suspend fun invoke(p1: Unit) {
        animatable.snapTo(startValue)
        delay(ViewConfiguration.getScrollDefaultDelay().toLong())
        animatable.animateTo(
            targetValue = endValue,
            animationSpec = scrollbarFadeSpec,
        )
    }
}
