/*
 * Starts an activity from a quick settings tile and collapses the panel, kept as a separate static
 * call.
 */
package unnamed;

import android.content.Intent;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;

public abstract class TileServiceCompat
{
	/**
	 * DoNotInline keeps this call inside its own method instead of merging it into callers.
	 */
	@DoNotInline
	public static void startActivity(TileService service, Intent intent) {
		service.startActivityAndCollapse(intent);
	}
}
