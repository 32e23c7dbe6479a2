/*
 * Shows a full-size CameraX PreviewView in Compose. On each update pass it requests the
 * ProcessCameraProvider and queues CameraBindRunnable with the view, lifecycle owner, lens
 * selector, preview holder, isBack, onResult and an analysis executor. That single-thread executor
 * is created once per composition and shut down when the composable leaves it.
 */
package com.pelrafen.an4.ui.barcode

import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import java.util.concurrent.Executors
import timber.log.Timber
import unnamed.CameraBindRunnable

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView


@Composable
fun ScanerView(
        isBack: Boolean = true,
        onResult: (text: String?, bitmap: Bitmap?) -> Unit
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    val lastText = remember {
        mutableStateOf<String?>(null)
    }

    // The camera preview that CameraBindRunnable publishes and binds with the barcode analysis.
    val preview = remember { mutableStateOf<Preview?>(null) }
    // One thread is kept for the composable's lifetime and shared by every bind that update
    // queues.
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(analysisExecutor) {
        // shutdown refuses new tasks but still lets already submitted ones finish.
        onDispose { analysisExecutor.shutdown() }
    }
    // factory runs once to create the view. update runs after that and again on recompositions
    // that change what it reads, so each pass fetches the provider and queues another bind.
    AndroidView(factory = { viewContext ->
        PreviewView(viewContext).apply {
            // FILL_CENTER scales the preview to fill the view, cropping the overflow around the
            // center.
            scaleType = PreviewView.ScaleType.FILL_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE makes the preview use a TextureView, which follows the view's transforms
            // and clipping inside Compose layouts.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }, modifier = Modifier
            .fillMaxSize(), update = { view ->
        Timber.d("feix update scanerView")
        val selector = CameraSelector.Builder().requireLensFacing(1).build()
        val future = ProcessCameraProvider.getInstance(context)
        // Binding runs on the main thread once the provider future completes.
        future.addListener(
            CameraBindRunnable(future, owner, selector, view, preview, isBack, onResult, analysisExecutor),
            ContextCompat.getMainExecutor(context)
        )
    })
}
