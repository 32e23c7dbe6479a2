/*
 * Supplies, for each server, a flow of Boolean token-refresh signals.
 */
package com.pelrafen.an3.api.common

import com.pelrafen.an3.model.Server
import kotlinx.coroutines.flow.Flow

interface TokenRefreshSourceFactory {
    fun get(server: Server): Flow<Boolean>
}
