/*
 * Immutable snapshot of the connection form that the model replaces through copy; a true
 * saveAndClose means the save has finished.
 */
package com.pelrafen.an4.ui.edit_connection

import com.pelrafen.an4.ui.utils.Loading

data class EditConnectionState(
    val name: String = "",
    val url: String = "",
    val user: String = "",
    val passw: String = "",
    val isNameBusy: Boolean = false,
    val test: Loading = Loading.Idle,
    val saveAndClose: Boolean = false
)
