/*
 * Sealed set of user actions on an event, so a when over Action can be exhaustive; some variants
 * carry the item state or the alert verdict.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.axxonnext.alerts.Severity

sealed class Action(var enabled: Boolean = true) {
    /**
     * A plain class, so each Live() has its own enabled flag.
     */
    class Live : Action()
    data object Plan : Action()
    data object Face : Action()
    data object LPR : Action()
    data object Share : Action()

    data object GeoMap : Action()

    data object BeginAlert : Action()
    data object CancelAlert : Action()
    data class Archive(val state: EventItemState? = null) : Action()
    data class Click(val state: EventItemState) : Action()
    data class CompleteAlert(val severity: Severity, val message: String = "") : Action()
}
