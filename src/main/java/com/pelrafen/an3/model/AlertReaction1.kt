/*
 * Immutable holder of a severity, a user name and a message, each nullable.
 */
package com.pelrafen.an3.model

import com.pelrafen.an3.model.axxonnext.alerts.Severity

data class AlertReaction1(
    val severity: Severity?,
    val userName: String?,
    val message: String?
)
