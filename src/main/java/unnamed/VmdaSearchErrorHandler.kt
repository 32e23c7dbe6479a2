/*
 * Logs a failed search and ends refreshing in the screen state, choosing an empty or error loading
 * state.
 */
package unnamed

import com.pelrafen.an3.api.util.EmptyResultException
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

fun VmdaModel.VmdaSearchErrorHandler(throwable: Throwable) {
    Timber.e(throwable, "error get search results")
    // EmptyResultException maps to Loading.Empty and any other throwable to Loading.Error; a null
    // state stays null.
    _state.value = (state.value as EventsState?)?.copy(
        loading = if (throwable is EmptyResultException) Loading.Empty
        else Loading.Error(),
        refreshing = false
    )
}
