/*
 * Implements the Media3 audio renderer event callbacks by handing each one, unchanged, to the
 * static method of the same name in AudioListenerDefaults. Each call passes this forwarder as its
 * first argument, followed by the callback's own arguments. Whatever happens for an event is
 * therefore decided in those helpers, and this class keeps no state of its own.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Final, with every override final, so no subclass can intercept a callback before it reaches
 * AudioListenerDefaults.
 */
public final class AudioRendererListenerForwarder implements AudioRendererEventListener {
    @Override
    public final void onAudioCodecError(Exception exc) {
        AudioListenerDefaults.onAudioCodecError(this, exc);
    }

    @Override
    public final void onAudioDecoderInitialized(String decoderName, long initializedTimestamp, long initializationDuration) {
        // initializedTimestamp and initializationDuration are forwarded in the order the renderer
        // supplied them; swapping them here would silently mix up the two values.
        AudioListenerDefaults.onAudioDecoderInitialized(this, decoderName, initializedTimestamp, initializationDuration);
    }

    @Override
    public final void onAudioDecoderReleased(String decoderName) {
        AudioListenerDefaults.onAudioDecoderReleased(this, decoderName);
    }

    @Override
    public final void onAudioDisabled(DecoderCounters decoderCounters) {
        AudioListenerDefaults.onAudioDisabled(this, decoderCounters);
    }

    @Override
    public final void onAudioEnabled(DecoderCounters decoderCounters) {
        AudioListenerDefaults.onAudioEnabled(this, decoderCounters);
    }

    @Override
    public final void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AudioListenerDefaults.onAudioInputFormatChanged(this, format, decoderReuseEvaluation);
    }

    @Override
    public final void onAudioPositionAdvancing(long playoutStartTime) {
        AudioListenerDefaults.onAudioPositionAdvancing(this, playoutStartTime);
    }

    @Override
    public final void onAudioSinkError(Exception exc) {
        AudioListenerDefaults.onAudioSinkError(this, exc);
    }

    @Override
    public final void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioListenerDefaults.onAudioTrackInitialized(this, audioTrackConfig);
    }

    @Override
    public final void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioListenerDefaults.onAudioTrackReleased(this, audioTrackConfig);
    }

    /**
     * All three underrun figures pass through untouched, in the order bufferSize, bufferDuration,
     * elapsedSinceLastFeed, after the forwarder itself.
     */
    @Override
    public final void onAudioUnderrun(int bufferSize, long bufferDuration, long elapsedSinceLastFeed) {
        AudioListenerDefaults.onAudioUnderrun(this, bufferSize, bufferDuration, elapsedSinceLastFeed);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AudioListenerDefaults.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }
}
