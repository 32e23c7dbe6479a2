/*
 * Backs the main profile screen: it keeps MainState, connects to a cloud account, a cloud domain
 * or a direct server, and turns the connected server's stored settings into the menu lists shown
 * in the navigation bar and on the profile. The change* methods start flows from ClientProvider or
 * the cloud client and hand results to handler classes that receive this model. onConnected merges
 * permissions and default screens into serverSettings, builds the menu and starts two event
 * collectors whose detector and alert events feed the navigation badges. In edit mode the profile
 * list carries three headers; drags reorder it, and leaving edit mode splits it at the headers
 * back into the saved route lists.
 */
package com.pelrafen.an4.ui.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.flatten
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an4.App
import com.pelrafen.an4.db.DBTokenStorageCloud
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.ui.utils.Header
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.BadgesCounter
import com.pelrafen.an4.utils.ConfigImporter
import com.pelrafen.an4.utils.NSDmanager
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.Connectivity
import com.pelrafen.an4.utils.toServerEntity
import unnamed.AccountDeleter
import unnamed.ConnectionSettingsPoster
import unnamed.MenuItemsUpdater
import unnamed.RenameDirectConnection
import com.fendetor.appyx.components.backstack.operation.newRoot
import com.fendetor.appyx.components.backstack.operation.push
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import timber.log.Timber

/**
 * The model's state is shared with the handler classes it passes itself to, which is why several
 * dependencies and serverSettings are internal rather than private.
 */
class MainModel @Inject constructor(
    internal val cloudClient: IAxxonCloudClient,
    internal val clientProvider: ClientProvider,
    internal val features: Features,
    internal val prefs: Prefs,
    internal val db: RoomDB,
    internal val configImporter: ConfigImporter,
    connectivity: Connectivity,
    private val nsdManager: NSDmanager,
    private val badgesCounter: BadgesCounter
) : ViewModelBase<MainState>() {

    /**
     * Set only by onConnected; onLifecycleStart reopens the event collectors only when it is true,
     * so nothing is collected before the first connection.
     */
    private var isConnected = false

    /**
     * Menu lists and permissions of the current server. It starts from prefs.serverId, is replaced
     * by onConnected and by setEditMode, and is read by cancelEditMode and load to rebuild the
     * menu.
     */
    internal var serverSettings = ServerSettingEntity(prefs.serverId)
    /**
     * Each job starts as an empty Job so that cancel() can be called before any flow has been
     * launched. connectJob holds the login or domain-loading pipeline that cancelConnection stops.
     */
    private var connectJob: Job = Job()
    /**
     * Live events stream (connection()), launched in its own MainScope, so only eventsJob.cancel()
     * stops it; onLifecycleStop may keep it running.
     */
    private var eventsJob: Job = Job()
    /**
     * Stream from listen() that counts events for badges; it runs in viewModelScope and is
     * cancelled on every lifecycle stop.
     */
    private var eventsCountJob: Job = Job()

    /**
     * Items of the bottom navigation bar; in edit mode these are the rows between the Visible and
     * Cut headers of menuItemsInProfile.
     */
    val menuItemsInNavbar: SnapshotStateList<NavTarget> = mutableStateListOf()
    /**
     * Items on the profile screen; outside edit mode only the cut items, in edit mode all items
     * plus the Visible, Cut and Hidden headers.
     */
    val menuItemsInProfile: SnapshotStateList<NavTarget> = mutableStateListOf()

    /**
     * Read once at construction, so a later change of the preference takes effect only in a new
     * model.
     */
    internal val usePermissions = prefs.usePermissions

    /**
     * Run by the OnConnectButtonClick action; it stays an empty lambda unless code holding this
     * model assigns another.
     */
    var retryAction: () -> Unit

    init {
        Timber.i("INIT cold")
        // The state is filled before the collectors start, because every update below uses
        // state.value?.copy and would do nothing on a null state.
        _state.value = MainState()

        // Mirrors network availability into hasConnection for as long as the model lives.
        connectivity.flow
            .onEach { available ->
                _state.value = state.value?.copy(hasConnection = available)
            }
            .launchIn(viewModelScope)

        // Badges are not refreshed while the menu is being edited
        badgesCounter.updates
            .filter { _state.value?.let { !it.isEditMode } ?: false }
            .onEach { applyBadges() }
            .launchIn(viewModelScope)

        // The property has no initializer, so the init block must give it a value.
        retryAction = {}
    }

    /**
     * Re-creates each menu entry through setBadge so both lists carry the current counts.
     * replaceAll writes every element back, which lets Compose observers see the change.
     */
    internal fun applyBadges() {
        val applyBadge: (NavTarget) -> NavTarget = { target -> target.setBadge(badgesCounter) }
        menuItemsInNavbar.replaceAll(applyBadge)
        menuItemsInProfile.replaceAll(applyBadge)
    }

    /**
     * Keys are the routes of permission-bound screens plus plain keys for video, ptz, export,
     * preset editing and layouts. buildMenu parses the values with toBooleanStrictOrNull, so only
     * "true" or "false" decide access; video is stored as an enum name.
     */
    private fun buildPermissionsMap(permissions: GlobalPermissions): Map<String, String> = mutableMapOf(
        NavTarget.Alerts().route to permissions.alerts.toString(),
        NavTarget.Map().route to permissions.maps.toString(),
        NavTarget.Actions().route to permissions.macros.toString(),
        NavTarget.Bookmarks().route to permissions.bookmarks.toString(),
        NavTarget.Vmda().route to permissions.vmda.toString(),
        NavTarget.Audit().route to permissions.audit.toString(),
        "video" to permissions.video.name,
        "ptz" to permissions.ptz.toString(),
        "export" to permissions.export.toString(),
        "ptzEditPresets" to permissions.ptzEditPresets.toString(),
        "layout" to permissions.layouts.toString()
    )

    /**
     * newRoot leaves Profile as the only screen on the stack; with no backstack the safe call does
     * nothing.
     */
    internal fun clearBackstack() {
        Timber.d("clear backstack")
        App.backstack?.newRoot(NavTarget.Profile())
    }

    /**
     * Three outcomes: a decoded icon or a known URL already present means nothing is done; a
     * non-empty url is stored for the UI to load; an empty url makes the cloud client fetch the
     * favicon bytes, which are decoded into accountIcon.
     */
    internal fun loadCloudFavicon(url: String) {
        if (state.value?.accountIcon != null) {
            return
        }
        // An icon url is already known, nothing to load
        if (!state.value?.accountIconUrl.isNullOrEmpty()) {
            return
        }
        if (url.isNotEmpty()) {
            _state.value = state.value?.copy(accountIconUrl = url)
        } else {
            loadBitmap(
                load = { cloudClient.favicon() },
                onBitmap = { bitmap -> _state.value = state.value?.copy(accountIcon = bitmap) }
            )
        }
    }

    /**
     * Same loader as the server favicon, but the result goes to domainIcon, so a domain and its
     * account can show separate icons.
     */
    internal fun loadDomainFavicon(client: Client) {
        loadBitmap(
            load = { client.favicon() },
            onBitmap = { bitmap -> _state.value = state.value?.copy(domainIcon = bitmap) }
        )
    }

    /**
     * Writes to accountIcon, the same field the cloud favicon uses, so the last icon loaded wins.
     */
    internal fun loadServerFavicon(client: Client) {
        loadBitmap(
            load = { client.favicon() },
            onBitmap = { bitmap -> _state.value = state.value?.copy(accountIcon = bitmap) }
        )
    }

    /**
     * Entry point after a successful connection. Database and settings work runs on IO, then
     * state, back stack, menu and event collectors are updated on Main in that order. With
     * usePermissions off the permissions map is empty, so every menu item ends up accessible.
     */
    internal fun onConnected(client: Client, permissions: GlobalPermissions, silent: Boolean) {
        Timber.d("onConnected, silent=$silent")
        isConnected = true
        viewModelScope.launch(Dispatchers.IO) {
            val permissionsMap = if (usePermissions) buildPermissionsMap(permissions) else emptyMap()

            // Apply default menu configuration to the selected server's stored settings
            serverSettings = processChanges(features.get(client.server.id).copy(permissions = permissionsMap))

            // Computed on IO together with the settings so the Main block only publishes results.
            val version = getVersionForDisplay(client.server)

            withContext(Dispatchers.Main) {
                // connecting stays as ServerSelected / ServerConnectedHandler set it (Success): the profile shows
                // the server's screens while it is Success
                _state.value = state.value?.copy(
                    serverId = prefs.serverId,
                    cloudId = prefs.cloudAccountId,
                    version = version
                )
                // A silent connection, such as one opened for a link target, keeps the current
                // back stack.
                if (!silent) {
                    clearBackstack()
                }
                buildMenu(serverSettings, false, prefs.serverId)
                // Both calls first cancel their previous job, so switching servers replaces the
                // old streams with ones bound to this client.
                connectEventsChannel(client)
                countEventsChannelItems(client)
            }
        }
    }

    /**
     * Matches the stored menu lists against the default screens of the current server.
     */
    private fun processChanges(entity: ServerSettingEntity): ServerSettingEntity {

        // Get default screens list depending on the stored server
        val defaultScreens: List<String> = db.servers().getSync(prefs.serverId)?.let { connection ->
            val server = try {
                // If the stored connection cannot be turned into a Server, the default list
                // becomes empty and the entity is returned unchanged.
                Server.createLocal(connection.id, connection.url).apply {
                    version = connection.version
                }
            } catch (e: Exception) {
                null
            }
            // A null default-screen array from features also gives an empty list.
            server?.let { features.getDefaultScreens(it, prefs.tvMode)?.asList() } ?: emptyList()
        } ?: run {
            // No stored server: don't apply anything
            emptyList()
        }

        // Without defaults there is nothing to compare, and nothing is saved.
        if (defaultScreens.isEmpty()) {
            return entity
        }

        // Default items missing from all lists are appended to the cut menu
        val processedEntity = run {
            // Example: defaults [A, B, C, D], visible [A], cut [B], hidden [X]. Removing all three
            // lists leaves [C, D]; these are appended to cut, giving [B, C, D], and the entity is
            // saved.
            val defaultList: MutableList<String> = defaultScreens.toMutableList()

            // Remove all visible items from the default list
            defaultList.removeAll(entity.featuresVisible)
            // Remove all cut items from the default list
            defaultList.removeAll(entity.featuresCut)
            // Remove all hidden items from the default list
            defaultList.removeAll(entity.featuresHidden)

            // Empty route strings are never added to a list.
            val newItems = defaultList.filter { it.isNotEmpty() }

            if (newItems.isNotEmpty()) {
                Timber.i("feix detected new menu items in default configuration: $newItems")
                val newCut = entity.featuresCut.toMutableList()
                newCut.addAll(newItems)
                val newEntity = entity.copy(featuresCut = newCut)
                features.put(newEntity)
                newEntity
            } else entity
        }

        // Items in the current lists which are absent from the default configuration are removed
        run {
            // Join all lists from current state
            val currentItems = mutableListOf<String>().apply {
                addAll(processedEntity.featuresVisible)
                addAll(processedEntity.featuresCut)
                addAll(processedEntity.featuresHidden)
            }

            // Continuing the example: the joined lists [A, B, C, D, X] minus the defaults leave
            // [X], which is removed from hidden and the entity saved a second time.
            currentItems.removeAll(defaultScreens)

            val removedItems = currentItems.filter { it.isNotEmpty() }
            if (removedItems.isNotEmpty()) {
                Timber.i("feix detected obsolete menu items in default configuration: $removedItems")
                val featuresVisible = processedEntity.featuresVisible
                    .toMutableList()
                    .apply { removeAll(removedItems) }
                val featuresCut = processedEntity.featuresCut
                    .toMutableList()
                    .apply { removeAll(removedItems) }
                val featuresHidden = processedEntity.featuresHidden
                    .toMutableList()
                    .apply { removeAll(removedItems) }
                // This return skips the final one, so the returned entity always matches what was
                // last saved.
                return processedEntity
                    .copy(
                        featuresVisible = featuresVisible,
                        featuresCut = featuresCut,
                        featuresHidden = featuresHidden
                    )
                    .also { features.put(it) }
            }
        }

        return processedEntity
    }

    /**
     * Old cloud rows are read before the table is cleared so their versions survive: a domain that
     * returns with id 7 keeps its stored version, while a new id gets an empty string. Every new
     * row is tied to the current cloud account.
     */
    internal suspend fun updateCloudDomains(list: List<Server>) {
        val oldItemsToKeep = db.servers().getClouds() ?: emptyList()
        db.servers().clearCloudServers()
        db.servers().put(list.map { server ->
            server.toServerEntity(server.id).copy(
                // Use old values if any, or empty strings
                version = oldItemsToKeep.find { it.id == server.id }?.version ?: "",
                cloudAccountId = prefs.cloudAccountId
            )
        })
    }

    /**
     * Example: version "2.0/beta" splits into ["2.0", "beta"] and is shown as "2.0 beta". With
     * replace_server_version enabled and the first configured name "N" for the server kind, only
     * the first token changes, giving "N beta". A null version shows as "unknown".
     */
    internal fun getVersionForDisplay(server: Server): String {
        val versionTokens: MutableList<String> = (server.version ?: "unknown")
            .replace("/", " ")
            .split(" ")
            .toMutableList()

        if (versionTokens.lastIndex >= 0) {
            // Check if version should be replaced for displaying
            if (features.hasFeature("replace_server_version")) {
                when (server.kind) {
                    ServerKind.AxxonNext -> {
                        versionTokens[0] = features
                            .versionNames()
                            .axxonnext
                            .firstOrNull() ?: versionTokens[0]
                    }

                    ServerKind.Intellect -> {
                        versionTokens[0] = features
                            .versionNames()
                            .intellect
                            .firstOrNull() ?: versionTokens[0]
                    }

                    else -> {}
                }
            }
        }

        return versionTokens.joinToString(" ")
    }

    /**
     * Two modes share toNavTargets. Routes without a matching entry in NavTarget.menu_items are
     * dropped, and serverId is written onto the matched element itself.
     */
    fun buildMenu(entity: ServerSettingEntity, isEditMode: Boolean, serverId: Long) {

        fun toNavTargets(items: List<String>): List<NavTarget> = items
            .mapNotNull { route -> NavTarget.menu_items.firstOrNull { it.route == route } }
            .onEach { it.serverId = serverId }
            .toList()

        // Access is true unless the permissions map holds "false" for the route. For example,
        // "false" under the alerts route disables that item, while a missing key or any other
        // string leaves it enabled.
        if (!isEditMode) {
            // Items are accessible unless the permissions map says otherwise
            val itemsNavbar = toNavTargets(entity.featuresVisible).onEach { target ->
                target.access = entity.permissions[target.route]?.toBooleanStrictOrNull() ?: true
            }
            val itemsList = toNavTargets(entity.featuresCut).onEach { target ->
                target.access = entity.permissions[target.route]?.toBooleanStrictOrNull() ?: true
            }

            // Leaving edit mode clears isEditMode before the lists are refilled, so the badge
            // filter in init lets updates through again.
            updateMenuState()

            // The lists are refilled on Main, after this function returns; badges are applied last
            // so the new entries carry the current counts.
            viewModelScope.launch(Dispatchers.Main) {
                ClearMenuItemsAction(this@MainModel).run()
                MenuItemsUpdater(this@MainModel, itemsList, itemsNavbar)()
                applyBadges()
            }
            Timber.d("Building menu: itemsList:${itemsList.size}, itemsNavbar:${itemsNavbar.size}")
            return
        }

        // The profile list becomes Visible header, visible items, Cut header, cut items, Hidden
        // header, hidden items. setEditMode, updateNavbarItems and dragNavItemEnd all rely on this
        // layout.
        Timber.d("Building menu for edit mode")

        val visible = toNavTargets(entity.featuresVisible)
        val itemsList = mutableListOf<NavTarget>().apply {
            add(Header.Visible)
            addAll(visible)

            add(Header.Cut)
            addAll(toNavTargets(entity.featuresCut))

            add(Header.Hidden)
            addAll(toNavTargets(entity.featuresHidden))
        }

        viewModelScope.launch(Dispatchers.Main) {
            _state.value = state.value?.copy(isEditMode = true)
            menuItemsInProfile.apply {
                clear()
                addAll(itemsList)
            }
            menuItemsInNavbar.apply {
                clear()
                addAll(visible)
            }
        }
    }

    fun updateMenuState() {
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = state.value?.copy(isEditMode = false)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun connectEventsChannel(client: Client? = null) {
        // Cancelling first keeps at most one stream per model. With no client given, the last
        // client from the provider is used, as onLifecycleStart does.
        eventsJob.cancel()
        val clientFlow = if (client != null) {
            flow { emit(client) }
        } else {
            clientProvider.getLast()
        }

        // Clients without an events channel are skipped. Each event is wrapped in a one-element
        // list, so the log reports one event per emission.
        eventsJob = clientFlow
            .mapNotNull { it.events().eventsChannel() }
            .flatMapConcat { channel -> channel.connection().map { listOf(it) } }
            .flowOn(Dispatchers.IO)
            .onEach { events -> Timber.d("events received: ${events.size}") }
            .onCompletion {
                Timber.w("complete events collector")
            }
            .catch { Timber.e(it) }
            .launchIn(MainScope())
    }

    /**
     * Stops only what connectJob holds at that moment and resets the progress indicator to idle.
     */
    fun cancelConnection() {
        connectJob.cancel()
        _state.value = state.value?.copy(connecting = Loading.Idle)
    }

    fun cancelEditMode() {
        Timber.i("exit menu edit mode")
        buildMenu(serverSettings, false, prefs.serverId)
    }

    /**
     * The account id is stored in prefs before connecting, so later reads see it even if the login
     * fails. A missing account row is filtered out and nothing else happens; errors go to
     * FlowErrorHandler.
     */
    fun changeCloudAccount(accountId: Long, silent: Boolean = false) {
        val currentAccountId = prefs.cloudAccountId
        Timber.i("change account to cloud, to id=$accountId, current=$currentAccountId")

        prefs.cloudAccountId = accountId

        // Show connection progress UI
        if (!silent) {
            _state.value = state.value?.copy(connectionsAvailable = true)
            updateMenuState()
        }

        connectJob.cancel()
        // URL and token storage are set before checkAuthorisation, so the check runs against the
        // selected account's server and tokens.
        connectJob = flow { emit(db.accounts().get(accountId)) }
            .filterNotNull()
            // The cloud client works with the account's URL and reads its tokens from the account's row
            .onEach { account ->
                if (cloudClient.url != account.url) cloudClient.url = account.url
                cloudClient.tokenStorage = DBTokenStorageCloud(db.accounts(), account.id)
                cloudClient.checkAuthorisation()
            }
            .flowOn(Dispatchers.IO)
            // loadCloudDomains (which CloudAccountSelected runs) replaces connectJob, so cancelConnection then
            // stops the domain load, not the login.
            .onEach { account ->
                // a direct connection's address stays with it
                _state.value = state.value?.copy(serverUrl = "")
                CloudAccountSelected(accountId, this@MainModel, silent)(account)
            }
            .catch { error -> FlowErrorHandler(this@MainModel)(error) }
            .launchIn(viewModelScope)
    }

    /**
     * Progress is shown only when switching to another domain without the silent flag. This flow
     * is not stored in connectJob, so cancelConnection does not stop it.
     */
    fun changeCloudDomain(serverId: Long, silent: Boolean = false) {
        val isProgressVisible = serverId != prefs.serverId && !silent
        Timber.i("change cloud domain to serverId=$serverId, showConnection=$isProgressVisible")

        // Show connection progress UI
        if (isProgressVisible) {
            _state.value = state.value?.copy(connecting = Loading.Progress())
        }

        // Each client the provider emits for this id is passed to ServerSelected; the error
        // handler is told whether progress was shown so it can clear it.
        clientProvider
            .get(serverId)
            .onEach(ServerSelected(serverId, this, silent)::invoke)
            .catch { error -> LoadingErrorHandler(this@MainModel, isProgressVisible)(error) }
            .launchIn(viewModelScope)
    }

    /**
     * Any running connect is cancelled first. Because catch sits upstream of onEach, it handles
     * failures from clientProvider.get only.
     */
    fun changeDirectAccount(serverId: Long, silent: Boolean = false) {
        connectJob.cancel()

        Timber.d("change direct connection, id=$serverId, silent=$silent")

        // Show connection progress UI
        if (!silent) {
            _state.value = state.value?.copy(connecting = Loading.Progress())
        }

        connectJob = clientProvider
            .get(serverId)
            .catch { error -> DirectConnectionErrorHandler(error, serverId, this@MainModel).handle() }
            .onEach { client ->
                // a cloud account's domains and address stay with it
                _state.value = state.value?.copy(isCloudAccount = false, domainsStatus = Loading.Idle, domainTitle = "", cloudServerUrl = "")
                ServerConnectedHandler(silent, serverId, this@MainModel).handle(client)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null domain list from the cloud becomes an empty list. The database is updated on IO
     * before LoadCloudDomainsJob runs on the collecting side, so it reads the stored domains.
     */
    fun loadCloudDomains(silent: Boolean = false) {
        Timber.i("Load cloud domains")
        if (!silent) {
            _state.value = state.value?.copy(domainsStatus = Loading.Progress())
        }
        connectJob = flow { emit(cloudClient.domains().servers() ?: emptyList()) }
            .onEach { servers -> updateCloudDomains(servers) }
            .flowOn(Dispatchers.IO)
            .onEach { servers -> LoadCloudDomainsJob(servers, this, silent)() }
            .catch { error -> LoadCloudDomainsErrorHandler(this@MainModel)(error) }
            .launchIn(viewModelScope)
    }

    /**
     * Stops network service discovery when the model is destroyed, together with any discovery
     * started from startServiceDiscovery.
     */
    override fun onCleared() {
        super.onCleared()
        nsdManager.stopAll()
    }

    fun sendAuthToAndroidTvApp(httpUrl: HttpUrl) {
        // The TV's MyHttpServer takes the current connection at /connection
        viewModelScope.launch(Dispatchers.IO) { ConnectionSettingsPoster(this@MainModel, httpUrl) }
    }

    /**
     * Ids of -1 mean absent. Example: state holds serverId 5 and cloudId 2, and the call passes 5
     * and 3. Both are valid and the cloud differs, so changeCloudAccount(3) runs. A link target
     * makes the connection silent, so the pushed target is not wiped by clearBackstack.
     */
    fun init(serverId: Long = prefs.serverId, cloudId: Long = prefs.cloudAccountId, target: NavTarget?) {
        Timber.i("INIT serverId=$serverId cloudId=$cloudId navTarget=${target?.route}")

        // Clear all items in order to prevent seeing wrong profile after switching servers
        resetMenuItems()

        // Compared with the ids of the current state before any connection starts.
        val needConnectSameServer = state.value?.serverId == serverId
        val needConnectSameCloud = state.value?.cloudId == cloudId
        val hasTargetNavRoute = target != null

        // No valid ids - go to login
        if (!serverId.isValidId() && !cloudId.isValidId()) {
            Timber.d("No target connection, show Login screen")
            val login = NavTarget.Login(false)
            App.backstack?.newRoot(login)
            return
        }

        // Opened by symbolic link - go to this target
        if (target != null) {
            Timber.i("Go target route: ${target.route}")
            App.backstack?.push(target)
        }

        if (serverId.isValidId() && cloudId.isValidId()) {
            if (needConnectSameServer && needConnectSameCloud) {
                Timber.d("Already connected to this domain")
            } else if (needConnectSameCloud) {
                Timber.d("Same cloud, connect other domain")
                changeCloudDomain(serverId, hasTargetNavRoute)
            } else {
                Timber.d("Connect other cloud account")
                changeCloudAccount(cloudId, hasTargetNavRoute)
            }
        } else if (serverId.isValidId()) {
            if (needConnectSameServer) {
                Timber.d("Same direct connection")
            } else {
                changeDirectAccount(serverId, hasTargetNavRoute)
            }
        } else if (cloudId.isValidId()) {
            Timber.d("Has only cloudId")
            changeCloudAccount(cloudId, hasTargetNavRoute)
        }
    }

    /**
     * The provider's entry for this id is dropped first, and only the active connection is
     * reopened.
     */
    fun onConnectionChanged(serverId: Long) {
        resetMenuItems()
        clientProvider.drop(serverId)
        // reconnect if the changed connection is the current one
        if (serverId == prefs.serverId) {
            changeDirectAccount(serverId)
        }
    }

    /**
     * Example: from 3 to 1 moves the row at index 3 above the row at index 1. Indexes outside the
     * list make removeAt or add throw.
     */
    fun dragNavItem(fromIndex: Int, toIndex: Int) {
        // Move only in this list, the navigation bar follows from it
        menuItemsInProfile.add(toIndex, menuItemsInProfile.removeAt(fromIndex))
        updateNavbarItems()
    }

    /**
     * Run when a drag ends. It restores the header rules: Visible first, Cut at index 2 to 5 (so
     * the bar holds one to four items), and Hidden below Cut.
     */
    fun dragNavItemEnd() {
        // Keep the visible header on top
        menuItemsInProfile.apply {
            val indexFixedHeader = indexOf(Header.Visible)
            if (indexFixedHeader != 0) {
                add(0, removeAt(indexFixedHeader))
            }
        }
        // Keep the cut header between positions 2 and 5
        menuItemsInProfile.apply {
            var indexCutHeader = indexOf(Header.Cut)
            if (indexCutHeader < 2) { // 0 - header, 1 - first item
                add(2, removeAt(indexCutHeader))
                indexCutHeader = 2 // update index
            }
            // Example: Cut at 7 is moved to 5, so the items that were at 5 and 6 fall into the cut
            // section.
            if (indexCutHeader > 5) {
                add(5, removeAt(indexCutHeader))
                indexCutHeader = 5 // update index
            }
            // Find index for hidden features header
            val hiddenFeaturesIndex = indexOf(Header.Hidden)
            // Check if Hidden header is above Cut header
            if (hiddenFeaturesIndex < indexCutHeader) {
                // Removing Hidden shifts Cut up by one, so inserting at the old Cut index places
                // Hidden directly after Cut.
                add(indexCutHeader, removeAt(hiddenFeaturesIndex))
            }
            // Header Fixed | Header Hidden | Header Cut: move the item after them to the top
            if (hiddenFeaturesIndex == 1 && indexCutHeader == 2) {
                // Example: [Visible, Hidden, Cut, X] first becomes [Visible, Cut, Hidden, X];
                // moving index 3 to 1 gives [Visible, X, Cut, Hidden], so the bar is not left
                // empty.
                add(1, removeAt(3))
            }
        }
        // Synchronize navigation menu
        updateNavbarItems()
    }

    /**
     * Example: [Visible, A, B, Cut, C] gives firstIndex 1 and cutIndex 3, so the bar shows [A, B].
     * maxOf keeps the range from inverting when Cut is missing or above Visible; the range is then
     * empty.
     */
    fun updateNavbarItems() {
        val firstIndex = menuItemsInProfile.indexOf(Header.Visible) + 1
        val cutIndex = menuItemsInProfile.indexOf(Header.Cut)

        val fixedFeatures = menuItemsInProfile.subList(firstIndex, maxOf(cutIndex, firstIndex))
        menuItemsInNavbar.apply {
            clear()
            addAll(fixedFeatures)
        }
    }

    /**
     * By default an account counts as a cloud account whenever a cloud account id is stored.
     */
    fun removeAccount(id: Long = prefs.serverId, isCloudAccount: Boolean = prefs.cloudAccountId != -1L) {
        viewModelScope.launch(Dispatchers.IO) {
            AccountDeleter(id, this@MainModel, isCloudAccount)()
        }
    }

    /**
     * The title in the state changes only after the rename has run on IO.
     */
    fun renameServer(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            RenameDirectConnection(this@MainModel, name)()
            withContext(Dispatchers.Main) { _state.value = state.value?.copy(accountTitle = name) }
        }
    }

    /**
     * A FORCED dialog ignores both show and hide requests.
     */
    fun setDialogAccountsVisibility(visible: Boolean) {
        // Not allowed to toggle visibility because it was forced
        if (state.value?.dialogAccounts == MainState.Dialog.FORCED) {
            return
        }
        _state.value = state.value?.copy(
            dialogAccounts = if (visible) MainState.Dialog.VISIBLE else MainState.Dialog.GONE
        )
    }

    /**
     * The menu list in the state is replaced with a new empty list, and the accounts list is
     * reloaded on IO; a failure is only logged.
     */
    fun resetMenuItems() {
        _state.value = state.value?.copy(menuItemsList = mutableStateListOf())
        // cloud accounts, then direct connections: the accounts dialog's list
        flow { LoadAccountItems(this@MainModel)(this) }
            .flatten()
            .flowOn(Dispatchers.IO)
            .onEach { connections -> _state.value = state.value?.copy(accounts = connections) }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * retry(3) reruns the whole load and decode up to three more times after an exception. A null
     * stream, or data BitmapFactory cannot decode, passes a null bitmap to onBitmap. use closes
     * the stream after decoding.
     */
    private fun loadBitmap(
        load: suspend () -> InputStream?,
        onBitmap: (Bitmap?) -> Unit
    ) {
        flow { emit(load()) }
            .map { stream -> stream?.use { BitmapFactory.decodeStream(it) } }
            .flowOn(Dispatchers.IO)
            .retry(3)
            .onEach { bitmap -> onBitmap(bitmap) }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Toggle menu edit mode.
     * On leaving edit mode the passed list of nav targets is saved.
     */
    fun setEditMode(isEditMode: Boolean, items: List<NavTarget>) {
        // Entering edit mode only rebuilds the menu; leaving it first saves the lists.
        if (isEditMode) {
            Timber.i("enter menu edit mode")
        } else {
            Timber.i("exit menu edit mode")
        }

        if (!isEditMode) {
            Timber.i("save menu lists: $items")

            // Example: [Visible, A, B, Cut, C, Hidden, D] gives visible [A, B], cut [C] and hidden
            // [D]. The header filters drop the Visible header from the first list and the Cut
            // header from the second.
            serverSettings = serverSettings.copy(
                // Before Cut header goes to Visible list
                featuresVisible = items
                    .takeWhile { it !is Header.Cut }
                    .filter { it !is Header }
                    .map { target -> target.route },
                // After Cut and before Hidden header goes to Cut list
                featuresCut = items
                    .takeWhile { it !is Header.Hidden }
                    .takeLastWhile { it !is Header.Cut }
                    .filter { it !is Header }
                    .map { target -> target.route },
                // After Hidden header goes to Hidden list
                featuresHidden = items
                    .takeLastWhile { it !is Header.Hidden }
                    .map { target -> target.route }
            )
            // The copy in serverSettings is updated at once and the save runs on IO, so buildMenu
            // below does not wait for the database.
            viewModelScope.launch(Dispatchers.IO) {
                features.put(serverSettings)
            }
        }

        // Build menu items after all preprocessing
        buildMenu(serverSettings, isEditMode, prefs.serverId)
    }

    /**
     * Reopens both event streams with the provider's last client after the screen returns, but
     * only once a connection has been made.
     */
    fun onLifecycleStart() {
        if (isConnected) {
            connectEventsChannel()
            countEventsChannelItems()
        }
    }

    /**
     * The badge counter stops on every stop. The live stream keeps running while the updates
     * service is started and set to "WS".
     */
    fun onLifecycleStop() {
        eventsCountJob.cancel()
        if (prefs.eventsUpdatesServiceStarted && prefs.eventsUpdatesMethod == "WS") {
            Timber.w("Keep sebsocket connection while eventUpdater active")
        } else {
            eventsJob.cancel()
        }
    }

    /**
     * Same client choice as connectEventsChannel, but it reads listen() and runs in
     * viewModelScope; each received event goes through countEvent.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun countEventsChannelItems(client: Client? = null) {
        eventsCountJob.cancel()
        val clientFlow = if (client != null) {
            flow { emit(client) }
        } else {
            clientProvider.getLast()
        }

        eventsCountJob = clientFlow
            .mapNotNull { it.events().eventsChannel() }
            .flatMapConcat { channel -> channel.listen().map { listOf(it) } }
            .onEach { events ->
                events.forEach { event -> countEvent(event) }
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Count detector events and alerts awaiting reaction for navigation bar badges.
     */
    internal fun countEvent(event: Event) {
        // Detector events add to the Events badge; alerts add to the Alerts badge only while they
        // wait for a reaction; other events are ignored.
        when (event) {
            is AxxonNextDetectorEvent -> {
                val route = NavTarget.Events().route
                badgesCounter.inc(route)
            }

            is Alert -> {
                if (event.state().state == State.reaction) {
                    val route = NavTarget.Alerts().route
                    badgesCounter.inc(route)
                }
            }

            else -> { /* skip */ }
        }
    }

    /**
     * -1 is the stored value for "no server" or "no cloud account".
     */
    private fun Long.isValidId() = this != -1L

    /**
     * The profile screen's actions, joined to the model's own functions.
     */
    fun onAction(action: MainAction) {
        // Remove passes the cloud account id when one is stored, else the server id;
        // removeAccount's default flag then marks it as cloud or direct the same way.
        when (action) {
            is MainAction.Rename -> renameServer(action.title)
            is MainAction.OnCancelConnect -> cancelConnection()
            is MainAction.OnConnectButtonClick -> retryAction()
            is MainAction.SwitchAccount -> setDialogAccountsVisibility(true)
            is MainAction.SelectDomain -> loadCloudDomains()
            is MainAction.Export -> exportConnections()
            is MainAction.Remove -> removeAccount(if (prefs.cloudAccountId != -1L) prefs.cloudAccountId else prefs.serverId)
            is MainAction.OpenSettings -> App.backstack?.push(NavTarget.SettingsScreen())
            is MainAction.AuthTV -> sendAuthToAndroidTvApp(action.tv.url)
        }
    }

    // The accounts dialog's row: a cloud account or a direct connection is connected; the connection closes the
    // dialog.
    fun handleAccountSelection(item: MainState.ListItem) {
        if (item.isCloudAccount) changeCloudAccount(item.id) else changeDirectAccount(item.id)
    }

    // The domains dialog's row: the domain is connected; hideLoginScreen keeps the back stack (a silent connect).
    fun onDomainSelected(server: MainState.ListItem, hideLoginScreen: Boolean) = changeCloudDomain(server.id, hideLoginScreen)

    // The profile's list of screens (ServicesView): its button enters edit mode, or saves the arranged menu (its
    // headers kept in their bounds) and leaves it; a tap opens a screen; a drag moves a row.
    fun onFocusClick() {
        // When leaving edit mode the headers are put back in their bounds before the list is
        // copied, and the copy is what gets saved.
        val editing = state.value?.isEditMode == true
        if (editing) dragNavItemEnd()
        setEditMode(!editing, menuItemsInProfile.toList())
    }

    fun onServiceClick(target: NavTarget) {
        App.backstack?.push(target)
    }

    /**
     * Reorders the profile list and refreshes the navigation bar at once.
     */
    fun onSelectedChanged(fromIndex: Int, toIndex: Int) = dragNavItem(fromIndex, toIndex)

    fun onBack() = cancelEditMode()

    /**
     * Rebuilds from the in-memory settings without reconnecting.
     */
    fun load(isEditMode: Boolean) = buildMenu(serverSettings, isEditMode, prefs.serverId)

    // A TV is found by the phone; the TV itself does not search.
    fun startServiceDiscovery(tvMode: Boolean) {
        // Discovery runs only when not in TV mode.
        if (!tvMode) startServiceDiscovery()
    }

    fun startServiceDiscovery() {
        // Results are posted through viewModelScope on Main, so the state is updated on the main
        // thread whatever thread the callback uses.
        val onServers: (List<Server>) -> Unit = { servers ->
            // Show discovered servers
            viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(discoveryServers = servers)
            }
        }
        // Found services pile up in this list; each callback publishes a copy of the whole list so
        // far. The servers get INVALID_ID because they are not stored connections.
        val found = mutableListOf<Server>()
        nsdManager.discover { info ->
            found += Server.createLocal(Server.INVALID_ID, "http://${info.host?.hostAddress}:${info.port}", info.serviceName)
            onServers(found.toList())
        }
    }

    fun stopServiceDiscovery() {
        // Stops discovery only; onCleared stops all NSD work.
        nsdManager.stopDiscovery()
    }

    /**
     * The export string is built on IO and published on Main for the UI to share.
     */
    fun exportConnections() {
        viewModelScope.launch(Dispatchers.IO) {
            val exported = configImporter.makeExportString()
            withContext(Dispatchers.Main) {
                _state.value = state.value?.copy(exportConnections = exported)
            }
        }
    }

    suspend fun importServers(content: String) {
        Timber.d("importServers: $content")
        // read in the model's scope: the caller's effect scope keeps a withContext dispatcher from taking over under compose-ui-test
        val isFinished = viewModelScope.async(Dispatchers.IO) { configImporter.readSettings(content) }.await()

        // When reading did not finish, nothing changes. Otherwise the profile is shown and the
        // accounts and cloud domains are reloaded silently.
        if (isFinished) {
            App.backstack?.push(NavTarget.Profile())

            // Load new servers immediately
            viewModelScope.launch(Dispatchers.Main) {
                resetMenuItems()
                loadCloudDomains(silent = true)
            }
        }
    }

}
