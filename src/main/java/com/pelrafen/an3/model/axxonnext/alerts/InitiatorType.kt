/*
 * Pairs each initiator kind with its lowercase string value, user or macro.
 */
package com.pelrafen.an3.model.axxonnext.alerts

enum class InitiatorType(val value: String) {
    USER("user"), MACRO("macro")
}
