package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.dummy.DummyView
import com.pelrafen.an4.ui.inaccessible.InaccessibleView
import com.pelrafen.an4.ui.login.LoginView
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.ProfileNavContent

// The screens NavHostNode shows for the login, profile, no-access and other targets, joined to their views.

@Composable
fun LoginScreenView(navTarget: NavTarget.Login) = LoginView(navTarget)

@Composable
fun ProfileScreenView(navTarget: NavTarget.Profile) = ProfileNavContent(navTarget)(Modifier)

@Composable
fun NoAccessScreenView(navTarget: NavTarget) = InaccessibleView(navTarget)

@Composable
fun DefaultScreenView() = DummyView()
