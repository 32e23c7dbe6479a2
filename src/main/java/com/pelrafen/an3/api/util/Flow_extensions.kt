/*
 * Adds Flow operators that either collect a whole upstream and emit one aggregate, split it into
 * fixed-size chunks, or emit on a timer. The aggregating operators emit nothing until upstream
 * completes, so on an endless flow they never emit.
 */
package com.pelrafen.an3.api.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.time.Duration

/**
 * Later entries with an equal key overwrite earlier ones, and an empty upstream emits one empty
 * map.
 */
fun <K, V> Flow<Map.Entry<K, V>>.toMap(): Flow<Map<K, V>> {
    return flow {
        val result = mutableMapOf<K, V>()
        this@toMap.collect { entry ->
            result[entry.key] = entry.value
        }
        emit(result)
    }
}

fun <T> Flow<T>.flatmapList(): Flow<List<T>> = flow {
    val list = mutableListOf<T>()
    this@flatmapList.collect {
        list.add(it)
    }
    emit(list)
}

/**
 * Emits right after initialDelay, then waits period after each emit returns, so a slow collector
 * stretches the interval.
 */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {

        // stop ticking once the collector fails
        @Suppress("SwallowedException")
        try {
            emit(Unit)
        } catch (e: Exception) {
            throw e
        }

        delay(period)
    }
}

/**
 * Emits a single Unit after period and then completes.
 */
fun timerFlow(period: Duration): Flow<Unit> = flow {
    delay(period)

    @Suppress("SwallowedException")
    try {
        emit(Unit)
    } catch (e: Exception) {
    }
}

/**
 * Each emitted list is a copy, so clearing the buffer cannot change it; e.g. 5 items with
 * chunkSize 2 give [a, b], [c, d], [e], and a chunkSize of zero or less emits every item alone.
 */
fun <T> Flow<T>.chunked(chunkSize: Int): Flow<List<T>> {
    return flow {
        val buffer = mutableListOf<T>()
        this@chunked.collect {
            buffer.add(it)
            if (buffer.size >= chunkSize) {
                emit(buffer.toList())
                buffer.clear()
            }
        }
        if (buffer.isNotEmpty()) {
            emit(buffer.toList())
            buffer.clear()
        }
    }
}

fun <T> Flow<List<T>>.flatten(): Flow<List<T>> = flow {
    val result = mutableListOf<T>()
    this@flatten.collect {
        it.forEach { innerIt ->
            result.add(innerIt)
        }
    }
    emit(result)
}

fun <T, R> Flow<Map<T, R>>.flattenMap(): Flow<Map<T, R>> = flow {
    val result = mutableMapOf<T, R>()
    this@flattenMap.collect {
        it.forEach { entry ->
            result[entry.key] = entry.value
        }
    }
    emit(result)
}
