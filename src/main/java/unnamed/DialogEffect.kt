/*
 * Shows the dialog host while the effect stays in composition and dismisses it when the effect
 * leaves.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
internal fun DialogEffect(
    dialogState: ComposeDialogHost,
) {
    // Because the effect is keyed on dialogState, a new host dismisses the old one before it is
    // shown.
    DisposableEffect(dialogState) {
        dialogState.show()

        onDispose {
            dialogState.dismiss()
        }
    }
}

// Dismisses the dialog on back press when its properties allow it.
internal fun dismissOnBackPressed(dialogState: ComposeDialogHost): OnBackPressedCallback.() -> Unit = {
    if (dialogState.properties.dismissOnBackPress) {
        dialogState.onDismissRequest()
    }
}
