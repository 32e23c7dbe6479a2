/*
 * Builds the barcode screen: a scaffold that hosts the scanner, plus a scan-result dialog and an
 * add-tag text dialog that are shown or hidden by remembered boolean flags. The view model comes
 * from the app component through a one-off factory, and its LiveData state is observed. A code
 * read by the scanner goes through scannedCode into scanResultText and opens the result dialog.
 * That dialog receives the flags, text and bitmap holders, so it can open the add-tag dialog or
 * close itself. Each change of state.loading passes the state, snackbar host, context and model to
 * BarcodeLoadEffect.
 */
package com.pelrafen.an4.ui.barcode

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.DialogTextInput

import unnamed.Base64Callback
import unnamed.BarcodeLoadEffect
import unnamed.BarcodeScreenContent
import unnamed.ScanResultContent
import unnamed.StateLambda
import unnamed.TopBarContent

/**
 * The annotation limits this function to API 33 and above, so callers on older releases must guard
 * the call.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun BarcodeView() {

    // The factory ignores modelClass and always returns the component's barcodeModel, so the
    // unchecked cast below only holds when a BarcodeModel is requested. viewModel keeps the
    // created instance for the store owner.
    val model = viewModel<BarcodeModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return App.component.barcodeModel() as T
                }
            }
    )

    // Until the LiveData emits, observeAsState returns a fresh BarcodeState(), so the first frame
    // renders with defaults.
    val state = model.state.observeAsState(BarcodeState()).value

    val showScanResultDialog = remember {
        mutableStateOf(false)
    }

    val showAddtag = remember {
        mutableStateOf(false)
    }

    val tagInputText = remember {
        mutableStateOf("")
    }

    // The same holder goes to both the screen content and the result dialog, so both see one
    // bitmap.
    val scanResultBitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }

    val scanResultText = remember {
        mutableStateOf("")
    }

    // The scanner's own states: the torch, the code read and an error.
    val torchState = remember { mutableStateOf(false) }
    val scannedCode = remember { mutableStateOf<String?>(null) }
    val scanError = remember { mutableStateOf<String?>(null) }

    // A read code opens the result dialog.
    LaunchedEffect(scannedCode.value) {
        // The effect is keyed on the value, so setting the same code again does not relaunch it.
        // The dialog reopens only when a different code arrives, and null leaves it unchanged.
        scannedCode.value?.let {
            scanResultText.value = it
            showScanResultDialog.value = true
        }
    }

    val haptic = LocalHapticFeedback.current
    // It is remembered so the Scaffold and the load effect share one host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
            topBar = { TopBarContent()() },
            content = { values ->
                BarcodeScreenContent(haptic, torchState, scannedCode, scanError, values, scanResultBitmap)
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
    )

    if (showAddtag.value) {
        val placeholder = stringResource(id = R.string.add_tag)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        DialogTextInput(
                title = placeholder,
                keyboardOptions = keyboardOptions,
                onSubmit = remember(model) {
                    // Keyed on model, the callback is rebuilt only when the model instance
                    // changes.
                    Base64Callback(model, showAddtag)
                },
                onDismiss = remember {
                    StateLambda(showAddtag, false)
                }

        )
    }

    if (showScanResultDialog.value) {
        // ScanResultContent returns a function, which is applied to the dialog's content scope
        // through this.
        Dialog1(
                onDismiss = remember {
                    StateLambda(showScanResultDialog, false)
                },
                title = stringResource(id = R.string.scaner_result),
                content = {
                    ScanResultContent(
                        model,
                        scanResultBitmap,
                        tagInputText,
                        state,
                        scanResultText,
                        showAddtag,
                        showScanResultDialog
                    )(this)
                }
        )
    }

    val context = LocalContext.current
    // The effect restarts, cancelling any earlier run, on each flip of loading. Changes to other
    // state fields alone do not start it, and each run captures the state seen at launch.
    LaunchedEffect(state.loading) {
        BarcodeLoadEffect(state, snackbarHostState, context, model)
    }
}
