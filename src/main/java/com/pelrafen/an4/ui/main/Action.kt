package com.pelrafen.an4.ui.main

/** What the account menu asks for; RESTORE_ANDROIDTV carries the TV it was picked for. */
enum class Action {
    SWITCH_ACCOUNT, ADD_SERVER, LOGOUT_CURRENT_ACCOUNT, LOGOUT, OPEN_SETTINGS, RESTORE_ANDROIDTV;

    private var payload: Any? = null

    val data: Any?
        get() = payload

    fun setData(value: Any?) {
        payload = value
    }
}
