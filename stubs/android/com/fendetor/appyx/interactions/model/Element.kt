// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.interactions.model

import java.util.UUID

/**
 * One entry of a navigation model; [id] tells apart two entries of the same target. Equal by [id], so
 * UI keyed by an element finds its saved state again after the activity is recreated.
 */
class Element<InteractionTarget : Any>(
    val interactionTarget: InteractionTarget,
    val id: String = UUID.randomUUID().toString(),
) {
    override fun equals(other: Any?) = other is Element<*> && other.id == id

    override fun hashCode() = id.hashCode()
}
