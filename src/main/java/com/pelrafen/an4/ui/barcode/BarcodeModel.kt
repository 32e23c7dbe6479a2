/*
 * View model for the barcode screen that keeps a set of tags in prefs and sends scanned codes
 * through the clients emitted by the client provider. Tags are re-read from prefs after every
 * write, so the state mirrors what was stored. Loading goes to Progress while a send runs, and
 * cancelLoading resets it to Idle.
 */
package com.pelrafen.an4.ui.barcode

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BarcodeCodeSender
import unnamed.sendBarcodeCoroutine

class BarcodeModel @Inject constructor(
    private val clientProvider: ClientProvider,
    private val prefs: Prefs,
    analytics: Analytics
) : ViewModelBase<BarcodeState>() {

    init {

        _state.value = BarcodeState(
            tags = loadBarcodeTags()
        )
    }

    // Tags are stored in prefs as a single ";"-separated string
    fun loadBarcodeTags(): Set<String> {
        // takeIf skips the split for an empty string, which would yield a set holding one empty
        // tag; "a;b;a" gives {a, b}.
        return prefs.barcodeTags.takeIf { it.isNotEmpty() }?.split(";")?.toSet() ?: emptySet()
    }

    /**
     * Each client emitted by clientProvider.last sends the barcode; loading becomes Success with
     * the code after a send (the view reports it and resets it) and Idle when the flow fails.
     */
    fun accept(code: String, base64image: String?, tag: String?) {
        _state.value = state.value?.copy(loading = Loading.Progress())
        clientProvider.getLast()
            .onEach { it.sendBarcodeCoroutine(code, base64image, tag) }
            .onEach { BarcodeCodeSender(code, this@BarcodeModel)(it) }
            .catch { _state.value = state.value?.copy(loading = Loading.Idle) }
            .launchIn(viewModelScope)
    }

    fun addTag(tag: String) {
        // Going through a set drops duplicates, so adding an existing tag rewrites the same
        // string.
        prefs.barcodeTags = loadBarcodeTags()
            .toMutableSet()
            .apply { add(tag) }
            .joinToString(separator = ";")

        _state.value = state.value?.copy(
            tags = loadBarcodeTags()
        )
    }

    fun cancelLoading() {
        _state.value = state.value?.copy(
            loading = Loading.Idle
        )
    }

    fun removeTag(tag: String) {
        // Removing the last tag stores an empty string, which loads back as an empty set.
        prefs.barcodeTags = loadBarcodeTags()
            .toMutableSet()
            .apply { remove(tag) }
            .joinToString(";")

        _state.value = state.value?.copy(
            tags = loadBarcodeTags()
        )
    }

}
