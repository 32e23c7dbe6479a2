/*
 * Decides whether a drag-and-drop event carries content in one of the supplied media types, by
 * checking the MIME types in the underlying Android drag event's clip description.
 */
package unnamed

import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

class DragAcceptPredicate(val mediaTypesSupplier: () -> Iterable<MediaType>) : (DragAndDropEvent) -> Boolean {
    override fun invoke(event: DragAndDropEvent): Boolean {
        val desc = event.toAndroidDragEvent().clipDescription
        for (mime in mediaTypesSupplier()) {
            // MediaType.All accepts any clip, and an empty supplier accepts nothing.
            if (mime == MediaType.All || desc.hasMimeType(mime.representation)) return true
        }
        return false
    }
}
