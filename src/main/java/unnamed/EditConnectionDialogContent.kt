/*
 * Lays out a dialog form for editing a connection, with URL, user, password and optional name
 * fields, a live connection-test result, and Save and Cancel buttons. Field values come from
 * state, and each edit goes to model through a listener tagged with an index from 0 to 3. When the
 * last test ended in a ConnectionError, its reason decides which fields are drawn in error. Saving
 * calls model.save, then onConfirm, then onCancel.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Http
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.RichTextField
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.EditConnectionDialogContent(
    onCancel: () -> Unit,
    model: EditConnectionModel,
    onConfirm: () -> Unit,
    state: EditConnectionState
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start
    ) {
        val url = state.url
        // Non-null only when the test finished with a Loading.Error whose error is a
        // ConnectionError; loading, success or other error types leave both flags false.
        val connectionError = (state.test as? Loading.Error)?.error as? ConnectionError
        // For example, a reason of AUTH sets only isAuthError, so the user and password fields are
        // flagged and the URL and name fields are not.
        val isUrlError = connectionError?.reason == ConnectionError.Reason.NAME
        val isAuthError = connectionError?.reason == ConnectionError.Reason.AUTH

        // Remembered per model, so the listener is rebuilt only when the model instance changes,
        // not on every recomposition. The second argument tells the fields apart.
        RichTextField(
            onValueChange = remember(model) { EditConnectionFieldListener(model, 0) },
            value = url,
            label = stringResource(R.string.server_url),
            placeholder = "http://192.168.1.1",
            isError = isUrlError,
            keyboardType = KeyboardType.Uri,
            leadingIcon = { Icon(imageVector = Icons.Default.Http, contentDescription = null) },
        )
        RichTextField(
            onValueChange = remember(model) { EditConnectionFieldListener(model, 1) },
            value = state.user,
            label = stringResource(R.string.username),
            placeholder = stringResource(R.string.username),
            isError = isAuthError,
            keyboardType = KeyboardType.Text,
            leadingIcon = { Icon(imageVector = Icons.Default.AccountBox, contentDescription = null) },
        )

        // Held only in this composition, so the password starts hidden each time the dialog
        // content enters composition, and this flag is not stored in state or model.
        var passwordVisibility by remember { mutableStateOf(false) }
        RichTextField(
            onValueChange = remember(model) { EditConnectionFieldListener(model, 2) },
            value = state.passw,
            label = stringResource(R.string.password),
            isError = isAuthError,
            keyboardType = KeyboardType.Password,
            leadingIcon = { Icon(imageVector = Icons.Default.Lock, contentDescription = null) },
            trailingIcon = {
                // Toggles whether the password is shown in plain text
                IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                    Icon(
                        imageVector = if (passwordVisibility) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                        contentDescription = null
                    )
                }
            },
            isPlainText = passwordVisibility
        )

        // The label joins two string resources, so the wording of "optional" follows the locale.
        // The field shares the URL's error flag.
        RichTextField(
            onValueChange = remember(model) { EditConnectionFieldListener(model, 3) },
            value = state.name,
            label = stringResource(R.string.server_name) + " (" + stringResource(R.string.optional) + ")",
            isError = isUrlError,
            keyboardType = KeyboardType.Text,
            leadingIcon = { Icon(imageVector = Icons.Default.Computer, contentDescription = null) }
        )

        // Cross-fades between the test results each time state.test changes, and hands the current
        // value to EditConnectionLoadingContent with the model.
        AnimatedContent(
            targetState = state.test,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { targetState ->
            EditConnectionLoadingContent(model, targetState)
        }
    }

    // Sits outside the inner Column, so the buttons follow the fields in the caller's ColumnScope.
    DialogButtons(
        okText = R.string.save,
        onCancel = onCancel,
        onOk = {
            model.save()
            onConfirm()
            onCancel()
        }
    )
}
