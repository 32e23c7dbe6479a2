package com.pelrafen.an4.ui.main

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ThemeHolder(initial: Int) {

    /**
     * Replays the latest value, starting with the initial one, to each new subscriber. The single
     * extra buffer slot lets one more value wait for a slow subscriber.
     */
    private val mutableFlow = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 1).apply { tryEmit(initial) }
    val flow: SharedFlow<Int> = mutableFlow.asSharedFlow()

    fun set(theme: Int) {
        mutableFlow.tryEmit(theme)
    }
}
