/*
 * Supplies the starting loginsDirect list for LoginViewState, which is empty here.
 */
package com.pelrafen.an4.ui.login

val defaultDirectLogins = listOf<Login>()
