/*
 * Server helpers for a display label and for conversion to a database row.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity

fun Server.nameOrHost(): String {
    var result = name
    // An empty name falls back to the URL host, or stays empty without a URL.
    if (result.isEmpty()) {
        url?.let { result = it.host }
    }
    return result
}

fun Server.toServerEntity(newId: Long = -1L): ConnectionEntity {
    // The default -1 keeps the server's own id.
    return ConnectionEntity(
        id = if (newId == -1L) id else newId,
        url = url.toString(),
        name = name,
        version = version,
        origin = if (isCloud()) Server.Origin.CLOUD else Server.Origin.LOCAL
    )
}
