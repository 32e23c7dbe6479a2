/*
 * Builds the face-search screen in Compose. SearchByImageView gets a FaceModel keyed by server,
 * starts it with a camera id and an optional Base64 face image, and then opens the filter bottom
 * sheet. FaceFilterView draws the filter panel from the model's events state and image-search
 * state, and writes the interval, chosen cameras, similarity threshold and face image back to the
 * model. FilterFaceImage lets the user pick a face with the camera (after a permission request) or
 * from the gallery. It holds the image Uri and a "taken" flag, and once both are set it decodes
 * the image and passes the Bitmap to its callback.
 */
package com.pelrafen.an4.ui.search.face

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import com.pelrafen.an4.ui.search.SearchFilterButton
import com.pelrafen.an4.ui.search.SearchResultsContent
import com.pelrafen.an4.ui.search.SearchTopBarContent
import com.pelrafen.an4.ui.utils.events.FilterCount
import com.pelrafen.an4.ui.utils.events.FilterDialogMutliselectList
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Iconz
import kotlin.math.roundToInt
import timber.log.Timber
import unnamed.FaceSearchSheetContent

/**
 * Circular picker showing the given bitmap or a face icon. Its two launchers feed a shared Uri and
 * flag, and the LaunchedEffect below turns that pair into a Bitmap for onFaceImage, so the parent
 * owns the image and passes it back as bitmap.
 */
@Composable
internal fun ColumnScope.FilterFaceImage(
    bitmap: Bitmap? = null,
    onFaceImage: (Bitmap) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // photoUri holds the image location from either source, and pictureTaken marks that the
    // location now holds a finished picture. Both are needed because the camera target Uri exists
    // before any picture is written to it.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val pictureTaken = remember { mutableStateOf(false) }
    // GetContent returns null when the user cancels. The flag is still set to true, but the Uri is
    // then null, so the effect delivers nothing.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        pictureTaken.value = true
        photoUri.value = it
    }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // The picture goes to the Uri already held in photoUri, so only the flag is set here, from
        // the success result.
        pictureTaken.value = it
    }
    // The flag is cleared before a new file Uri is created and stored. The effect re-runs on that
    // Uri change, and clearing the flag keeps it from delivering the still-empty file. The camera
    // then writes to the new Uri and sets the flag from its result.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        pictureTaken.value = false
        cameraLauncher.launch(photoUri(context, photoUri))
    }
    // Re-runs whenever the Uri or the flag changes and delivers only when both are set. For the
    // gallery, the flag and Uri are set together. For the camera, the Uri comes first with the
    // flag false, then the flag becomes true on success, and a cancelled shot leaves it false.
    LaunchedEffect (
        key1 = photoUri.value,
        key2 = pictureTaken.value,
        block = {
            // Check if this Launched effect is being triggered because of a photo
            if (pictureTaken.value && photoUri.value != null) {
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
                // With an image, it fills the Size.h2 circle cropped. Without one, the face icon
                // shows instead.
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

                // A tap anywhere on the circle opens this menu. Each item closes it before
                // starting its launcher.
                DropdownMenu (
                    modifier = Modifier.fillMaxWidth(),
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    // The camera is not started here: the CAMERA permission request runs first,
                    // and its callback creates the target file and launches the camera.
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
                    // Any image MIME type is accepted from the gallery picker.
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
 * Screen for image-based search. The model is created per server; title and subtitle are the
 * camera id and the Base64 face image the screen was opened with (either may be empty).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchByImageView(
    title: String = "",
    subtitle: String = ""
) {
    // Preferences are read once per composition entry and kept across recompositions.
    val prefs = remember { App.component.prefs() }
    // The server id is the key in the owner's ViewModel store, so each server gets its own
    // FaceModel, and switching server yields a different instance. The factory ignores modelClass
    // and casts whatever App.component.faceModel() returns.
    val model: FaceModel = viewModel(
        key = prefs.serverId.toString(),
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.faceModel() as T
            }
        }
    )
    // Until the LiveData emits, the screen draws from an empty EventsState.
    val state by model.state.observeAsState(initial = EventsState())
    // Skipping the partial state makes show() and hide() go straight between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the model is set up once each time this enters composition. Later changes
    // to title or subtitle do not re-init the model. The filter sheet opens first.
    DisposableEffect(Unit) {
        model.init(cameraId = title)
        // An empty subtitle means no starting image, and the model keeps whatever face image it
        // had.
        if (subtitle.isNotEmpty()) {
            // Any exception thrown while decoding the Base64 text or handing the image to the
            // model is logged, and the screen carries on without a starting face. BitmapFactory
            // gives null rather than throwing when the bytes are not an image.
            try {
                val bytes = Base64.decode(subtitle, Base64.NO_WRAP)
                model.setFaceImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // show() suspends while the sheet animates, so it runs in the composition scope rather
        // than inside the effect body.
        scope.launch { sheetState.show() }
        // Nothing to release: the model outlives this composable in its ViewModel store.
        onDispose { }
    }
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            SearchTopBarContent(
                title = R.string.searching_face,
                state = state,
                model = model
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        floatingActionButton = {
            SearchFilterButton(
                sheetState = sheetState,
                state = state,
                scope = scope
            )
        },
        content = { paddingValues ->
            SearchResultsContent(
                paddingValues = paddingValues,
                sheetState = sheetState,
                state = state,
                model = model,
                scope = scope
            ) {
                // The value built from model, scope and sheetState is invoked with this lambda's
                // receiver, so the sheet content is composed in the scope SearchResultsContent
                // provides.
                FaceSearchSheetContent(model, scope, sheetState)(this)
            }
        }
    )
}

/**
 * Filter panel that reads both the events state and the image-search state from the same model.
 * Its search button shows once a filter changed and a face image is set.
 */
@Composable
internal fun FaceFilterView(
    modifier: Modifier = Modifier,
    model: FaceModel,
    onDismiss: () -> Unit,
) {
    // Both LiveData values are observed separately. The panel recomposes when either changes, and
    // falls back to empty defaults until first emission.
    val state by model.state.observeAsState(initial = EventsState())
    val imageSearchState by model.imageSearchState.observeAsState(initial = ImageSearchState())

    // Camera rows are built from state.cameras, and isSelected and onSelect use the same index
    // into that list, so names and ids stay aligned. An empty selection is labelled as all cameras
    // with the total, for example "All cameras (5)", while two chosen of five shows "2 / 5". The
    // threshold is shown as a whole percent: an accuracy of 0.756 becomes 75.6, which rounds to 76
    // and shows as "76%". A chosen 76 is stored back as 0.76, so values round-trip in hundredths.
    FilterLayout(
        modifier = modifier,
        firstContent = {
            FilterFaceImage(
                bitmap = imageSearchState.image,
                onFaceImage = { model.setFaceImage(it) }
            )
        },
        secondContent = {
            FilterTimeInterval(
                filterInterval = state.currentInterval,
                onSelect = { model.filterInterval = it },
                onPrev = { model.filterInterval = state.currentInterval.prev() },
                onNext = { model.filterInterval = state.currentInterval.next() },
            )
            val camerasLabel = if (imageSearchState.selectedCameraIds.isEmpty()) {
                "${stringResource(R.string.all_cameras)} (${state.cameras.size})"
            } else {
                "${imageSearchState.selectedCameraIds.size} / ${state.cameras.size}"
            }
            // Inactive cameras get a marker after their name
            val cameraNames = state.cameras.map { camera ->
                if (camera.active) camera.name else "${camera.name} (${stringResource(R.string.not_active)})"
            }
            FilterDialogMutliselectList(
                image = Iconz.Videocam,
                name = R.string.cameras,
                subtitle = camerasLabel,
                values = cameraNames,
                isSelected = { index -> state.cameras[index].id in imageSearchState.selectedCameraIds },
                onSelect = { index, checked -> model.onCameraChosen(state.cameras[index].id, checked) },
            )
            FilterCount(
                image = Iconz.Face,
                name = R.string.sim_threshold,
                count = (imageSearchState.accuracy * 100.0f).roundToInt(),
                formatter = { "$it%" },
                onChange = { model.accuracy = it / 100f },
            )
            AnimatedVisibility(
                visible = state.hasChanges && imageSearchState.image != null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                // This button only calls onDismiss and holds no search call of its own. It appears
                // once the filters have changed and a face image is set.
                Button(
                    onClick = onDismiss,
                    shape = MaterialTheme.shapes.medium,
                ) {
                    Text(text = stringResource(id = R.string.search))
                }
            }
        }
    )
}

/** A new file for the camera to write the picture to; its Uri is kept in [state] and returned. */
private fun photoUri(context: Context, state: MutableState<Uri?>): Uri =
    ComposeFileProvider.getImageUri(context).also { state.value = it }

/**
 * Both branches read through the content resolver. Older platforms use the deprecated MediaStore
 * call, and Android P and later use ImageDecoder. Either one throws when the Uri cannot be opened
 * or decoded, and no branch here catches that.
 */
private fun Uri.getBitmap(context: Context): Bitmap =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        @Suppress("DEPRECATION") MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    } else {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, this))
    }
