/*
 * Preview screen that stacks, centred and spaced by Margin.l, a plain single-line BasicTextField
 * and two SearchView variants. One SearchView fills the width and the other keeps its default
 * width. Each field keeps its own remembered string state, which starts with its own fixed string,
 * and writes edits back through its change callback. Search does nothing, and closing a SearchView
 * empties its text.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.BasicTextField
import com.pelrafen.an4.ui.utils.SearchView
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun SearchViewPreview() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Margin.l),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state is remembered inside the Column so each value survives recomposition.
            // Without the write in onValueChange, typed text would never appear.
            var value by remember { mutableStateOf("xxx") }
            BasicTextField(
                value = value,
                onValueChange = { value = it },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = Font.mx
                ),
                singleLine = true,
            )
            var value1 by remember { mutableStateOf("yyy") }
            SearchView(
                modifier = Modifier
                    .fillMaxWidth(),
                text = value1,
                onSearch = {},
                onTextChange = { value1 = it },
                onClose = {
                    value1 = ""
                })
            var value2 by remember { mutableStateOf("zzz") }
            // This is the same setup without a modifier, showing SearchView at its default width.
            SearchView(
                text = value2,
                onSearch = {},
                onTextChange = { value2 = it },
                onClose = {
                    value2 = ""
                })
        }
    }
}
