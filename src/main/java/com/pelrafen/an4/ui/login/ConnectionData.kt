package com.pelrafen.an4.ui.login

import com.pelrafen.an4.db.CloudAccountEntity
import com.pelrafen.an4.db.ConnectionEntity

data class ConnectionData(
    val local: ConnectionEntity? = null,
    val cloud: CloudAccountEntity? = null,
) {
    /**
     * True when either a local or cloud connection is set; both may be.
     */
    val isNotEmpty: Boolean
        get() = local != null || cloud != null
}
