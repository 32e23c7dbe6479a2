/*
 * Shows a server's QR code in a dialog. A remembered nullable Bitmap state starts as null and is
 * handed to the ShareQrLoad effect. The dialog is composed only once that state holds a bitmap.
 */
package com.pelrafen.an4.ui.share_qr

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.utils.Dialog1
import unnamed.ShareQrImageContent
import unnamed.ShareQrLoad

@Composable
fun ShareServerQrDialog(
    connectionId: Long,
    onDismiss: () -> Unit,
){
    val bmpState = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on connectionId, so a new id cancels the running block and starts it again. bmpState
    // is not keyed and keeps its old value.
    LaunchedEffect(key1 = connectionId, block = ShareQrLoad(connectionId, bmpState))
    // The dialog is shown only once the QR bitmap has been generated
    bmpState.value?.let { Dialog1(onDismiss = onDismiss, content = { ShareQrImageContent(bmpState).run { invoke() } }) }
}
