/*
 * Shows a map screen whose model comes from the app component and whose state is read from the
 * model's LiveData. One GeoMap is kept across recompositions, with the model as its listener.
 * While the screen is composed, the map and an observer that passes start and stop events to the
 * model are both attached to the host lifecycle. Three effects send the source, items and camera
 * states to the map whenever those fields change. A Box stacks the map, an empty-state panel, a
 * bottom surface for the chosen camera and a camera list.
 */
package com.pelrafen.an4.ui.maps

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.map_utils.GeoMap
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import unnamed.AnimatedMapSurface
import unnamed.CameraStatesSyncAction
import unnamed.MapItemsUpdateLambda
import unnamed.setMapSource

@Composable
fun MapView(
    id: Long,
    cameraId: String,
) {
    // The factory ignores modelClass and always returns the component's model, so the cast is
    // unchecked; viewModel caches the result per owner, so create runs only on the first request.
    val model: MapsModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return App.component.mapsModel() as T
            }
        }
    )
    // Until the LiveData emits, an empty MapState is used, so the first frames render with default
    // fields.
    val state: MapState = model.state.observeAsState(MapState()).value
    val context: Context = LocalContext.current
    val map: GeoMap = remember {
        GeoMap(context) { }.also { it.listener = model }
    }
    // Keyed on Unit, init runs once per entry into composition; a later change of cameraId does
    // not call it again.
    LaunchedEffect(Unit) { model.init(cameraId) }

    // Held as updated state so the Unit-keyed effect below reads the latest owner without
    // restarting.
    val owner: State<LifecycleOwner> = rememberUpdatedState(newValue = LocalLifecycleOwner.current)

    DisposableEffect(Unit) {
        // Follows the screen lifecycle while the view is shown
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> model.onLifecycleStart()
                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                else -> Unit
            }
        }
        // A newly added observer is replayed the events up to the lifecycle's current state, so an
        // already started screen sends ON_START at once.
        owner.value.lifecycle.addObserver(map)
        owner.value.lifecycle.addObserver(observer)
        // Both observers are removed on dispose so they do not outlive the composable.
        onDispose {
            owner.value.lifecycle.removeObserver(map)
            owner.value.lifecycle.removeObserver(observer)
        }
    }

    // Each of these effects restarts only when its key changes by equality, so unchanged fields
    // are not sent to the map again.
    LaunchedEffect(key1 = state.source) {
        setMapSource(map, state)
    }

    LaunchedEffect(key1 = state.items) {
        MapItemsUpdateLambda(map, state).invoke()
    }

    LaunchedEffect(key1 = state.cameraStates) {
        CameraStatesSyncAction(map, state).invoke()
    }

    Scaffold(
        topBar = { TopBarPro(state, model) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The factory runs once and reuses the remembered map's view.
            AndroidView(
                factory = { map.getView() },
                modifier = Modifier.fillMaxSize()
            )
            // With no items, the panel is drawn over the map rather than replacing it.
            if (state.items.isEmpty()) {
                NoCamerasView()
            }
            // The camera chosen on the map, at the bottom; a tap on it opens the camera
            AnimatedVisibility(
                visible = state.cameraId.isNotEmpty(),
                modifier = Modifier.align(Alignment.BottomCenter),
                content = AnimatedMapSurface(state, model),
            )
            // Drawn last, so the list sits above the map and the bottom surface.
            LazyColumn {
                items(state.camerasDialog) { camera ->
                    ListItemPro(
                        title = camera.name,
                        leadingContent = {
                            Icon(imageVector = Icons.Filled.Videocam, contentDescription = null)
                        },
                        onClick = { model.onMapItemClick(camera.id) }
                    )
                }
            }
        }
    }
}

@Composable
fun BoxScope.NoCamerasView() {
    // Centered in the parent Box and capped at Size.h3 wide.
    val modifier: Modifier = Modifier
        .align(alignment = Alignment.Center)
        .padding(all = Margin.spacing)
        .widthIn(max = Size.h3)
    // The background at 0.9 alpha lets the map show faintly behind the message.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
        content = {
            Text(text = stringResource(id = R.string.map_item_no_cameras_found))
        }
    )
}
