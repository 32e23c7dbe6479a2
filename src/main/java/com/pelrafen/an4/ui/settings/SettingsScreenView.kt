package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.SettingsNavContent

// The settings screen NavHostNode shows: the node's content, SettingsView at the target's page.

@Composable
fun SettingsScreenView(navTarget: NavTarget.SettingsScreen) = SettingsNavContent(navTarget).invoke(Modifier)
