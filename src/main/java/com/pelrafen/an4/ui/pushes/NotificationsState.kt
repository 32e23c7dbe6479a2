/*
 * Holds the subscription and test-push loading states and the silent flag.
 */
package com.pelrafen.an4.ui.pushes

import com.pelrafen.an4.ui.utils.Loading

data class NotificationsState(
    val subscription: Loading = Loading.Idle,
    val test: Loading = Loading.Idle,
    val silent: Boolean = false
)
