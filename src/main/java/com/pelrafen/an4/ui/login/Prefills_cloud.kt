/*
 * Supplies the starting loginsCloud list for LoginViewState, which is empty here.
 */
package com.pelrafen.an4.ui.login

val defaultCloudLogins = listOf<Login>()
