/*
 * Supplies the suspending pointer-input body for a tap handler. It runs detectTapGestures in the
 * given scope and sets only onTap, a CertificateOrPieTouchLambda built from the stored index,
 * items, state, callback and both lists. The other gesture callbacks keep their defaults.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs tap detection in a pointer input scope and hands each tap to
 * [CertificateOrPieTouchLambda].
 */
class TapGestureLambda(
    val index: Int,
    val items: List<*>,
    val state: MutableState<Int>,
    val callback: Function2<Int, Offset, Unit>,
    val firstList: java.util.ArrayList<Any?>,
    val secondList: java.util.ArrayList<Any?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        p1.detectTapGestures(
            onTap = CertificateOrPieTouchLambda(
                index,
                items,
                state,
                callback,
                firstList,
                secondList,
            ),
        )
    }
}
