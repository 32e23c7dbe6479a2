/*
 * Returns one color for each action that ProfileItemActions gives the same item, using the same
 * conditions. The local-account actions get Unspecified and the last action gets Red.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ProfileItemColors(
    private val state: MainState,
) {
    @Composable
    operator fun invoke(item: MainState.ListItem): List<Color> {
        return mutableListOf<Color>().apply {
            if (!item.isCloudAccount) {
                if (!item.isChecked) {
                    add(Color.Unspecified)
                }
                add(Color.Unspecified)
            }
            if (state.accounts.count() > 1 && !item.isChecked) {
                add(Color.Red)
            }
        }
    }
}
