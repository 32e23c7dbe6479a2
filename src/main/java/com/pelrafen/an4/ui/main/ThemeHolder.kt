package com.pelrafen.an4.ui.main

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ThemeHolder(initial: Int) {

    /**
     * No replay. With no subscribers, tryEmit drops the value. The single buffer slot lets one
     * value wait for a slow subscriber.
     */
    private val mutableFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val flow: SharedFlow<Int> = mutableFlow.asSharedFlow()

    fun set(theme: Int) {
        mutableFlow.tryEmit(theme)
    }
}
