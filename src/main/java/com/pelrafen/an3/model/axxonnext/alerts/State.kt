/*
 * Lists four states; isClosed is true only for closed.
 */
package com.pelrafen.an3.model.axxonnext.alerts

enum class State {
    none,
    reaction,
    processing,
    closed;

    val isClosed: Boolean
        get() = this == closed
}
