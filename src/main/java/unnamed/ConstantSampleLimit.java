/*
 * Supplies one fixed long both as a player position and as the sample count above which a sliding
 * bandwidth window drops samples.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class ConstantSampleLimit implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
{
    public final long limit;
    
    public ConstantSampleLimit(final long limit) {
        this.limit = limit;
    }
    
    @Override
    public final long get() {
        return this.limit;
    }
    
    @Override
    public final boolean shouldEvictSample(final Deque deque) {
        // Eviction starts once the window holds limit samples; with limit 10, a deque of 10
        // returns true and one of 9 returns false.
        return deque.size() >= this.limit;
    }
}
