/*
 * Shows the manual camera sorting dialog: it gets a sort model from the app component, observes
 * its loading state, and hands the state, the model and both callbacks to SortDialogContent for
 * drawing.
 */
package com.pelrafen.an4.ui.multicam.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import unnamed.SortDialogContent

@Composable
fun SortDialogView(onSubmit: () -> Unit, onDismiss: () -> Unit) {
    val model = remember { App.component.sortViewModel() }
    val state by model.state.observeAsState(SortState())
    Dialog1(onDismiss, stringResource(R.string.manual_cameras_sorting)) {
        with(SortDialogContent(state, model, onDismiss, onSubmit)) { invoke() }
    }
}
