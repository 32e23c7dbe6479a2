package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.debug.DebugView

// The debug screen NavHostNode shows, joined to its view.

@Composable
fun DebugScreenView() = DebugView()
