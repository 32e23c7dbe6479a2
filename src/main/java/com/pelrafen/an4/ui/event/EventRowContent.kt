/*
 * Renders one event as a full-width clickable row, at least Size.lx tall, whose children
 * EventRowConstraints lays out. A tap reports back the same EventItemState the row was built with.
 */
package com.pelrafen.an4.ui.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.pelrafen.an4.ui.utils.theme.Size

internal class EventRowContent(
    private val onClick: (EventItemState) -> Unit,
    private val state: EventItemState,
) {
    @Composable
    operator fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Size.lx)
                .clickable {
                    onClick.invoke(state)
                },
        ) {
            // The ConstraintLayout scope is passed in, so EventRowConstraints places its children
            // against this layout.
            EventRowConstraints(this, state)
        }
    }
}
