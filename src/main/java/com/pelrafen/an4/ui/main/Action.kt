package com.pelrafen.an4.ui.main

/** What the account menu (AccountActionsMenu) asks for. */
enum class Action {
    SWITCH_ACCOUNT, ADD_SERVER, LOGOUT_CURRENT_ACCOUNT, LOGOUT
}
