/*
 * Pairs a camera output configuration with a numeric tag so that both take part in equality and
 * hashing.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigHolder {
    public final OutputConfiguration outputConfiguration;
    /**
     * Starts at 1. Because equals and hashCode read it, changing it while the holder is a map key
     * or set member makes later lookups miss.
     */
    public long tag = 1L;

    public OutputConfigHolder(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigHolder)) {
            return false;
        }
        OutputConfigHolder other = (OutputConfigHolder) obj;
        return Objects.equals(this.outputConfiguration, other.outputConfiguration) && this.tag == other.tag;
    }

    @Override
    public final int hashCode() {
        // Mixes the configuration hash with the tag folded to 32 bits by XOR of its halves; (h <<
        // 5) - h equals h times 31.
        int hashCode = this.outputConfiguration.hashCode() ^ 31;
        long tagValue = this.tag;
        return (int) (tagValue ^ (tagValue >>> 32)) ^ ((hashCode << 5) - hashCode);
    }
}
