/*
 * Media seeker that hands every timing and byte-position bound straight to BinarySearchSeeker,
 * which narrows the byte range toward a target time using the converter and timestamp seeker given
 * here.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public final class BinarySeeker extends BinarySearchSeeker {
   public BinarySeeker(SeekTimestampConverter timestampConverter, TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
      super(timestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
   }
}
