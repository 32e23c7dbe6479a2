/*
 * Carries a device volume and mute flag and, when a media3 ListenerSet dispatches it, passes both
 * to each listener's onDeviceVolumeChanged.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class DeviceVolumeEvent implements ListenerSet.Event {
    public final int volume;
    public final boolean muted;

    public DeviceVolumeEvent(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    /**
     * The listener must be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onDeviceVolumeChanged(volume, muted);
    }
}
