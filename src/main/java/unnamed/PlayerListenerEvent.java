/*
 * Delivers one change from a PlaybackInfo snapshot to a single Player.Listener when a ListenerSet
 * runs the event for each registered listener. eventType picks the callback: 0 tracks, 1 loading,
 * 2 the combined playWhenReady and playback state, 3 playback state, 4 playWhenReady with its
 * reason, 5 suppression reason, 6 is-playing, 7 playback parameters, 8 player error changed, and
 * any other value onPlayerError. Only fields of the stored snapshot are read, so every listener
 * sees the same values.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerEvent implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackInfo state;

    public PlayerListenerEvent(PlaybackInfo playbackInfo, int eventType) {
        this.eventType = eventType;
        this.state = playbackInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int type = this.eventType;
        PlaybackInfo playbackInfo = this.state;
        Player.Listener listener = (Player.Listener) obj;
        switch (type) {
            case 0:
                listener.onTracksChanged(playbackInfo.trackInfo.tracks);
                return;
            case 1:
                // A loading change goes to both loading callbacks with the same flag.
                boolean isLoading = playbackInfo.isLoading;
                listener.onLoadingChanged(isLoading);
                listener.onIsLoadingChanged(isLoading);
                return;
            case 2:
                listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
                return;
            case 3:
                listener.onPlaybackStateChanged(playbackInfo.playbackState);
                return;
            case 4:
                listener.onPlayWhenReadyChanged(playbackInfo.playWhenReady, playbackInfo.playWhenReadyChangeReason);
                return;
            case 5:
                listener.onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
                return;
            case 6:
                listener.onIsPlayingChanged(playbackInfo.isPlaying());
                return;
            case 7:
                listener.onPlaybackParametersChanged(playbackInfo.playbackParameters);
                return;
            case 8:
                listener.onPlayerErrorChanged(playbackInfo.playerError);
                return;
            default:
                listener.onPlayerError(playbackInfo.playerError);
                return;
        }
    }
}
