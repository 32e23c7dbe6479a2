/*
 * Wraps a MediaPeriod and forwards most calls unchanged. prepare starts the wrapped preparation
 * only once, keeps the latest callback, and answers at once when prepared is set. selectTracks
 * goes through reuseTracks, which delegates when there is no pendingSelection. At the stored
 * position, it re-selects in the wrapped period only if some slot differs, then copies the stored
 * streams and reset flags to the caller. At any other position, it hands back the stored streams
 * as not retainable before a normal selection.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import j$.util.Objects;

import java.io.IOException;
import java.util.List;

public final class TrackReuseMediaPeriod implements MediaPeriod {
    /**
     * Latest callback passed to prepare; each call overwrites it.
     */
    public MediaPeriod.Callback callback;
    /**
     * Set when the wrapped preparation starts, so later prepare calls do not start it again.
     */
    public boolean preparing;
    public boolean prepared;
    /**
     * Earlier selection with its streams, flags and position; the next selectTracks consumes and
     * clears it.
     */
    public TrackSelectionState pendingSelection;
    public final MediaPeriod wrappedPeriod;

    public TrackReuseMediaPeriod(MediaPeriod mediaPeriod) {
        this.wrappedPeriod = mediaPeriod;
    }

    public void reevaluateBuffer(long j) {
        this.wrappedPeriod.reevaluateBuffer(j);
    }

    public boolean continueLoading(LoadingInfo loadingInfo) {
        return this.wrappedPeriod.continueLoading(loadingInfo);
    }

    public void discardBuffer(long j, boolean z) {
        this.wrappedPeriod.discardBuffer(j, z);
    }

    public long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        return this.wrappedPeriod.getAdjustedSeekPositionUs(j, seekParameters);
    }

    public long getBufferedPositionUs() {
        return this.wrappedPeriod.getBufferedPositionUs();
    }

    public long getNextLoadPositionUs() {
        return this.wrappedPeriod.getNextLoadPositionUs();
    }

    public List getStreamKeys(List trackSelections) {
        return StreamKeysHelper.defaultStreamKeys(this, trackSelections);
    }

    public TrackGroupArray getTrackGroups() {
        return this.wrappedPeriod.getTrackGroups();
    }

    public boolean isLoading() {
        return this.wrappedPeriod.isLoading();
    }

    public void maybeThrowPrepareError() throws IOException {
        this.wrappedPeriod.maybeThrowPrepareError();
    }

    public void prepare(MediaPeriod.Callback callback, long j) {
        this.callback = callback;
        if (this.prepared) {
            callback.onPrepared(this);
        } else if (!this.preparing) {
            // Set before calling the wrapped prepare, so a call arriving meanwhile only replaces
            // callback.
            this.preparing = true;
            this.wrappedPeriod.prepare(new PrepareCallback(this), j);
        }
    }

    public long readDiscontinuity() {
        return this.wrappedPeriod.readDiscontinuity();
    }

    public long seekToUs(long j) {
        return this.wrappedPeriod.seekToUs(j);
    }

    public long selectTracks(ExoTrackSelection[] newSelections, boolean[] mayRetainStreamFlags, SampleStream[] sampleStreams, boolean[] streamResetFlags, long j) {
        return reuseTracks(newSelections, mayRetainStreamFlags, sampleStreams, streamResetFlags, j);
    }

    public final long reuseTracks(ExoTrackSelection[] newSelections, boolean[] mayRetainStreamFlags, SampleStream[] sampleStreams, boolean[] streamResetFlags, long j) {
        long j2;
        // Nothing stored: behave exactly like the wrapped period.
        if (this.pendingSelection == null) {
            return this.wrappedPeriod.selectTracks(newSelections, mayRetainStreamFlags, sampleStreams, streamResetFlags, j);
        }
        // The caller's stream array must match the stored one in length, or an
        // IllegalStateException is thrown.
        Assertions.checkState(sampleStreams.length == this.pendingSelection.streams.length);
        // Different position: the stored streams go into the caller's array with retention
        // cleared, and the wrapped period then selects normally.
        if (j != this.pendingSelection.positionUs) {
            int i = 0;
            while (true) {
                SampleStream[] sampleStreamArr = this.pendingSelection.streams;
                if (i >= sampleStreamArr.length) {
                    break;
                }
                SampleStream sampleStream = sampleStreamArr[i];
                if (sampleStream != null) {
                    sampleStreams[i] = sampleStream;
                    mayRetainStreamFlags[i] = false;
                }
                i++;
            }
            this.pendingSelection = null;
            return this.wrappedPeriod.selectTracks(newSelections, mayRetainStreamFlags, sampleStreams, streamResetFlags, j);
        }
        TrackSelectionState trackSelectionState = (TrackSelectionState) Assertions.checkNotNull(this.pendingSelection);
        long j3 = trackSelectionState.positionUs;
        ExoTrackSelection[] exoTrackSelectionArr = ((TrackSelectionState) Assertions.checkNotNull(trackSelectionState)).selections;
        boolean z4 = false;
        // Indexes the stored selections by newSelections' length, so the stored array must be at
        // least as long.
        for (int i2 = 0; i2 < newSelections.length; i2++) {
            ExoTrackSelection exoTrackSelection = newSelections[i2];
            ExoTrackSelection exoTrackSelection2 = exoTrackSelectionArr[i2];
            // Both empty: the slot keeps its stored flags.
            if (exoTrackSelection == null && exoTrackSelection2 == null) {
                continue;
            }
            // Assume a change; this is set back to true below only when the tracks match.
            trackSelectionState.mayRetainStreamFlags[i2] = false;
            if (exoTrackSelection == null) {
                trackSelectionState.selections[i2] = null;
            } else if (exoTrackSelection2 == null) {
                trackSelectionState.selections[i2] = exoTrackSelection;
            } else if (!Objects.equals(exoTrackSelection.getTrackGroup(), exoTrackSelection2.getTrackGroup()) || exoTrackSelection.length() != exoTrackSelection2.length()) {
                trackSelectionState.selections[i2] = exoTrackSelection;
            } else {
                boolean z2 = false;
                for (int i3 = 0; i3 < exoTrackSelection.length(); i3++) {
                    if (exoTrackSelection.getIndexInTrackGroup(i3) != exoTrackSelection2.getIndexInTrackGroup(i3)) {
                        z2 = true;
                        break;
                    }
                }
                // For group types other than 1 and 2 the selected index must also match; for those
                // two types, a differing selected index still counts as the same.
                if (z2 || (exoTrackSelection.getTrackGroup().type != 2 && exoTrackSelection.getTrackGroup().type != 1 && exoTrackSelection.getSelectedIndexInTrackGroup() != exoTrackSelection2.getSelectedIndexInTrackGroup())) {
                    trackSelectionState.selections[i2] = exoTrackSelection;
                } else {
                    // Same tracks as the pending selection: the existing stream is kept
                    trackSelectionState.mayRetainStreamFlags[i2] = true;
                    continue;
                }
            }
            // Reached only for a changed slot, marking that the wrapped period must re-select.
            z4 = true;
        }
        boolean[] zArr = trackSelectionState.streamResetFlags;
        // Example: slot 0 unchanged and slot 1 newly set gives slot 0 kept retention and slot 1
        // the new selection; after re-selection, slot 0's reset flag is forced true.
        if (z4) {
            boolean[] zArr2 = new boolean[zArr.length];
            // Passes the stored streams array, which the wrapped period may fill before it is
            // copied out below.
            j2 = this.wrappedPeriod.selectTracks(trackSelectionState.selections, trackSelectionState.mayRetainStreamFlags, trackSelectionState.streams, zArr2, trackSelectionState.positionUs);
            boolean[] zArr3 = trackSelectionState.mayRetainStreamFlags;
            for (int i4 = 0; i4 < zArr3.length; i4++) {
                if (zArr3[i4]) {
                    zArr2[i4] = true;
                }
            }
            zArr = zArr2;
        } else {
            // Nothing changed: report the stored position and the stored reset flags.
            j2 = j3;
        }
        SampleStream[] sampleStreamArr2 = trackSelectionState.streams;
        // Overwrites the caller's arrays, which must be at least as long as the stored ones.
        System.arraycopy(sampleStreamArr2, 0, sampleStreams, 0, sampleStreamArr2.length);
        System.arraycopy(zArr, 0, streamResetFlags, 0, zArr.length);
        this.pendingSelection = null;
        return j2;
    }
}
