/*
 * Defines account actions as a sealed hierarchy, so a when over AccountAction can be exhaustive.
 */
package com.pelrafen.an4.ui.main

import okhttp3.HttpUrl

sealed class AccountAction {
    class Login: AccountAction()
    class Settings: AccountAction()
    /**
     * Only AuthTV, Logout and Rename carry data; the other actions are plain markers.
     */
    class AuthTV(val httpUrl: HttpUrl): AccountAction()
    class Logout(val item: MainState.ListItem): AccountAction()
    class Rename(val name: String): AccountAction()
    class DialogDomains: AccountAction()
    class DialogAccounts: AccountAction()
    class ResreshDomains: AccountAction()
}
