/*
 * Immutable result of opening a channel, pairing the call's status with the channel it produced.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

public final class OpenChannelResultImpl implements ChannelApi.OpenChannelResult {
    public final Status status;
    public final Channel channel;

    public OpenChannelResultImpl(Status status, Channel channel) {
        // A null status fails here with NullPointerException; channel is not checked and may be
        // null.
        this.status = Preconditions.checkNotNull(status);
        this.channel = channel;
    }

    @Override
    public final Channel getChannel() {
        return channel;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
