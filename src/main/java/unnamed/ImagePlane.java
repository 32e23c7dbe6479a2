/*
 * Fixed camera image plane that returns the buffer and strides it was built with. Row stride is
 * the byte step between rows, and pixel stride is the byte step between neighbouring pixels in a
 * row.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class ImagePlane implements ImageProxy.PlaneProxy {
   public final int rowStride;
   public final int pixelStride;
   public final ByteBuffer buffer;

   public ImagePlane(int rowStride, int pixelStride, ByteBuffer buffer) {
      this.rowStride = rowStride;
      this.pixelStride = pixelStride;
      this.buffer = buffer;
   }

   public final ByteBuffer getBuffer() {
      return this.buffer;
   }

   public final int getPixelStride() {
      return this.pixelStride;
   }

   public final int getRowStride() {
      return this.rowStride;
   }
}
