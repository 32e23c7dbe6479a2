/*
 * A value class for one video recording's settings: required output options, an optional callback
 * executor and event listener, audio and persistence flags, and a numeric id. equals, hashCode and
 * toString each use all six fields. Two records with equal fields therefore compare equal, hash
 * the same and print the same text.
 */
package unnamed;

import androidx.camera.video.OutputOptions;
import androidx.camera.video.i;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class RecordingRecord extends i {
    public final Executor callbackExecutor;
    public final Consumer eventListener;
    public final boolean hasAudioEnabled;
    public final boolean isPersistent;
    public final OutputOptions outputOptions;
    public final long recordingId;

    public RecordingRecord(OutputOptions outputOptions, Executor executor, Consumer consumer, boolean z6, boolean z7, long j6) {
        // Only outputOptions is checked. The executor and listener may be null, and equals and
        // hashCode both handle null for them.
        if (outputOptions == null) {
            throw new NullPointerException("Null getOutputOptions");
        }
        this.outputOptions = outputOptions;
        this.callbackExecutor = executor;
        this.eventListener = consumer;
        this.hasAudioEnabled = z6;
        this.isPersistent = z7;
        this.recordingId = j6;
    }

    @Override 
    public boolean equals(Object obj) {
        boolean z6 = false;
        if (obj == this) {
            return true;
        }
        if (obj instanceof i) {
            RecordingRecord other = (RecordingRecord) obj;
            if (this.outputOptions.equals(other.outputOptions)) {
                Executor executor = this.callbackExecutor;
                // A null executor matches only another null executor. The listener check below
                // follows the same rule.
                if (executor == null ? other.callbackExecutor == null : executor.equals(other.callbackExecutor)) {
                    Consumer consumer = this.eventListener;
                    if (consumer == null ? other.eventListener == null : consumer.equals(other.eventListener)) {
                        if (this.hasAudioEnabled == other.hasAudioEnabled && this.isPersistent == other.isPersistent && this.recordingId == other.recordingId) {
                            z6 = true;
                        }
                        return z6;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override 
    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003. A null
        // executor or listener adds 0.
        int hashCode = (this.outputOptions.hashCode() ^ 1000003) * 1000003;
        Executor executor = this.callbackExecutor;
        int i7 = 0;
        int hashCode2 = (hashCode ^ (executor == null ? 0 : executor.hashCode())) * 1000003;
        Consumer consumer = this.eventListener;
        if (consumer != null) {
            i7 = consumer.hashCode();
        }
        // Each boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        int hashCode3 = (((((hashCode2 ^ i7) * 1000003) ^ (this.hasAudioEnabled ? 1231 : 1237)) * 1000003) ^ (this.isPersistent ? 1231 : 1237)) * 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, an id
        // of 2^32 + 5 adds 1 ^ 5 = 4.
        return hashCode3 ^ ((int) ((this.recordingId >>> 32) ^ this.recordingId));
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecordingRecord{getOutputOptions=");
        sb.append(this.outputOptions);
        sb.append(", getCallbackExecutor=");
        sb.append(this.callbackExecutor);
        sb.append(", getEventListener=");
        sb.append(this.eventListener);
        sb.append(", hasAudioEnabled=");
        sb.append(this.hasAudioEnabled);
        sb.append(", isPersistent=");
        sb.append(this.isPersistent);
        sb.append(", getRecordingId=");
        // The id and the closing brace go to a helper that returns the finished string.
        return BracketedStringAppender.appendAndBuild(this.recordingId, "}", sb);
    }
}
