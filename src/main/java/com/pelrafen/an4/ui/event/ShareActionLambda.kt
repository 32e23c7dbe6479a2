/*
 * Adds the share action to an event and shows the shared bitmap as its image.
 */
package com.pelrafen.an4.ui.event

import android.graphics.Bitmap
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class ShareActionLambda(private val model: EventItemModel) {
    suspend operator fun invoke(bitmap: Bitmap) {
        // The actions are copied before the state is cleared below, so the existing actions
        // survive with Share appended.
        val actions = model.state.value?.actions?.toMutableList() ?: mutableListOf()
        actions.add(Action.Share)
        // An empty state is published first and held for 50 ms, so the new bitmap and actions
        // arrive as a separate, later state value.
        model._state.value = model.state.value?.copy(image = null, actions = listOf())
        delay(50.milliseconds)
        model._state.value = model.state.value?.copy(
            image = bitmap,
            actions = actions,
            loadingSnapshot = Loading.Success(),
        )
    }
}
