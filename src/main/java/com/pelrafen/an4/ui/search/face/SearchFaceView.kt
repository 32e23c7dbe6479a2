package com.pelrafen.an4.ui.search.face

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.FilterLayout
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.launch
import unnamed.BottomSheetContent
import unnamed.ComposableSlotLambda
import unnamed.FaceSearchAction
import unnamed.FilterLayoutContent
import unnamed.SearchTopBarContent
import unnamed.SnackbarHostContent
import unnamed.ViewContentHolder

/**
 * Circular picker for the face used in a search. Tapping it offers camera or gallery, and the
 * decoded bitmap is passed to onFaceImage.
 */
@Composable
internal fun ColumnScope.FilterFaceImage(
    bitmap: Bitmap? = null,
    onFaceImage: (Bitmap) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val pictureTaken = remember { mutableStateOf(false) }
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        // GetContent returns null when the user cancels, which leaves photoUri null so the effect
        // below skips.
        pictureTaken.value = true
        photoUri.value = it
    }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // The picture goes to the Uri already held in photoUri, so only the flag is set here. The
        // success result is not read.
        pictureTaken.value = true
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The callback ignores the grant result and opens the camera either way. The target Uri
        // comes from photoUri(context, photoUri), which is handed the state holder itself.
        cameraLauncher.launch(photoUri(context, photoUri))
    }
    // Keys compare by equality, so this reruns only when the Uri or the flag actually changes.
    // Picking the same Uri again while the flag is already true does not rerun it.
    LaunchedEffect (
        key1 = photoUri.value,
        key2 = pictureTaken.value,
        block = {
            // Check if this Launched effect is being triggered because of a photo
            if (pictureTaken.value && photoUri.value != null) {
                // Launched in the remembered scope rather than the effect's own scope, so a key
                // change does not cancel a decode in progress. It ends only when this composable
                // leaves composition.
                coroutineScope.launch {
                    onFaceImage(photoUri.value!!.getBitmap(context))
                }
            }
        }
    )

    Surface(
        modifier = Modifier
            .size(Size.h2)
            .align(Alignment.CenterHorizontally),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceVariant,
        content = {
            var menuExpanded by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { menuExpanded = true },
                contentAlignment = Alignment.Center
            ) {
                // The bitmap comes from the caller. A picked image is shown only once the caller
                // passes it back in.
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "Selected Image",
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.Face,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }

                DropdownMenu (
                    modifier = Modifier.fillMaxWidth(),
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    DropdownMenuItem(
                        onClick = {
                            menuExpanded = false
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        },
                        text = {
                            Text(
                                text = stringResource(id = R.string.camera)
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    DropdownMenuItem(
                        onClick = {
                            menuExpanded = false
                            galleryLauncher.launch("image/*")
                        },
                        text = {
                            Text(
                                text = stringResource(id = R.string.gallery)
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    )
}

/**
 * Screen for image-based search. The model is created per server, and title and subtitle are
 * passed to Init as mediaId and detectorName.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchByImageView(
    title: String = "",
    subtitle: String = ""
) {
    val prefs = remember { App.component.prefs() }
    // Keying by serverId gives each server its own FaceModel instance within the same
    // ViewModelStore.
    val model: FaceModel = viewModel(
        key = prefs.serverId.toString(),
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns faceModel(), so the cast holds
            // only because FaceModel is the type requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.faceModel() as T
            }
        }
    )
    // EventsState() is shown until the LiveData emits its first value.
    val state by model.state.observeAsState(initial = EventsState())
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so Init runs once each time this enters composition. Later changes to title
    // or subtitle do not re-init the model.
    DisposableEffect(Unit) {
        model.onAction(
            action = FaceSearchAction.Init(
                mediaId = title,
                detectorName = subtitle
            )
        )
        onDispose { }
    }
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            SearchTopBarContent(
                state = state,
                model = model
            )
        },
        snackbarHost = {
            SnackbarHostContent(
                hostState = snackbarHostState
            )
        },
        floatingActionButton = {
            BottomSheetContent(
                sheetState = sheetState,
                state = state,
                scope = scope
            )
        },
        content = {
            ViewContentHolder(
                sheetState = sheetState,
                prefs = prefs,
                state = state,
                model = model,
                scope = scope
            )
        }
    )
}

/**
 * Filter panel that reads both the events state and the image-search state from the same model.
 */
@Composable
internal fun FaceFilterView(
    modifier: Modifier = Modifier,
    model: FaceModel,
    onDismiss: () -> Unit,
) {
    val state by model.state.observeAsState(initial = EventsState())
    val imageSearchState by model.imageSearchState.observeAsState(initial = ImageSearchState())

    FilterLayout(
        modifier = modifier,
        top = {
            ComposableSlotLambda(
                imageSearchState = imageSearchState,
                model = model
            )
        },
        content = {
            FilterLayoutContent (
                state = state,
                model = model,
                imageSearchState = imageSearchState,
                onDismiss = onDismiss
            )
        }
    )
}
