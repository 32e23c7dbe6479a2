@file:JvmName("AlertsModelKt")

package com.pelrafen.an4.ui.alerts

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.alerts.Alert

fun Alert.toAlarmEvent(client: Client): AlarmEvent {
    return object : AlarmEvent() {
        /**
         * Bounds is overridden in an anonymous subclass so it holds the alert's bounds from
         * creation.
         */
        override var bounds: List<Bounds> = this@toAlarmEvent.bounds()
    }.also { ev ->
        ev._id = this.id().hashCode().toLong()
        ev.alertId = this.id()
        ev.dateUtc = this.time()
        ev.entityId = StringUtils.trimHosts(this.cameraId())
        ev.serverId = client.server.id
        ev.type = "alert"
        ev.sourceId = StringUtils.trimHosts(this.cameraId())
        ev.detector = this.description()
        ev.alertState = this.state()
        ev.entityName = client.configuration().getNameById(ev.sourceId)
    }
}
