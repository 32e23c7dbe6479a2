/*
 * Converts a server Alert into an AlarmEvent for one client, as an anonymous subclass whose bounds
 * come from the alert and whose server and camera name come from that client.
 */
@file:JvmName("AlertsModelKt")

package com.pelrafen.an4.ui.alerts

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.alerts.Alert

fun Alert.toAlarmEvent(client: Client): AlarmEvent {
    return object : AlarmEvent() {
        override var bounds: List<Bounds> = this@toAlarmEvent.bounds()
    }.also { alarmEvent ->
        alarmEvent._id = this.id().hashCode().toLong()
        alarmEvent.alertId = this.id()
        alarmEvent.dateUtc = this.time()
        alarmEvent.entityId = StringUtils.trimHosts(this.cameraId())
        alarmEvent.serverId = client.server.id
        alarmEvent.type = "alert"
        alarmEvent.sourceId = StringUtils.trimHosts(this.cameraId())
        alarmEvent.detector = this.description()
        alarmEvent.alertState = this.state()
        // This must come after sourceId is set, since the name lookup uses the host-trimmed camera
        // id.
        alarmEvent.entityName = client.configuration().getNameById(alarmEvent.sourceId)
    }
}
