/*
 * Finishes a multicam load on the model by copying the current state with loading set to Idle and
 * currentGroup set to the given container, which may be null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

class MulticamLoadingJob(
    private val model: MulticamModel,
    private val container: CamerasContainer?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data: MutableLiveData<MulticamState> = model._state
        // If there is no current state, the safe call writes null back.
        data.value =
            (model.state.value as MulticamState?)?.copy(loading = Loading.Idle, currentGroup = container)
    }
}
