/*
 * Compose UI for a profile screen. ProfileView gets MainModel through a keyed factory and observes
 * its MainState. It keeps local flags for the share, edit and domain dialogs, for a pending
 * account removal and for a full-screen connection overlay. User actions pass through a single
 * onAction lambda, which handles domain-list toggling and removal confirmation locally and
 * forwards every other action to the model. The other composables turn MainState or plain lists
 * into menus, domain summaries and item lists, and report taps as MainAction values or callbacks.
 * Service discovery runs only while ProfileView is in the composition.
 */
package com.pelrafen.an4.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.SwitchAccount
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieConstants
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.edit_connection.DialogEditConnection
import com.pelrafen.an4.ui.share_qr.ShareServerQrDialog
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.DragDropList
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.LoadingStateSetter
import unnamed.ProfileEmptyContent
import com.pelrafen.an4.ui.utils.DialogTextInput
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.squareup.phrase.Phrase

/**
 * Shows a titled list with an optional header beside the title. Each row gets its texts from
 * itemContent, its actions from changedExtra and its colors from emptyContent, and passes them to
 * ListItemView in that order. A tap calls onItemSelected with that row's item. With the defaults,
 * each row gets one empty text, no actions and no colors.
 */
@Composable
fun ModalListView(
    title: String = "",
    items: List<MainState.ListItem>,
    header: @Composable () -> Unit = {},
    onItemSelected: (MainState.ListItem) -> Unit = {},
    onDismiss: () -> Unit = {},
    itemContent: @Composable (MainState.ListItem) -> List<String> = { listOf("") },
    changedExtra: @Composable (MainState.ListItem) -> List<(MainState.ListItem) -> Unit> = { emptyList() },
    emptyContent: @Composable (MainState.ListItem) -> List<Color> = { emptyList() },
) {
    // The search text is remembered, so it survives recomposition but is lost when the list leaves
    // the composition.
    var searchString by remember {
        mutableStateOf("")
    }
    Column(
        modifier = Modifier
            .widthIn(max = Size.H3)
            .padding(Margin.L, Margin.L, Margin.L, 0.dp),
        verticalArrangement = Arrangement.spacedBy(Margin.Spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = Margin.M)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = MaterialTheme.typography.headlineSmall
            )
            header()
        }
        // The field appears only from seven items up. If the list shrinks below seven after text
        // was typed, the stored text still filters the rows even though the field is hidden.
        if (items.size >= 7) {
            // search field for long lists
            Card(Modifier, shape = MaterialTheme.shapes.medium) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BasicTextField(
                        value = searchString,
                        onValueChange = { searchString = it },
                        modifier = Modifier
                            .weight(1f)
                            .padding(Margin.S),
                        singleLine = true
                    )
                    // The close button inside the search card calls onDismiss; it does not clear
                    // the search text.
                    IconButton(onClick = onDismiss) {
                        Icon(Iconz.Close, contentDescription = null)
                    }
                }
            }
        }
        LazyColumn(Modifier, verticalArrangement = Arrangement.spacedBy(Margin.S)) {
            // An empty search keeps every item. Otherwise the match is a case-insensitive
            // substring of the title, so typing "ab" keeps a title such as "Lab Server".
            val filteredItems = items.filter {
                searchString.isEmpty() || it.title.contains(searchString, ignoreCase = true)
            }
            items(filteredItems) { item ->
                val texts: List<String> = itemContent(item)
                val actions: List<(MainState.ListItem) -> Unit> = changedExtra(item)
                val colors: List<Color> = emptyContent(item)
                // The click lambda is keyed on the callback and the item, so a row gets the same
                // lambda instance across recompositions until either of them changes.
                val onItemClick: () -> Unit = remember(onItemSelected, item) {
                    {
                        onItemSelected(item)
                    }
                }

                ListItemView(Modifier, onItemClick, item, texts, actions, colors)
            }
        }
    }
}

/**
 * The factory ignores modelClass and casts the component's MainModel, which is why the unchecked
 * cast is suppressed. The factory runs only when the ViewModel store has nothing under key "x".
 * Later calls in the same owner with that key get the stored instance.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileView(isEditMode: Boolean = false) {
    val model = viewModel(MainModel::class.java, key = "x", factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = App.component.mainViewModel() as T
    })
    // Until the LiveData emits, the screen renders a default MainState().
    val state = model.state.observeAsState(MainState()).value
    val showShareDialog = remember { mutableStateOf(false) }
    val connectingVisible = remember { mutableStateOf(false) }
    val domainListVisible = remember { mutableStateOf(false) }
    val showEditDialog = remember { mutableStateOf(false) }
    // A value of -1L means no connection is selected. The share and edit dialogs read this id, and
    // closing the edit dialog resets it.
    val domainId = remember { mutableLongStateOf(-1L) }
    // The account waiting for the removal's confirmation
    val accountToRemove = remember { mutableStateOf<MainState.ListItem?>(null) }
    // The handler is enabled only in edit mode, so in any other mode the back press goes to the
    // next handler.
    BackHandler(state.isEditMode) {
        model.onBack()
    }
    // tvMode is read from prefs once, when ProfileView first composes. Later changes to the
    // preference are not seen until the screen leaves and re-enters the composition.
    val tvMode = remember { App.component.prefs().tvMode }
    // The flag is the target's reinit: a profile opened after a login connects the stored server.
    LaunchedEffect(isEditMode) {
        if (isEditMode) model.init(target = null)
    }
    // Keyed on Unit, discovery starts once, when ProfileView enters the composition, using the
    // tvMode read then. It stops only when ProfileView leaves.
    DisposableEffect(Unit) {
        model.startServiceDiscovery(tvMode)
        onDispose {
            model.stopServiceDiscovery()
        }
    }
    // SelectDomain only toggles the local domain list and never reaches the model; Remove asks to confirm the
    // current account's removal. Any other action is forwarded.
    val onAction: (MainAction) -> Unit = { action ->
        if (action == MainAction.SelectDomain) {
            domainListVisible.value = !domainListVisible.value
        } else if (action == MainAction.Remove) {
            // The pending item carries the cloud id for a cloud account and the server id
            // otherwise, so the confirmation knows which kind of account to remove.
            accountToRemove.value = MainState.ListItem(
                id = if (state.isCloudAccount) state.cloudId else state.serverId,
                isCloudAccount = state.isCloudAccount
            )
        } else {
            model.onAction(action)
        }
    }
    Scaffold { padding ->
        ProfileContent(state, model, onAction, domainId, showEditDialog, showShareDialog, accountToRemove, accountToRemove)(padding)
        // Picking a domain closes this list and connects it.
        if (domainListVisible.value) {
            // DomainsDialog receives the same visibility flag as the dialog's onDismiss, so
            // closing from either side clears one shared flag.
            Dialog1(onDismiss = { domainListVisible.value = false }) {
                DomainsDialog(state, model, domainListVisible).Content(this)
            }
        }
    }
    // The overlay shows while connecting is in progress or has failed; it changes in an effect, one composition
    // after the new state arrives.
    LaunchedEffect(state.connecting) {
        LoadingStateSetter(state, connectingVisible)
    }
    // The near-opaque background hides the content underneath while the overlay is shown.
    if (connectingVisible.value) {
        // the empty click handler keeps touches from reaching the content underneath
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.9f))
                .clickable { }, contentAlignment = Alignment.TopStart
        ) {
            // Copying the state into a local val lets the branches of the when smart-cast it to
            // each Loading subtype.
            val loading = state.connecting
            val text = when (loading) {
                is Loading.Progress ->
                    if (loading.message.isNotEmpty()) {
                        // Phrase substitutes the {server_name} placeholder, so the connecting_to
                        // string must contain that key; Phrase rejects keys that are absent from
                        // the pattern.
                        Phrase.from(stringResource(R.string.connecting_to))
                            .put("server_name", loading.message)
                            .format()
                            .toString()
                    } else {
                        stringResource(R.string.connecting)
                    }

                is Loading.Success -> Phrase.from(stringResource(R.string.connected_to_server))
                    .put("server_name", loading.message)
                    .format()
                    .toString()

                is Loading.Error -> stringResource(
                    when ((loading.error as? ConnectionError)?.reason) {
                        // An error that is not a ConnectionError yields a null reason and falls
                        // through to the unknown message. TIMEOUT reuses the offline text.
                        ConnectionError.Reason.AUTH -> R.string.connection_error_auth
                        ConnectionError.Reason.HOST -> R.string.connection_error_url
                        ConnectionError.Reason.REDIRECT -> R.string.connection_error_redirected
                        ConnectionError.Reason.OFFLINE -> R.string.connection_error_offline
                        ConnectionError.Reason.VERSION -> R.string.connection_error_version
                        ConnectionError.Reason.TIMEOUT -> R.string.connection_error_offline
                        else -> R.string.connection_error_unknown
                    }
                )

                else -> ""
            }

            // Each Loading state maps to its own animation. Any other state gives 0, which is
            // paired with the empty message from the when above.
            val lottie = rememberUpdatedState(
                when (state.connecting) {
                    is Loading.Success -> R.raw.lottie_success
                    is Loading.Error -> R.raw.lottie_error
                    is Loading.Progress -> R.raw.lottie_loading_three_dots
                    else -> 0
                }
            )
            // The loading animation loops while the connection is in progress; success and error
            // animations play once.
            val repeat =
                if (state.connecting is Loading.Progress) LottieConstants.IterateForever
                else 1
            EmptyView(
                rawRes = lottie.value,
                message = text,
                iterations = repeat,
                content = { ProfileEmptyContent(state, model) }
            )
        }
    }
    // The share dialog stays up while its flag is set; dismissing clears it.
    if (showShareDialog.value) {
        // The dialog receives the id held when it composes; its dismiss callback only clears the
        // visibility flag.
        ShareServerQrDialog(domainId.longValue) {
            showShareDialog.value = false
        }
    }
    // onSaved comes once the connection is stored, after the dismiss that resets the id: it keeps the id edited.
    if (showEditDialog.value) {
        // The id is copied into a local before the dialog is built. onSaved therefore uses the
        // copied id, not the state that onDismiss sets back to -1L.
        val editedId = domainId.longValue
        DialogEditConnection(
            id = editedId,
            onDismiss = {
                showEditDialog.value = false
                domainId.longValue = -1L
            },
            onSaved = {
                model.onConnectionChanged(editedId)
            }
        )
    }
}

/**
 * A dropdown of account actions opened from a text button. Each item closes the menu before it
 * acts. Switch, export and logout emit a MainAction, while the rename item opens a text dialog
 * that emits Rename with the entered title.
 */
@Composable
fun AccountActions(state: MainState, onAction: (MainAction) -> Unit) {
    val canShowEditDialog = remember { mutableStateOf(false) }
    val accountActionsVisible = remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart) {
        AccountActionTextButton(
            onClick = { accountActionsVisible.value = true },
            imageVector = Iconz.SwitchAccount,
            text = stringResource(R.string.account_actions),
            trailingContent = { Icon(Iconz.ArrowDropDown, contentDescription = null) }
        )
        DropdownMenu(
            expanded = accountActionsVisible.value,
            onDismissRequest = { accountActionsVisible.value = false },
            modifier = Modifier.padding(Margin.M, 0.dp)
        ) {
            DropdownMenuItem(
                text = { Text(state.accountTitle) },
                onClick = {
                    accountActionsVisible.value = false
                    onAction(MainAction.SwitchAccount)
                }
            )
            // a direct connection is renamed here; the current account is removed after the profile's confirmation
            if (!state.isCloudAccount) {
                DropdownMenuItem(text = { Text(stringResource(R.string.server_name)) }, onClick = {
                    accountActionsVisible.value = false
                    canShowEditDialog.value = true
                })
            }
            DropdownMenuItem(text = { Text(stringResource(R.string.export)) }, onClick = {
                accountActionsVisible.value = false
                onAction(MainAction.Export)
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.logout)) }, onClick = {
                accountActionsVisible.value = false
                onAction(MainAction.Remove)
            })
        }
    }
    // The rename dialog starts from the current account title. Submitting closes the dialog first
    // and then sends Rename; dismissing sends nothing.
    if (canShowEditDialog.value) {
        DialogTextInput(
            title = stringResource(R.string.server_name),
            initialText = state.accountTitle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onSubmit = { title ->
                canShowEditDialog.value = false
                onAction(MainAction.Rename(title))
            },
            onDismiss = { canShowEditDialog.value = false },
        )
    }
}

/**
 * Wraps AccountView in a full-width box, passing the account title, version, server and cloud URLs
 * and the deprecation flag positionally. It also passes two slots: the actions built by
 * AccountsAndDomainsContent for the remembered tvMode, and the domain title in small label text.
 */
@Composable
fun AccountsAndDomains(modifier: Modifier = Modifier, state: MainState, onAction: (MainAction) -> Unit) {
    val tvMode = remember { App.component.prefs().tvMode }
    Box(Modifier.fillMaxWidth().then(modifier)) {
        AccountView(
            Modifier.align(Alignment.TopCenter),
            state.accountTitle,
            state.version,
            state.serverUrl,
            state.cloudServerUrl,
            state.isVersionDeprecated,
            // in TV mode only the logout and the settings
            { AccountsAndDomainsContent(state, onAction, tvMode)() },
            {
                Text(text = state.domainTitle, style = MaterialTheme.typography.labelSmall)
            }
        )
    }
}


/**
 * Picks a domain summary from the first matching case. Loading wins over everything. A cloud
 * account with no domains shows a refresh icon even after a successful load. Success is checked
 * before Result, so a status that satisfies both takes the Success branch, which shows the domain
 * count. If no case matches, nothing is drawn.
 */
@Composable
fun DomainViewVariants(state: MainState, onAction: (MainAction) -> Unit) {
    val isDomainsLoading = state.domainsStatus is Loading.Progress
    when {
        isDomainsLoading -> DomainView(title = stringResource(R.string.loading), loading = true)
        state.isCloudAccount && state.cloudDomains.isEmpty() -> DomainView(
            stringResource(R.string.no_domains),
            null,
            false,
            { onAction(MainAction.SelectDomain) },
            null
        ) {
            Icon(Iconz.Refresh, contentDescription = null)
        }
        // This branch is also reached by a non-cloud account with an empty domain list, which then
        // shows a count of 0.
        state.domainsStatus is Loading.Success -> DomainView(
            state.domainTitle,
            state.domainSubtitle,
            false,
            { onAction(MainAction.SelectDomain) },
            {
                Text(
                    text = state.cloudDomains.size.toString(),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        ) {
            Icon(Iconz.ArrowDropDown, contentDescription = null)
        }
        state.domainsStatus is Loading.Result -> {
            // Only enabled domains are counted. With three enabled out of five, the subtitle reads
            // the online label followed by ": 3", and the title asks to choose a server. With zero
            // enabled, the title says there are no domains, and the subtitle still shows the
            // count.
            val onlineCount = state.cloudDomains.count { it.isEnabled }
            if (onlineCount > 0) {
                DomainView(
                    title = stringResource(R.string.choose_server),
                    subtitle = stringResource(R.string.online) + ": " + onlineCount,
                    onClick = { onAction(MainAction.SelectDomain) }
                )
            } else {
                DomainView(
                    title = stringResource(R.string.no_domains),
                    subtitle = stringResource(R.string.online) + ": " + onlineCount,
                    onClick = { onAction(MainAction.SelectDomain) }
                )
            }
        }
    }
}

/**
 * A card listing the items only when isAvailable is true and isEmpty is false; otherwise the card
 * stays empty. Each row passes two actions, share first and edit second, and both forward the
 * item's position in the list along with the item.
 */
@Composable
fun ServicesView(
    modifier: Modifier = Modifier,
    isAvailable: Boolean,
    isEmpty: Boolean,
    list: List<MainState.ListItem>,
    onShare: (MainState.ListItem, Int) -> Unit,
    onEdit: (MainState.ListItem, Int) -> Unit,
    onClick: (MainState.ListItem) -> Unit
) {
    Card(
        modifier = Modifier.then(modifier), colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.surfaceContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(Margin.M),
            verticalArrangement = Arrangement.spacedBy(Margin.S)
        ) {
            if (isAvailable && !isEmpty) {
                list.forEachIndexed { index, item ->
                    ListItemView(
                        Modifier,
                        { onClick(item) },
                        item,
                        emptyList(),
                        listOf<(MainState.ListItem) -> Unit>(
                            { onShare(it, index) },
                            { onEdit(it, index) }
                        ),
                        emptyList()
                    )
                }
            }
        }
    }
}


/**
 * The profile's list of the server's screens that the navigation bar leaves out; a tap opens one. The button
 * enters edit mode, which shows the whole menu under its headers in the order a long press and drag gives it,
 * and saves it when it ends edit mode. Written from ProfileViewContent's call.
 */
@Composable
fun ServicesView(
    modifier: Modifier = Modifier,
    isEditMode: Boolean,
    loading: Boolean,
    items: List<NavTarget>,
    onFocusClick: () -> Unit,
    onServiceClick: (NavTarget) -> Unit,
    onSelectedChanged: (Int, Int) -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Margin.S)) {
        // In edit mode the same button reads save, otherwise edit_mode; both labels call
        // onFocusClick.
        TextButton(onClick = onFocusClick) {
            Text(stringResource(if (isEditMode) R.string.save else R.string.edit_mode))
        }
        // The loading state takes precedence over edit mode and replaces the list with a spinner.
        if (loading) {
            CircularProgressIndicator()
        } else if (isEditMode) {
            Text(stringResource(R.string.dragndrop_hint), style = MaterialTheme.typography.bodySmall)
            // The drag list gets a fixed height of one Size.M per item, so five items give five
            // times Size.M. onSelectedChanged is passed straight to DragDropList.
            DragDropList(Modifier.height(Size.M * items.size), items, onSelectedChanged) { item, _ -> NavItemRow(item) }
        } else {
            // Outside edit mode every item is listed, and an item whose access flag is false is
            // shown disabled.
            items.forEach { item ->
                NavItemRow(item, onClick = { onServiceClick(item) }, enabled = item.access)
            }
        }
    }
}
