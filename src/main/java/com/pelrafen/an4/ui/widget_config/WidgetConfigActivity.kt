/*
 * Configures a newly placed home-screen widget, using the widget id from the launching intent and
 * a screen chosen from the widget's initial layout. A cancelled result is stored first, and then a
 * Compose UI is drawn from the LiveData state of `WidgetConfigModel`. Every user action (choosing
 * a server, camera, macro or color, or pressing DONE) goes to the view model, and the screen shown
 * follows `state.screen`. The model is started once through `init(appWidgetId, screen)`. The DONE
 * buttons hand it the activity, the widget manager, the id and the prepared result intent.
 * `ItemsList` draws all three lists, `ColorChooser` draws the camera color swatches, and
 * `PermissionView` shows the notification permission on the server screen.
 */
package com.pelrafen.an4.ui.widget_config

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.List
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.theme.AppTheme
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import unnamed.WidgetConfigToolbarContent

/**
 * Opts in to the experimental accompanist permissions API used by `PermissionView`, and to the
 * Material3 and foundation APIs behind the centered top bar, `FilterChip` and `combinedClickable`.
 */
@ExperimentalPermissionsApi
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
class WidgetConfigActivity : ComponentActivity() {

    /**
     * Shows one round swatch per value of `R.array.widget_colors`. The swatch equal to `colorRes` gets
     * a ring, and tapping a swatch reports its value rather than a resource id.
     */
    @Composable
    fun ColorChooser(
        colorRes: Int,
        onColorSelected: (Int) -> Unit
    ) {
        // The context is needed to read the int array. The array is read again each time this row
        // recomposes.
        val context = LocalContext.current
        // A horizontal lazy row, so swatches that do not fit the width can be scrolled into view.
        LazyRow (
            horizontalArrangement = Arrangement.spacedBy(Margin.M),
        ) {
            // the available colors come from the app's resources
            items(context.resources.getIntArray(R.array.widget_colors).toList()) { colorValue ->
                Surface(
                    modifier = Modifier
                        .size(Size.M),
                    color = MaterialTheme.colorScheme.background,
                    shape = CircleShape,
                    border = if (colorRes == colorValue) BorderStroke(
                        Margin.S,
                        MaterialTheme.colorScheme.onSurface
                    ) else null,
                    onClick = {
                        onColorSelected(colorValue)
                    }
                ) {
                    // Each entry of the array is used directly as an ARGB color, so the same int
                    // paints the swatch and is passed to `onColorSelected`.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(colorValue))
                    )
                }
            }
        }
    }

    /**
     * Draws a list of strings and reports each interaction as an index into `items`, so callers
     * must map that index back into their own list. `isSelected(index)` controls both the
     * primary-colored border and the trailing check button. `options` gives per-row subtitles by
     * position, and a row without one gets a null subtitle through `getOrNull`. In this file only
     * `modifier`, `emptyText`, `items`, `onItemClick` and `isSelected` are passed, so long press,
     * the check button and the option chips keep their no-op defaults.
     */
    @Composable
    fun ItemsList(
        modifier: Modifier = Modifier,
        emptyText: Int,
        items: List<String> = listOf(),
        onItemClick: (Int) -> Unit = {},
        isSelected: (Int) -> Boolean = {false},
        options: List<String> = listOf(),
        onItemLongClick: (Int) -> Unit = {},
        onItemAction: (Int) -> Unit = {},
        selectedOptions: List<String> = listOf(),
        onSelectionInitiated: (Int) -> Unit = {},
        isOptionSelected: (Int) -> Boolean = {false},
    ) {
        // The outer `Box` lets `EmptyView` be centered in the same space the list would fill.
        Box {
            // An empty `items` list replaces the whole list with the empty placeholder. There is
            // no partial state.
            if (items.isNotEmpty()) {
                // The caller's modifier is applied to the `LazyColumn`, not to the outer `Box`.
                LazyColumn(
                    modifier = Modifier.then(modifier),
                    verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                ) {
                    // Rows have no explicit key, so Compose tracks them by position, and every
                    // callback receives that position.
                    itemsIndexed(
                        items = items
                    ) { index, item ->
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth(),
                            shape = MaterialTheme.shapes.medium,
                            border = if (isSelected(index)) {
                                // A thin 1.dp border in the primary color marks the selected row.
                                // Unselected rows get no border at all.
                                BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
                            } else {
                                null
                            },
                        ) {
                            // A tap reaches `onItemClick(index)` through the `combinedClickable`
                            // modifier and through the `onClick` of `ListItemPro`. A long press
                            // goes only to `onItemLongClick`.
                            ListItemPro(
                                modifier = Modifier
                                    .combinedClickable(
                                        onClick = { onItemClick(index) },
                                        onLongClick = { onItemLongClick(index) }
                                    ),
                                title = item,
                                subtitle = options.getOrNull(index),
                                onClick = { onItemClick(index) },
                                trailingContent = {
                                    if (isSelected(index)) {
                                        // The check button appears only on the selected row and
                                        // calls `onItemAction` with that row's index.
                                        IconButton(
                                            onClick = { onItemAction(index) }
                                        ) {
                                            Icon(
                                                imageVector = Iconz.Check,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            )
                        }
                        // The selected row's options (a camera's streams), one chip each.
                        if (isSelected(index) && selectedOptions.isNotEmpty()) {
                            // Chips are stacked vertically under the selected row, one per entry
                            // of `selectedOptions`.
                            Column {
                                // Here the index counts positions in `selectedOptions`, not in
                                // `items`. `isOptionSelected` and `onSelectionInitiated` receive
                                // that option index.
                                selectedOptions.forEachIndexed { option, text ->
                                    FilterChip(selected = isOptionSelected(option), onClick = { onSelectionInitiated(option) }, label = { Text(text) })
                                }
                            }
                        }
                    }
                }
            } else {
                // The placeholder shows the list icon and the string resource passed as
                // `emptyText`, for example `R.string.no_servers` on the server screen.
                EmptyView(
                    modifier = Modifier.align(Alignment.Center),
                    vector = Iconz.List,
                    message = stringResource(emptyText)
                )
            }
        }
    }

    /**
     * Shows a notifications row whose icon, subtitle and switch reflect whether POST_NOTIFICATIONS
     * is granted. Below Android 13 (TIRAMISU) notifications are not a runtime permission, so
     * nothing is drawn.
     */
    @Composable
    fun PermissionView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The state holds a single permission, so `allPermissionsGranted` is simply whether
            // POST_NOTIFICATIONS is granted. It updates after the request returns and recomposes
            // this view.
            val permissionState = rememberMultiplePermissionsState(
                permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
            )
            // The spacer and title are inside the version check, so on older devices the server
            // screen shows no empty section.
            Spacer(Modifier.size(Margin.M))
            Text(
                text = stringResource(R.string.permissions),
                style = MaterialTheme.typography.titleLarge
            )
            // When the permission is missing, the row shows the "permissions required" subtitle
            // and an error-tinted icon. When granted, it shows an empty subtitle and a primary
            // tint. The switch ignores its new value and always launches the permission request,
            // so its checked state follows the real grant and not the tap.
            ListItemPro(
                title = stringResource(R.string.notifications),
                subtitle = if (!permissionState.allPermissionsGranted) {
                    stringResource(R.string.permissions_required)
                } else {
                    ""
                },
                color = MaterialTheme.colorScheme.background,
                leadingContent = {
                    Icon(
                        imageVector = Iconz.Notifications,
                        contentDescription = null,
                        tint = if (permissionState.allPermissionsGranted) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.error
                        }
                    )
                },
                trailingContent = {
                    Switch(
                        checked = permissionState.allPermissionsGranted,
                        onCheckedChange = {
                            permissionState.launchMultiplePermissionRequest()
                        }
                    )
                },
            ) {

            }
        }
    }

    /**
     * The order of steps matters: validate the widget id, choose the screen, store the cancelled
     * result, and only then build the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `getInt` falls back to `INVALID_APPWIDGET_ID` when the key is absent, so a launch
        // without a widget id is caught by the check below.
        val extras = intent.extras
        val appWidgetId: Int = extras!!.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // Finishing here without calling `setResult` leaves the activity's default result code,
        // RESULT_CANCELED, in place.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // The same `widgetManager` instance is later passed to the view model by both DONE
        // buttons.
        val widgetManager = AppWidgetManager.getInstance(this)
        // The provider info registered for this widget id supplies the `initialLayout` used to
        // choose the screen.
        val appWidgetInfo = widgetManager.getAppWidgetInfo(appWidgetId)

        // The layout determines the kind of widget. For example, a widget placed with
        // `R.layout.widget_camera` maps to CAMERAS, and any layout other than the macro and camera
        // ones falls back to SERVERS.
        val screen = when (appWidgetInfo.initialLayout) {
            R.layout.widget_macro -> WidgetConfigState.Screen.MACROSES
            R.layout.widget_camera -> WidgetConfigState.Screen.CAMERAS
            else -> WidgetConfigState.Screen.SERVERS
        }

        // The host identifies the configured widget by `EXTRA_APPWIDGET_ID` in the result intent,
        // so the id is set here once and the same intent object is reused.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The cancelled result is set first so that any exit without DONE (BACK, system
        // back, or the activity being killed) reports cancellation. The host then discards the new
        // widget. `resultValue` is handed to the view model, which can later send it with a
        // different result code.
        setResult(RESULT_CANCELED, resultValue)

        setContent {
            // `viewModel()` returns the instance kept in the activity's ViewModelStore. The
            // factory is consulted only when no instance exists yet, so the model and its state
            // survive configuration changes.
            val viewModel: WidgetConfigModel = viewModel(factory = WidgetConfigActivityDaggerFactory())
            // A default `WidgetConfigState` is shown until the view model's state is set.
            val state by viewModel.state.observeAsState(WidgetConfigState())
            // Whether the search field is open is remembered across recompositions and shared with
            // the toolbar content, which reads and toggles it.
            val searchVisible = remember { mutableStateOf(false) }
            // The constant key keeps `init` from being relaunched on recomposition. It runs
            // again only if this composition is recreated.
            LaunchedEffect(key1 = "AddItems",
                block = {
                    viewModel.init(appWidgetId, screen)
                }
            )

            // Everything inside `setContent` is wrapped in the app theme, so the `MaterialTheme`
            // lookups below resolve to its colors and typography.
            AppTheme {
                // The padding the `Scaffold` provides (`it`) is applied to the content `Column`,
                // so the lists start below the top bar.
                Scaffold(
                    topBar = {
                        CenterAlignedTopAppBar(
                            title = {
                                Text(
                                    text = stringResource(id = R.string.widget_configuration)
                                )
                            },
                            navigationIcon = {},
                            // the search icon, and once tapped the search field that narrows the list shown
                            actions = { with(WidgetConfigToolbarContent(state, viewModel, searchVisible)) { invoke() } },
                        )
                    },
                    content = {

                        Column (modifier = Modifier.padding(it)){
                            // The view model's `state.screen` decides what is shown, not the local
                            // `screen` passed to `init`, so the model can switch screens, for
                            // example from SERVERS to the list of a server.
                            when (state.screen) {
                                // No DONE button appears here. On this screen, progress depends
                                // only on choosing a server.
                                WidgetConfigState.Screen.SERVERS -> {
                                    // Tapping a server connects to it; the model then loads the
                                    // list of the target screen.
                                    ItemsList(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(Margin.spacing, Margin.M, Margin.spacing, 0.dp),
                                            emptyText = R.string.no_servers,
                                            items = state.servers.map { it.name },
                                            onItemClick = { index -> viewModel.onServerChosen(state.servers[index].id) },
                                    )
                                    // A fixed gap separates the list from the permission section
                                    // below it.
                                    Spacer(Modifier.height(Margin.M))
                                    // The `Row` holds the permission section. Below Android 13 it
                                    // stays empty.
                                    Row {
                                        PermissionView()
                                    }
                                }
                                // Camera screen: choose a camera, optionally pick a color, then
                                // DONE hands completion to the model.
                                WidgetConfigState.Screen.CAMERAS -> {

                                    // Indices here refer to `state.cameras`.
                                    ItemsList(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(Margin.spacing, Margin.M, Margin.spacing, 0.dp),
                                            emptyText = R.string.no_items,
                                            items = state.cameras.map { it.name },
                                            isSelected = { index ->
                                                state.currentCamera == state.cameras[index]
                                            },
                                            onItemClick = { index ->
                                                viewModel.onCameraChosen(state.cameras[index])
                                            }
                                    )
                                    // A fixed gap separates the camera list from the button row.
                                    Spacer(Modifier.height(Margin.M))
                                    // `SpaceBetween` pins BACK to the start and DONE to the end.
                                    // The weighted color box fills the space between them.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(Margin.spacing, 0.dp, Margin.spacing, 0.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // BACK only finishes the activity. The RESULT_CANCELED
                                        // result stored in `onCreate` is what the host receives.
                                        Box(modifier = Modifier.padding(0.dp)) {
                                            OutlinedButton(onClick = {
                                                finish()
                                            }
                                            ) {
                                                Text(
                                                    text = "BACK",
                                                    style = MaterialTheme.typography.labelSmall,
                                                )
                                            }
                                        }
                                        // Only the camera screen offers a color. Macro widgets
                                        // keep whatever `colorRes` the state already holds. The
                                        // swatches scroll in the width the buttons leave.
                                        Box(modifier = Modifier.weight(1f)) {
                                        // When `currentColor` is null, the comparison uses opaque
                                        // white as an ARGB int. A swatch gets a ring only if its
                                        // value equals that int exactly, so with no color chosen,
                                        // no swatch is ringed unless the array contains white.
                                        ColorChooser(
                                            colorRes = state.currentColor ?: Color.White.toArgb(),
                                            onColorSelected = { color ->
                                                viewModel.onColorChosen(color)
                                            }
                                        )
                                        }
                                        Box(modifier = Modifier.padding(0.dp)) {
                                            // Completing the widget is left to the view model,
                                            // which is handed the id, the manager and the result
                                            // intent.
                                            OutlinedButton(onClick = {
                                                viewModel.onFillCamerasData(this@WidgetConfigActivity, widgetManager, appWidgetId, resultValue)
                                            }
                                            ) {
                                                Text(
                                                    text = "DONE",
                                                    style = MaterialTheme.typography.labelSmall,
                                                )
                                            }
                                        }
                                    }
                                }
                                // Macro screen: choose a macro, then DONE hands completion to the
                                // model. It offers no color chooser.
                                WidgetConfigState.Screen.MACROSES -> {
                                    // The chosen macro is the state's `currentMacro`.
                                    ItemsList(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(Margin.spacing, Margin.M, Margin.spacing, 0.dp),
                                        emptyText = R.string.no_items,
                                        items = state.macroses.map { it.name },
                                        isSelected = { index ->
                                            state.currentMacro == state.macroses[index]
                                        },
                                        onItemClick = { index ->
                                            viewModel.onMacroChosen(state.macroses[index])
                                        }
                                    )
                                    // A fixed gap separates the macro list from the button row.
                                    Spacer(Modifier.height(Margin.M))
                                    // With only two children, `SpaceBetween` places BACK at the
                                    // start and DONE at the end.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(Margin.spacing, 0.dp, Margin.spacing, 0.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // As on the camera screen, leaving through BACK keeps the
                                        // cancelled result stored earlier.
                                        Box(modifier = Modifier.padding(0.dp)) {
                                            OutlinedButton(
                                                onClick = {
                                                    finish()
                                                }
                                            ) {
                                                Text(
                                                    text = "BACK",
                                                    style = MaterialTheme.typography.labelSmall,
                                                )
                                            }
                                        }
                                        // DONE calls `onFillActionsData` instead of
                                        // `onFillCamerasData`, with the same four arguments: the
                                        // activity, the widget manager, the widget id and the
                                        // result intent.
                                        Box(modifier = Modifier.padding(0.dp)) {
                                            OutlinedButton(
                                                onClick = {
                                                    viewModel.onFillActionsData(this@WidgetConfigActivity, widgetManager, appWidgetId, resultValue)
                                                }
                                            ) {
                                                Text(
                                                    text = "DONE",
                                                    style = MaterialTheme.typography.labelSmall,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
