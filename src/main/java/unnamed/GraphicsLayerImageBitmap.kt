/*
 * Suspends while the graphics layer's content is rendered into an image bitmap.
 */
package unnamed

import androidx.compose.ui.graphics.layer.GraphicsLayer

suspend fun GraphicsLayer.`graphicsLayerImageBitmap`() = this@`graphicsLayerImageBitmap`.toImageBitmap()
