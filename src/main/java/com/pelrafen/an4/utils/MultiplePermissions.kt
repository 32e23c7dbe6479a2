/*
 * Gates composable content behind a set of runtime permissions using Accompanist's
 * multiple-permissions state. MultiplePermissions asks for every listed permission each time the
 * lifecycle owner reaches ON_START. Until all of them are granted, it shows a warning screen
 * instead of the content. That screen lists each permission through PermissionStateView and has a
 * button that opens the app's system settings page. Once every permission is granted, the caller's
 * content is rendered.
 */
package com.pelrafen.an4.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The API 33 requirement matches POST_NOTIFICATIONS, one of the permissions PermissionStateView
 * recognises, which exists only from that level.
 */
@ExperimentalPermissionsApi
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun MultiplePermissions(
    content: @Composable () -> Unit,
    permissions: List<String>,
) {
    // The state is remembered across recompositions, so a status change from the system dialog
    // recomposes the granted check below.
    val multiplePermissionsState = rememberMultiplePermissionsState(permissions)

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a fresh
    // one. Without the removal in onDispose, the observer would outlive this composable.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // This runs on every ON_START, not just the first. Coming back from the settings
                // page restarts the activity, which asks again and refreshes the statuses.
                multiplePermissionsState.launchMultiplePermissionRequest()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The warning screen shows while at least one permission is missing. For an empty permission
    // list, any() is false, so the content is shown directly.
    if (multiplePermissionsState.permissions.any { !it.status.isGranted }) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            EmptyView(
                vector = iconz.WarningAmber,
                message = stringResource(id = R.string.permissions_required),
                content = {
                    multiplePermissionsState.permissions.forEach { permission ->
                        PermissionStateView(state = permission)
                    }
                    Button(onClick = {
                        // Denied permissions can be granted from the app's system settings page
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }) {
                        // The button carries only an icon, with no text label or content
                        // description.
                        Icon(imageVector = iconz.Settings, contentDescription = null)
                    }
                }
            )
        }
    } else {
        // Reached only when every requested permission reports granted.
        content.invoke()
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionStateView(
    modifier: Modifier = Modifier,
    state: PermissionState
) {
    // Maps the three known permissions to their own icons. Any other permission, for example
    // RECORD_AUDIO, falls back to the generic Android icon.
    val icon = when (state.permission) {
        android.Manifest.permission.CAMERA -> iconz.CameraAlt
        android.Manifest.permission.ACCESS_FINE_LOCATION -> iconz.LocationOn
        android.Manifest.permission.POST_NOTIFICATIONS -> iconz.Notifications
        else -> iconz.Android
    }
    // Zero marks that there is no label resource. The Text below then shows the raw permission
    // string, such as android.permission.RECORD_AUDIO.
    val res = when (state.permission) {
        android.Manifest.permission.CAMERA -> R.string.camera
        android.Manifest.permission.ACCESS_FINE_LOCATION -> R.string.location
        android.Manifest.permission.POST_NOTIFICATIONS -> R.string.notifications
        else -> 0
    }
    // Granted permissions are tinted primary and missing ones error, so the list shows which
    // permissions still block the content.
    val tint = if (state.status.isGranted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
    // The caller's modifier is appended after an empty Modifier, so the default adds nothing.
    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(Size.tx), tint = tint)
        Column(verticalArrangement = Arrangement.spacedBy(Margin.t), horizontalAlignment = Alignment.Start) {
            Text(if (res != 0) stringResource(id = res) else state.permission, style = MaterialTheme.typography.titleSmall)
        }
    }
}
