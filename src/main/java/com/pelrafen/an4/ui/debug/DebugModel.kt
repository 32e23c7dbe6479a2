/*
 * Drives the debug screen's state through ViewModelBase's state holder, which init seeds with
 * default values. start marks loading, cancels any earlier collection and then feeds each client
 * from clientProvider.getLast(), read on the IO dispatcher, into DebugCameraLoader with this
 * model. Errors go to handleError. stop, playLive and finish only flip the liveVideo flag.
 */
package com.pelrafen.an4.ui.debug

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.ImageLoader
import com.pelrafen.an4.utils.players.PlaybackManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.DebugCameraLoader
import unnamed.handleError

@UnstableApi
class DebugModel @Inject constructor(clientProvider: ClientProvider,
                                     bitmapCache: BitmapCache,
                                     imageLoader: ImageLoader,
                                     playbackManager: PlaybackManager
): ViewModelBase<DebugState>(){
    private val clientProvider = clientProvider
    /**
     * Holds the current client collection so a repeated start() cancels the previous one and does
     * not run two at once.
     */
    private var clientJob: Job? = null


    /**
     * These are public, mutable and start empty; nothing in this class reads or writes them.
     */
    var authHeader = ""
    var streamUrl = ""
    var stream = ""

    init {
        _state.value = DebugState()
    }


    fun start() {
        // The copy keeps every other field; if state were null, the null-safe copy would store
        // null.
        _state.value = state.value?.copy(
            loading = Loading.Progress()
        )
        clientJob?.cancel()
        // launchIn(viewModelScope) ties the collection to the model's lifetime, so it ends when
        // the model is cleared.
        clientJob = clientProvider.getLast().flowOn(Dispatchers.IO)
            .onEach { client ->
                DebugCameraLoader(this@DebugModel)(client)
            }
            .catch {
                handleError(it)
            }
            .launchIn(viewModelScope)
    }

    fun stop(){
        Timber.i("STOP")
        _state.value = state.value?.copy(
            liveVideo = false
        )

    }

    fun playLive() {
        Timber.i("PLAY")
        _state.value = state.value?.copy(
            liveVideo = true
        )

    }

    /**
     * Ending the screen does nothing beyond stop(), which clears liveVideo.
     */
    fun finish() {
        stop()

    }
}
