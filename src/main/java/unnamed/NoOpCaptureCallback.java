/*
 * Gives a SessionProcessor.CaptureCallback whose every method has an empty body, for places that
 * need a callback but want all capture events ignored. It holds no state, so one instance can
 * serve any number of capture sequences.
 */
package unnamed;

import androidx.camera.core.impl.SessionProcessor;

import java.util.Map;

public final class NoOpCaptureCallback implements SessionProcessor.CaptureCallback {
    /**
     * Timestamps, sequence ids and the result map are accepted and dropped; nothing is stored or
     * forwarded.
     */
    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureCompleted(long timestamp, int captureSequenceId, Map result) {
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureFailed(int captureSequenceId) {
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureProcessStarted(int captureSequenceId) {
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureSequenceAborted(int captureSequenceId) {
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureSequenceCompleted(int captureSequenceId) {
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureStarted(int captureSequenceId, long timestamp) {
    }
}
