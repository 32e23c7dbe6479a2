/*
 * Fills the screen with a padded column on the theme background that holds one FilterTextField
 * bound to local state. The filter text starts as "value", and each change request from the field
 * replaces it, which recomposes the field with the new text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.events.FilterTextField
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

object FilterFieldLambda {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .padding(Margin.m),
            verticalArrangement = Arrangement.spacedBy(Margin.m),
            horizontalAlignment = Alignment.Start,
        ) {
            // Declared inside the Column content and wrapped in remember, so the text survives
            // recomposition; only requestFilterChange below writes it.
            var filter by remember { mutableStateOf("value") }
            FilterTextField(
                icon = iconz.DirectionsCar,
                filterByName = R.string.search,
                filter = filter,
                requestFilterChange = { filter = it },
            ) {}
        }
    }
}
