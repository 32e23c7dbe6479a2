/*
 * Effect body for a DisposableEffect. Setup does nothing but return a MulticamOnDispose built from
 * the model and state, which serves as the effect's dispose handler.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.multicam.MulticamModel

class MulticamDisposableEffect(
    private val model: MulticamModel,
    private val state: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return MulticamOnDispose(model, state)
    }
}
