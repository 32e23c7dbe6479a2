package unnamed

import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pelrafen.an4.ui.utils.theme.Iconz

// Written from its caller (DashboardWidgetView): the widget dialog's top bar with its title. Its
// navigation icon is the source form of DashboardIconButtonContent.java (compiled Compose code that
// calls the compiler's mangled names): back (NavAction(7)) closes the dialog.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PulseLabelComposable(text: String) {
    TopAppBar(
        title = { Text(text = text) },
        navigationIcon = {
            val back = remember { NavAction(7) }
            IconButton(onClick = { back() }) {
                Icon(Iconz.ArrowBack, contentDescription = null)
            }
        },
    )
}
