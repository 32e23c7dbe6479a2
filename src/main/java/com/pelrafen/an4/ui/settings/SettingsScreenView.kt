package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.settings.SettingsView
import com.pelrafen.an4.ui.utils.NavTarget

// The settings screen NavHostNode shows, joined to its view.

@Composable
fun SettingsScreenView(navTarget: NavTarget.SettingsScreen) = SettingsView(navTarget.startDestination)
