/*
 * Satisfies BandwidthMeter with fixed answers: listeners are dropped, the bitrate is 0, no
 * TransferListener is offered, and the time-to-first-byte comes from BandwidthMeterHelper's
 * default.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * A {@link BandwidthMeter} that does not do any bandwidth estimation.
 */
public final class NoOpBandwidthMeter implements BandwidthMeter {

  @Override
  public final void addEventListener(Handler eventHandler, EventListener eventListener) {}

  @Override
  public final void removeEventListener(EventListener eventListener) {}

  @Override
  public final long getBitrateEstimate() {
    return 0L;
  }

  @Override
  public final long getTimeToFirstByteEstimateUs() {
    return BandwidthMeterHelper.defaultTimeToFirstByteEstimateUs(this);
  }

  @Override
  public final TransferListener getTransferListener() {
    return null;
  }
}
