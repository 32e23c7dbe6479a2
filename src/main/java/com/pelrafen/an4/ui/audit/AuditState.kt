/*
 * Immutable audit screen state: known hosts, selected event types, current host.
 */
package com.pelrafen.an4.ui.audit

data class AuditState(
    val hosts: List<String> = listOf(),
    val types: Set<AuditEventType> = emptySet(),
    val currentHost: String = ""
)
