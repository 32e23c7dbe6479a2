package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.multicam.MulticamView

// The screen NavHostNode shows for the camera grid target, joined to its view.

@Composable
fun MulticamScreenView() = MulticamView()
