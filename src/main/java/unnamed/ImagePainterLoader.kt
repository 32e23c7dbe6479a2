/*
 * Runs the painter's updated request through its own image loader and returns the resulting state.
 */
package unnamed

import coil.compose.AsyncImagePainter

suspend fun ImagePainterLoader(painter: AsyncImagePainter): AsyncImagePainter.State {
    return with(painter) {
        val result = imageLoader.execute(updateRequest(request))
        toState(result)
    }
}
