/*
 * Exposes a stream of values, optionally including ones emitted earlier.
 */
package com.pelrafen.an3.api.util.websockets

import kotlinx.coroutines.flow.Flow

interface Source<T> {
    fun listen(withHistory: Boolean = false): Flow<T>
}
