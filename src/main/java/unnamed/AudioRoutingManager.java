/*
 * Forwards routing changes of one AudioTrack to an AudioCapabilitiesReceiver. The constructor
 * registers the listener on the track right away, with callbacks posted through a Handler on the
 * constructing thread's looper. Each change reaches handleRouting through the static
 * onRoutingChanged. release unregisters the listener and clears the field, so any callback that
 * arrives later is ignored.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

public final class AudioRoutingManager {
    public final AudioTrack audioTrack;
    public final AudioCapabilitiesReceiver capabilitiesReceiver;
    public AudioRoutingListener routingListener;

    public AudioRoutingManager(final AudioTrack audioTrack, final AudioCapabilitiesReceiver capabilitiesReceiver) {
        super();
        this.audioTrack = audioTrack;
        this.capabilitiesReceiver = capabilitiesReceiver;
        this.routingListener = new AudioRoutingListener(this);
        this.audioTrack.addOnRoutingChangedListener(this.routingListener, new Handler(Looper.myLooper()));
    }

    public static void onRoutingChanged(final AudioRoutingManager manager, final AudioRouting audioRouting) {
        manager.handleRouting(audioRouting);
    }

    @DoNotInline
    private void handleRouting(final AudioRouting audioRouting) {
        // A null listener means release has already run, so routing updates that arrive after
        // release are dropped here.
        if (this.routingListener == null) {
            return;
        }
        // Only a non-null routed device is passed on; a null result leaves the receiver untouched.
        if (audioRouting.getRoutedDevice() != null) {
            this.capabilitiesReceiver.setRoutedDevice(audioRouting.getRoutedDevice());
        }
    }

    @DoNotInline
    public void release() {
        // checkNotNull makes a second release throw rather than pass null to the track.
        this.audioTrack.removeOnRoutingChangedListener(Assertions.checkNotNull(this.routingListener));
        this.routingListener = null;
    }
}
