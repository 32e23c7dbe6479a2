/*
 * Holds a login's hint, URL, email and password strings, each defaulting to empty.
 */
package com.pelrafen.an4.ui.login

data class Login(val hint: String = "", val url: String = "", val email: String = "", val passw: String = "")
