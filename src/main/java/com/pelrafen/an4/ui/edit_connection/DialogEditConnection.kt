package com.pelrafen.an4.ui.edit_connection

import androidx.lifecycle.Observer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.cancel
import unnamed.EditConnectionDialogContent

@Composable
fun DialogEditConnection(
    id: Long = -1L,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    // remember keeps one model across recompositions instead of asking the component for a new one
    // each time.
    val model = remember {
        App.component.editConnectionModel()
    }
    // No view-model store clears this model: its scope is cancelled here, on closing without a save,
    // or once a save is stored (onConfirm).
    val saving = remember { mutableStateOf(false) }

    // Until the LiveData emits, a default EditConnectionState is shown, so state is never null.
    val state = model.state.observeAsState(EditConnectionState()).value

    // Keyed on id, so setId runs once per distinct id and not on every recomposition; onDispose
    // stops the model's collections unless a save still has to be stored.
    DisposableEffect(
        key1 = id
    ) {
        model.init(id)
        onDispose { if (!saving.value) model.viewModelScope.cancel() }
    }

    Dialog1(
        title = stringResource(R.string.edit_server),
        onDismiss = onDismiss
    ) {
        EditConnectionDialogContent(
            onCancel = onDismiss,
            model = model,
            // save stores off the main thread; the caller hears of it once it is stored
            onConfirm = {
                saving.value = true
                model.state.observeForever(object : Observer<EditConnectionState> {
                    override fun onChanged(value: EditConnectionState) {
                        if (!value.saveAndClose) return
                        model.state.removeObserver(this)
                        onSaved()
                        model.viewModelScope.cancel()
                    }
                })
            },
            state = state
        )
    }
}

@Composable
fun TextConnectionContainer(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Size.m)
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
