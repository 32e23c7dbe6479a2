/*
 * Observes the painter's request as snapshot state and sends each new request through
 * ImagePainterLoader. Because mapLatest is used, a newer request cancels the mapping that is still
 * running. Every mapped result is collected by PainterStateSink.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class PainterObserverCoroutine(
    val painter: AsyncImagePainter
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        snapshotFlow { painter.request }
            .mapLatest(ImagePainterLoader(painter))
            .collect(
                PainterStateSink(
                    painter
                )
            )
    }
}
