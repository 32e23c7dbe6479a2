/*
 * Builds the app's top-level screen, tying a shared view model, an Appyx back stack and an
 * adaptive navigation bar together. MainView gets the model and draws NavigationView around
 * NavHostView. It also watches the back stack kept in App.backstack to track which root screen is
 * selected. NavHostView's node factory is what stores that back stack, and the nav items call
 * onNavItemClick, which changes the same App.backstack, closing the loop. MainView also shares
 * exported connections, imports servers from a passed Uri, and starts or stops a background
 * updater as the lifecycle stops and starts.
 */
package com.pelrafen.an4.ui.main

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.SignalWifiStatusbarConnectedNoInternet4
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ReviewAppView
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.navigation.NavigationItemIcon
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.fendetor.appyx.components.backstack.BackStack
import com.fendetor.appyx.components.backstack.BackStackModel
import com.fendetor.appyx.components.backstack.operation.newRoot
import com.fendetor.appyx.components.backstack.operation.push
import com.fendetor.appyx.components.backstack.ui.fader.BackStackFader
import com.fendetor.appyx.navigation.integration.NodeFactory
import com.fendetor.appyx.navigation.integration.NodeHost
import com.fendetor.appyx.navigation.platform.AndroidLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun MainView(
    startTime: Long = -1,
    endTime: Long = -1,
    target: NavTarget?,
    uri: Uri? = null
) {
    // The factory ignores modelClass and always returns the instance from App.component, so the
    // unchecked cast holds only while it is requested as MainModel. The fixed key keeps one
    // instance per ViewModelStoreOwner across recompositions.
    val mainViewModel: MainModel =
        viewModel(key = "x", factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return App.component.mainViewModel() as T
            }
        })
    // Falls back to a fresh MainState until the LiveData has a value, so the first composition
    // never sees null.
    val state = mainViewModel.state.observeAsState(MainState()).value
    // Starts on Profile and is overwritten once the back stack's root is collected below. Its
    // value is also the start screen handed to NavHostView.
    val menuItemCurrent = remember { mutableStateOf<NavTarget>(NavTarget.Profile()) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Runs init again whenever any of the three keys changes, although only target is passed to
    // it.
    LaunchedEffect(endTime, startTime, target) {
        mainViewModel.init(target = target)
    }

    // Keyed on the exported text itself: a new non-null value opens the system share sheet once,
    // while null or an unchanged value does nothing.
    LaunchedEffect(state.exportConnections) {
        state.exportConnections?.let { exported ->
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, exported)
            }
            context.startActivity(Intent.createChooser(sendIntent, null))
        }
    }

    AnimatedVisibility(
        visible = state.connecting is Loading.Progress,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    // Set to false while the back stack root is Login, which removes the rail or bottom bar on
    // that screen.
    val showNavigationView = remember {
        mutableStateOf(true)
    }

    val backstack = App.backstack
    // The effect restarts only when the App.backstack reference read during this composition
    // changes. If that reference is null, the safe-call chain ends and nothing is collected.
    LaunchedEffect(backstack) {
        // the root element of the back stack is the selected menu item
        backstack?.elements
            ?.map { it.all.first() }
            ?.collect { root ->
                menuItemCurrent.value = root.interactionTarget
                showNavigationView.value = root.interactionTarget !is NavTarget.Login
            }
    }

    val systemUiController = rememberSystemUiController()
    val systemUiBackground = MaterialTheme.colorScheme.background
    // Called on every recomposition, painting the status and navigation bars with the theme
    // background so they follow theme changes.
    systemUiController.setSystemBarsColor(color = systemUiBackground)

    Column {
        // Takes the height left above the no-connection banner. While state.isEditMode is true,
        // every navigation item is disabled.
        NavigationView(
            modifier = Modifier
                .weight(1f),
            menuItemsInNavbar = mainViewModel.menuItemsInNavbar,
            currentTarget = menuItemCurrent.value,
            showNavigation = showNavigationView.value,
            enabled = !state.isEditMode
        ) {
            // Changing the selected root changes startScreen, which rebuilds the node factory
            // remembered in NavHostView.
            NavHostView(startScreen = menuItemCurrent.value)
        }
        // Shows the banner below the navigation area for as long as state.hasConnection is false.
        AnimatedVisibility(visible = !state.hasConnection) {
            NoConnectionView()
        }
    }

    LaunchedEffect(uri) {
        uri?.let {
            coroutineScope.launch {
                // The read runs in the composition's coroutine scope, and a null stream skips the
                // import. readText loads the whole file into one string, and use closes the reader
                // afterwards.
                context.contentResolver.openInputStream(it)?.bufferedReader()?.use { reader ->
                    mainViewModel.importServers(reader.readText())
                }
            }
        }
    }

    val updatedLifecycleOwner by rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    val starter = EventUpdaterService.rememberStarter()

    // Registered once for the composable's lifetime. Adding an observer to a lifecycle that is
    // already started replays ON_START, so the updater is stopped and the model notified as soon
    // as the screen appears.
    DisposableEffect(key1 = Unit) {
        val lifecycle = updatedLifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    starter.stop()
                    mainViewModel.onLifecycleStart()
                }
                // The service starter is started on ON_STOP and stopped on ON_START, so it is
                // active only while the UI is stopped.
                Lifecycle.Event.ON_STOP -> {
                    starter.start()
                    mainViewModel.onLifecycleStop()
                }
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Hosts the Appyx node tree in the host activity's integration point. The cast throws
 * ClassCastException if the composition's context is not a BaseActivity.
 */
@Composable
fun NavHostView(modifier: Modifier = Modifier, startScreen: NavTarget) {
    val context = LocalContext.current
    val hostActivity = context as BaseActivity

    NodeHost(
        lifecycle = AndroidLifecycle(LocalLifecycleOwner.current.lifecycle),
        integrationPoint = hostActivity.integrationPoint,
        modifier = Modifier.fillMaxSize().then(modifier),
        factory = remember(startScreen) {
            // Each factory call builds a fresh BackStack seeded with startScreen and restored from
            // savedStateMap. It then publishes that stack in App.backstack, so MainView's
            // collector and onNavItemClick act on the same stack.
            NodeFactory { nodeContext ->
                val backStack = BackStack(
                    model = BackStackModel<NavTarget>(
                        initialTarget = startScreen,
                        savedStateMap = nodeContext.savedStateMap
                    ),
                    visualisation = { BackStackFader(it) }
                )
                App.backstack = backStack
                NavHostNode(backStack, nodeContext)
            }
        })
}

/**
 * The orientation test uses this box's own constraints, not the device. A 900dp by 400dp area
 * gives a rail beside the content, while a square 500dp by 500dp area falls to the bottom bar
 * because the comparison is strict.
 */
@Composable
fun NavigationView(
    modifier: Modifier = Modifier,
    menuItemsInNavbar: List<NavTarget>,
    currentTarget: NavTarget,
    showNavigation: Boolean = true,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // navigation rail in landscape, bottom bar in portrait
        if (maxWidth > maxHeight) {
            Row {
                if (showNavigation) {
                    SideNavigationView(
                        list = menuItemsInNavbar,
                        currentTarget = currentTarget,
                        enabled = enabled
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    content()
                }
            }
        } else {
            Column {
                Box(modifier = Modifier.weight(1f)) {
                    content()
                }
                // The rate prompt (Google Play's review flow), between the content and the bar once it is due
                ReviewAppView()
                // When showNavigation is false, only the content and the review view remain in the
                // column.
                if (showNavigation) {
                    BottomNavigationView(
                        items = menuItemsInNavbar,
                        currentTarget = currentTarget,
                        enabled = enabled
                    )
                }
            }
        }
    }
}

/**
 * An item is selected when it equals currentTarget, and all items are enabled or disabled
 * together.
 */
@Composable
fun BottomNavigationView(
    items: List<NavTarget>,
    currentTarget: NavTarget,
    enabled: Boolean = true
) {
    NavigationBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.background
    ) {
        items.forEach { item ->
            NavigationBarItem(
                selected = item == currentTarget,
                onClick = { onNavItemClick(item) },
                icon = { NavigationItemIcon(item = item) },
                enabled = enabled
            )
        }
    }
}

/**
 * A full-width strip in error colours. The background is applied before the padding so the colour
 * also fills the padded area, and the icon is decorative with no content description.
 */
@Composable
fun NoConnectionView() {
    val mainColor = MaterialTheme.colorScheme.onErrorContainer
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(Margin.spacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Iconz.SignalWifiStatusbarConnectedNoInternet4,
            contentDescription = null,
            tint = mainColor
        )
        Text(
            text = stringResource(id = R.string.no_connection),
            color = mainColor
        )
    }
}

/**
 * Vertical counterpart of BottomNavigationView used when the area is wider than tall, with the
 * same selection and click rules.
 */
@Composable
fun SideNavigationView(
    modifier: Modifier = Modifier,
    list: List<NavTarget>,
    currentTarget: NavTarget,
    enabled: Boolean = true,
) {
    NavigationRail(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        list.forEach { item ->
            NavigationRailItem(
                selected = item == currentTarget,
                onClick = { onNavItemClick(item) },
                icon = { NavigationItemIcon(item = item) },
                enabled = enabled
            )
        }
    }
}

/**
 * Pushes the profile screen onto the back stack; any other target becomes the new root.
 * @param target NavigationTarget - new target
 */
internal fun onNavItemClick(target: NavTarget) {
    // For example, tapping Profile while on Events leaves Events below it, so back returns there,
    // while tapping Events from Profile clears the stack down to just Events. The test relies on
    // NavTarget equality against a freshly built Profile(), and with no back stack yet neither
    // branch does anything.
    if (target == NavTarget.Profile()) {
        Timber.d("push ${target.route}")
        App.backstack?.push(target)
    } else {
        Timber.d("newRoot ${target.route}")
        App.backstack?.newRoot(target)
    }
}
