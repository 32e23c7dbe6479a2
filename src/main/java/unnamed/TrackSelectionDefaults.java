/*
 * Static defaults for optional ExoTrackSelection methods, each returning a fixed answer whatever
 * its input.
 */
package unnamed;

import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

public abstract class TrackSelectionDefaults
{
	public static long getLatestBitrateEstimate(ExoTrackSelection selection) {
		// Always returns this constant, whatever selection is passed.
		return -2147483647L;
	}

	/**
	 * onDiscontinuity, onPlayWhenReadyChanged and onRebuffer are empty, so by default these events
	 * have no effect.
	 */
	public static void onDiscontinuity(ExoTrackSelection selection){}

	public static void onPlayWhenReadyChanged(ExoTrackSelection selection, boolean playWhenReady){}

	public static void onRebuffer(ExoTrackSelection selection){}

	public static boolean shouldCancelChunkLoad(
		ExoTrackSelection selection,
		long playbackPositionUs,
		Chunk loadingChunk,
		List queue)
	{
		// Never asks for a chunk load to be cancelled, whatever the position, chunk or queue.
		return false;
	}
}
