/*
 * One predicate class with two behaviours, chosen by the mode given at construction. Mode 0
 * decides whether a DefaultTrackSelector accepts an audio Format, based on the format's channel
 * count, its MIME type, the API level and the selector's spatializer. Any other mode turns a map
 * entry into a multiset entry and hands it to the wrapped predicate.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.base.Predicate;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Collection;
import java.util.Map;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final Object target;

    public FilterPredicate(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object input) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.target;
                Format format = (Format) input;
                // Holds the monitor of the selector's d field while it reads g, f, h and i, so
                // code synchronized on the same object can't change them partway through the
                // check.
                synchronized (defaultTrackSelector.d) {
                    // The format passes at once if the channel constraint is off, if f is set, or
                    // if it has at most two channels. For example, a 2-channel format always
                    // passes.
                    if (!defaultTrackSelector.g.constrainAudioChannelCountToDeviceCapabilities || defaultTrackSelector.f || format.channelCount <= 2) {
                        z = true;
                    } else {
                        // Dolby formats may be passed through even with many channels
                        boolean dolbyAudio = false;
                        String sampleMimeType = format.sampleMimeType;
                        if (sampleMimeType != null) {
                            switch (sampleMimeType) {
                                case "audio/eac3-joc":
                                case "audio/ac3":
                                case "audio/ac4":
                                case "audio/eac3":
                                    dolbyAudio = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // A Dolby format with more than two channels passes when spatialization
                        // can't be checked: below API 32, or when the h wrapper is missing or
                        // unsupported.
                        if (dolbyAudio && (Util.SDK_INT < 32 || defaultTrackSelector.h == null || !defaultTrackSelector.h.supported)) {
                            z = true;
                        } else if (Util.SDK_INT >= 32) {
                            SpatializerWrapper wrapper = defaultTrackSelector.h;
                            if (wrapper != null && wrapper.supported && wrapper.spatializer.isAvailable()
                                    && defaultTrackSelector.h.spatializer.isEnabled()
                                    && defaultTrackSelector.h.canBeSpatialized(format, defaultTrackSelector.i)) {
                                z = true;
                            }
                        }
                    }
                }
                return z;
            default:
                Map.Entry entry = (Map.Entry) input;
                // The entry's count is the size of its value collection. For example, key a mapped
                // to [x, y, z] is tested as a with count 3. A value that is not a Collection
                // throws ClassCastException.
                Multiset.Entry<Object> immutableEntry = Multisets.immutableEntry(entry.getKey(), ((Collection) entry.getValue()).size());
                Predicate predicate = (Predicate) this.target;
                return predicate.apply(immutableEntry);
        }
    }
}
