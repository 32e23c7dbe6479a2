/*
 * Listens to the platform Spatializer. On both availability and enabled changes it makes the same
 * call on a media3 DefaultTrackSelector, ignoring the spatializer argument and the new flag. It
 * keeps no state beyond the selector.
 */
package unnamed;

import android.media.Spatializer;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.Ordering;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final DefaultTrackSelector trackSelector;

    public SpatializerListener(final DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public final void onSpatializerAvailableChanged(final Spatializer spatializer, final boolean available) {
        Ordering ordering = DefaultTrackSelector.j;
        this.trackSelector.c();
    }

    @Override
    public final void onSpatializerEnabledChanged(final Spatializer spatializer, final boolean enabled) {
        Ordering ordering = DefaultTrackSelector.j;
        this.trackSelector.c();
    }
}
