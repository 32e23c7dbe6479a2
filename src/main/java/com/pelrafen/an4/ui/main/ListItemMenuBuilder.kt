/*
 * Builds the menu labels for one account list item in edit, share, delete order, from the item's
 * flags and the account count.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R

internal class ListItemMenuBuilder(private val state: MainState) {

    @Composable
    operator fun invoke(listItem: MainState.ListItem): List<String> {
        return buildList {
            if (!listItem.isCloudAccount) {
                if (!listItem.isChecked) {
                    add(stringResource(R.string.edit_server))
                }
                add(stringResource(R.string.share))
            }
            // Delete appears only when there are at least two accounts and this item isn't
            // checked, so the last account can't be deleted.
            if (state.accounts.size > 1 && !listItem.isChecked) {
                add(stringResource(R.string.delete))
            }
        }
    }

}
