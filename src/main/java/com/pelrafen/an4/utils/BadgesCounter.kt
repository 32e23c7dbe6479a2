/*
 * Keeps per-name counters in memory and publishes a distinct string on each increment, lock or
 * unlock so collectors know to re-read the map.
 */
package com.pelrafen.an4.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BadgesCounter {
    private val counts: MutableMap<String, Int> = mutableMapOf()

    private val updateSignal: MutableStateFlow<String> = MutableStateFlow("")

    val map: Map<String, Int>
        get() = counts

    val updates: Flow<String> = updateSignal

    fun clear() {
        // Emits no update signal.
        counts.clear()
    }

    fun get(name: String): Int {
        // A locked counter (-1) reads as 0, as does a missing name.
        return counts.get(name)?.coerceAtLeast(0) ?: 0
    }

    // -1 означает, что счётчик заблокирован
    fun inc(name: String): Int{
        var count = counts.get(name) ?:0
        // A locked counter stays at -1, returns 0 and emits nothing.
        if (count == -1) return 0
        counts.set(name, ++count)
        updateSignal.tryEmit("$name$count")
        return count
    }

    fun lock(name: String) {
        counts.set(name, -1)
        updateSignal.tryEmit("$name" + "_1" )
    }

    fun unlock(name: String) {
        counts.set(name, 0)
        updateSignal.tryEmit("$name" + "_0" )
    }
}
