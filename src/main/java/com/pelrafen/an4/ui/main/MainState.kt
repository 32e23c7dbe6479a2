/*
 * Immutable state of the main and profile screens. Every change is a copy() with some fields
 * replaced. The defaults stand for nothing chosen: ids of -1, empty texts and lists, idle loading
 * and a hidden accounts dialog. copy() is shallow, so menuItemsList stays the same snapshot list
 * object in every copy. A change to its items is therefore seen by every state that holds it,
 * without a new state being set.
 */
package com.pelrafen.an4.ui.main

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import okhttp3.HttpUrl

// The state of MainModel and the profile screen, written from the fields its model and views read
data class MainState(
    val connecting: Loading = Loading.Idle,
    val hasConnection: Boolean = true,
    val isEditMode: Boolean = false,
    val isMenuLoaded: Boolean = false,
    val serverId: Long = -1L,
    val cloudId: Long = -1L,
    val version: String = "",
    val accountIcon: Bitmap? = null,
    val accountIconUrl: String = "",
    val domainIcon: Bitmap? = null,
    val connectionsAvailable: Boolean = false,
    val accounts: List<ListItem> = emptyList(),
    val cloudDomains: List<ListItem> = emptyList(),
    val domainsStatus: Loading = Loading.Idle,
    val dialogAccounts: Dialog = Dialog.GONE,
    val menuItemsList: SnapshotStateList<NavTarget> = mutableStateListOf(),
    val discoveryServers: List<Server> = emptyList(),
    val androidTvConnections: List<ListItemTV> = emptyList(),
    val exportConnections: String? = null,
    val message: String? = null,
    val accountTitle: String = "",
    val domainTitle: String = "",
    val domainSubtitle: String = "",
    val serverUrl: String = "",
    val cloudServerUrl: String = "",
    val isVersionDeprecated: Boolean = false,
    val isCloudAccount: Boolean = false,
    val availableServices: Boolean = false,
    val serviceEnabled: Boolean = false,
    val status: Status = Status(),
    val loginProvider: LoginProvider = LoginProvider.Unknown,
    val isServicesLoading: Boolean = false,
    // set by the connection steps and the session's clearing, read by no view
    val isLoading: Boolean = false,
    val loading: Loading = Loading.Idle,
    val accountsList: List<ListItem> = emptyList(),
    val isMobile: Boolean = false,
    val login: String = "",
    val email: String = "",
    val password: String = "",
    val domain: String = "",
    val rememberMe: Boolean = false,
    val errorMessage: String? = null,
    val accountId: Long = -1L,
) {
    // The modes of dialogAccounts; GONE is the default, so the dialog starts hidden.
    enum class Dialog { GONE, VISIBLE, FORCED }

    // One row of the account, domain and status lists. An id of -1 means the row has no id.
    data class ListItem(
        val id: Long = -1L,
        val title: String = "",
        val subtitle: String = "",
        val isCloudAccount: Boolean = false,
        val isChecked: Boolean = false,
        val isEnabled: Boolean = true,
        val selected: Boolean = false,
    ) {
        /**
         * name is title under another name, for callers that read name.
         */
        val name: String
            get() = title
    }

    // An Android TV connection. The url is already a parsed okhttp HttpUrl, so no string parsing
    // is left to the caller.
    data class ListItemTV(val name: String, val url: HttpUrl)

    data class MenuItem(val title: String = "")

    data class PinnedListItem(val id: Long = -1L)

    // Status holds only the main list of rows, which is empty by default.
    data class Status(val main: List<ListItem> = emptyList())
}
