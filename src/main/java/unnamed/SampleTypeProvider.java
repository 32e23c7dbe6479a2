/*
 * Holds a Format but reports the same fixed type code from getType, whatever that format is.
 */
package unnamed;

import androidx.media3.common.Format;

public final class SampleTypeProvider implements TypedEntry {
    public final Format format;

    public SampleTypeProvider(Format format) {
        this.format = format;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
