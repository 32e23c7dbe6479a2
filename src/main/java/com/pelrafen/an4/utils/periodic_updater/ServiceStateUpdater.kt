/*
 * Copies the service's shared state with its first property set true; null stays null.
 */
package com.pelrafen.an4.utils.periodic_updater

class ServiceStateUpdater {

    fun update() {
        EventUpdaterService.state.value = EventUpdaterService.state.value?.copy(true)
    }

}
