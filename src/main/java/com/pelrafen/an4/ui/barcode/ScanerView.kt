package com.pelrafen.an4.ui.barcode

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

import unnamed.LazyItemsBuilder
import unnamed.MultiCaseLambda

@Composable
fun ScanerView(
        isBack: Boolean = true,
        onResult: (text: String?, bitmap: Bitmap?) -> Unit
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Held in remember, so the value survives recompositions of this view.
    val lastText = remember {
        mutableStateOf<String?>(null)
    }

    // Case 3 of MultiCaseLambda builds the camera PreviewView; LazyItemsBuilder's camera branch
    // binds the preview and the barcode analysis to it.
    val factory = remember {
        MultiCaseLambda(3)

    }
    val update = remember(context, owner, isBack, onResult) {
        LazyItemsBuilder(context, owner, lastText, isBack, onResult)
    }
    AndroidView(factory = { factory(it) as PreviewView }, modifier = Modifier
            .fillMaxSize(), update = { update(it) })
}
