/*
 * Renders the face slot of a search filter. With a bitmap, it shows the picture cropped to fill
 * the box plus a delete button. Without one, it shows a faded person icon plus gallery and camera
 * buttons. The composable keeps no state of its own: the caller owns both launchers and both Uri
 * states, new images reach the caller only through those launchers' result callbacks, and clearing
 * is reported by calling onDismiss with null. The camera path goes through openCamera, which fixes
 * the target file before launching.
 */
package com.pelrafen.an4.ui.search.face

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.content.PermissionChecker
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import android.net.Uri
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
internal fun FilterFaceImage(
    image: Bitmap?,
    onDismiss: (Bitmap?) -> Unit,
    galleryLauncher : ManagedActivityResultLauncher<String, Uri?>,
    context : Context,
    cameraLauncher : ManagedActivityResultLauncher<*, *>,
    permissionLauncher : ManagedActivityResultLauncher<*, *>,
    tempUri : MutableState<Uri?>,
    imageUri : MutableState<Uri?>
){
    // Filling the parent lets the bottom-aligned button bar overlay the lower edge of the image or
    // placeholder instead of sitting below it.
    Box(modifier = Modifier.fillMaxSize()) {
        if (image != null) {
            // Selected face image with a button to clear it
            Image(
                modifier = Modifier.fillMaxSize(),
                bitmap = image.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            // The bar uses the theme background at 30% opacity, so the picture stays visible
            // behind the delete button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.3f))

            ){
                // Passing null to onDismiss is how this slot reports that the face was removed;
                // what is drawn only changes when the caller passes a different image.
                IconButton(
                    modifier = Modifier
                        .align(
                            Alignment.Center
                        )
                        .height(Size.s),
                    onClick = {
                        onDismiss(null)
                    }
                ) {
                    Icon(Icons.Outlined.Delete, null)
                }
            }

        } else {
            // Placeholder with buttons to pick an image from the gallery or take a photo
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Size.s)
                    .alpha(0.1f),
                imageVector = iconz.Person,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Both pick buttons sit centred in one translucent strip, matching the strip of the
            // filled state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.3f)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                IconButton(onClick = {
                    galleryLauncher.launch("image/*")
                },
                ) {
                    Icon(Icons.Outlined.PhotoLibrary, null)
                }
                IconButton(
                    onClick = {
                        openCamera(
                            context,
                            cameraLauncher,
                            permissionLauncher,
                            imageUri,
                            tempUri
                        )
                    },
                ) {
                    Icon(Icons.Outlined.PhotoCamera, null)
                }
            }
        }
    }
}

/**
 * Takes a photo into a new file whose Uri is kept in [tempUri]; without the camera permission it
 * only asks for it.
 */
@Suppress("UNCHECKED_CAST")
private fun openCamera(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<*, *>,
    permissionLauncher: ManagedActivityResultLauncher<*, *>,
    imageUri: MutableState<Uri?>,
    tempUri: MutableState<Uri?>,
) {
    // The file Uri is created and stored in tempUri before the permission check, so tempUri
    // changes on every tap, even when only the permission dialog opens and no photo is taken yet.
    val uri = ComposeFileProvider.getImageUri(context)
    tempUri.value = uri
    // Both casts are unchecked: the caller must have registered one launcher taking a Uri and
    // returning Boolean and another taking a permission String and returning Boolean, or the
    // mismatch only surfaces once launch runs.
    if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
        (cameraLauncher as ManagedActivityResultLauncher<Uri, Boolean>).launch(uri)
    } else {
        (permissionLauncher as ManagedActivityResultLauncher<String, Boolean>).launch(Manifest.permission.CAMERA)
    }
}
