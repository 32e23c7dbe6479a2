package com.pelrafen.an4.ui.main

// What the profile screen asks of MainModel, written from the screens' calls
sealed class MainAction {
    data class Rename(val title: String) : MainAction()
    data class OnConnectButtonClick(val silent: Boolean, val serviceEnabled: Boolean) : MainAction()
    data object OnCancelConnect : MainAction()
    data object SelectDomain : MainAction()
    data object SwitchAccount : MainAction()
    data object Export : MainAction()
    data object Remove : MainAction()
    data object OpenSettings : MainAction()
    data class AuthTV(val tv: MainState.ListItemTV) : MainAction()
}
