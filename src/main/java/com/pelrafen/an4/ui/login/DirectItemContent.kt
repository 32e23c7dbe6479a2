/*
 * Draws one clickable row of a lazy list of logins: the row for index i takes items[i], so an
 * index outside items throws, and shows its hint, url and email in a padded column. A click runs
 * the handler that unnamed.LoginAction builds from the model, the login and the shared state, with
 * 1 as the last argument where the cloud row passes 0.
 */
package com.pelrafen.an4.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

class DirectItemContent(
    private val items: List<Login>,
    private val model: LoginModel,
    private val state: MutableState<Any?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val itemContent = items[i]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(model, itemContent) {
                    unnamed.LoginAction(model, itemContent, state, 1)
                })
                .padding(Margin.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty hint gets no title line, while url and email always show.
            if (itemContent.hint.isNotEmpty())
                Text(itemContent.hint, style = MaterialTheme.typography.titleMedium)
            Text(itemContent.url, style = MaterialTheme.typography.labelSmall)
            Text(itemContent.email, style = MaterialTheme.typography.labelSmall)
        }
    }

}
