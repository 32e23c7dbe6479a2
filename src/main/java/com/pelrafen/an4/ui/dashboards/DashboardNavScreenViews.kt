/*
 * Joins the dashboard navigation targets to the views that draw them; each function takes its
 * target's data and hands it to the view unchanged, so a screen's content follows from its target.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.dashboards.dashboard_dialog.DashboardWidgetView
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsView
import com.pelrafen.an4.ui.dashboards.widgets.FullscreenWidget
import com.pelrafen.an4.ui.utils.NavTarget
import androidx.compose.ui.Modifier
import unnamed.DashboardNavContent

// The screens NavHostNode shows for the dashboard targets, joined to their views.

@Composable
fun DashboardsScreenView() = DashboardsView()

/**
 * The whole target goes on to DashboardNavContent, with the default Modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreenView(navTarget: NavTarget.Dashboard) = DashboardNavContent(navTarget, Modifier)

/**
 * Of the target, the widget alone is handed to FullscreenWidget.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardWidgetScreenView(navTarget: NavTarget.DashboardWidget) = FullscreenWidget(navTarget.widget)

/**
 * The dialog view takes the target's title and its widgets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardDialogView(navTarget: NavTarget.DashboardDialog) = DashboardWidgetView(navTarget.title, navTarget.widgets)
