/*
 * Carries one int to every registered player listener, choosing the callback by kind: 0 reports an
 * audio session id change and any other value reports a repeat mode change.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RepeatOrAudioSessionEvent implements ListenerSet.Event
{
    public final int kind;
    public final int value;
    
    /**
     * The constructor takes value before kind, the reverse of the field order, so callers must
     * pass the payload first.
     */
    public RepeatOrAudioSessionEvent(final int value, final int kind) {
        this.kind = kind;
        this.value = value;
    }
    
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final Player.Listener listener = (Player.Listener)o;
        switch (kind) {
            default: {
                listener.onRepeatModeChanged(this.value);
                return;
            }
            case 0: {
                listener.onAudioSessionIdChanged(this.value);
                return;
            }
        }
    }
}
