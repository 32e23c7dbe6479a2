package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.persons.Persons

// The persons screen NavHostNode shows for NavTarget.Persons, joined to its view.

@Composable
fun PersonsScreenView() = Persons()
