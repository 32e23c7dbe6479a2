/*
 * Pairs a weight with a timestamp and orders instances by timestamp alone, so two instances with
 * equal timestamps compare as 0 whatever their weights.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class TimestampedWeight implements Comparable<TimestampedWeight> {

    public final double weight;
    public final long timestamp;

    public TimestampedWeight(final double weight, final long timestamp) {
        this.timestamp = timestamp;
        this.weight = weight;
    }

    @Override
    public int compareTo(final TimestampedWeight other) {
        return Util.compareLong(this.timestamp, other.timestamp);
    }
}
