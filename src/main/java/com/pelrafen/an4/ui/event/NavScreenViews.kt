/*
 * Each function here only passes a navigation target's fields, if any, to the view that draws that
 * screen, so the host picks a function by target type and never builds a view itself.
 */
package com.pelrafen.an4.ui.main

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.actions.ActionsView
import com.pelrafen.an4.ui.alerts.AlertsView
import com.pelrafen.an4.ui.audit.AuditView
import com.pelrafen.an4.ui.detectors.DetectorsView
import com.pelrafen.an4.ui.events_updater.EventUpdaterDialog
import com.pelrafen.an4.ui.pushes.PushNotifications
import com.pelrafen.an4.ui.utils.NavTarget

// The screens NavHostNode shows for the event targets, joined to their views.

@Composable
fun EventsScreenView(navTarget: NavTarget.Events) = DetectorsView(navTarget.serverId, navTarget.cameraId)

@Composable
fun AlertsScreenView() = AlertsView()

@Composable
fun ActionsScreenView() = ActionsView()

/**
 * The audit view gets only the server id of its target.
 */
@Composable
fun AuditScreenView(navTarget: NavTarget.Audit) = AuditView(navTarget.serverId)

/**
 * The NewApi lint warning is silenced here; no API level check is made before PushNotifications
 * runs.
 */
@SuppressLint("NewApi")
@Composable
fun PushNotificationsScreenView() = PushNotifications()

@Composable
fun LocalNotificationsScreenView() = EventUpdaterDialog()
