package com.pelrafen.an4.ui.alerts

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelrafen.an3.model.AlarmEvent
import java.io.Serializable

/**
 * Alerts state
 */
data class AlertsState(
    val items: SnapshotStateList<AlarmEvent> = mutableStateListOf()
) : Serializable
