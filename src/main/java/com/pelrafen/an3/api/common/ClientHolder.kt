/*
 * Holds one optional `Client`; `isEmpty` reports whether it is unset.
 */
package com.pelrafen.an3.api.common

class ClientHolder {
    var client: Client? = null

    fun isEmpty(): Boolean {
        return client == null
    }
}
