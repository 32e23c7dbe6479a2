/*
 * Bundles two Compose Path objects and one PathMeasure, all created in the constructor through the
 * Android factory functions; the final fields keep the same three instances for the holder's whole
 * lifetime.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

public final class PathHolder {

	public final Path path;
	public final PathMeasure measure;
	public final Path tempPath;

	public PathHolder() {
		Path newPath = AndroidPath_androidKt.Path();
		PathMeasure newMeasure = AndroidPathMeasure_androidKt.PathMeasure();
		Path newTempPath = AndroidPath_androidKt.Path();
		this.path = newPath;
		this.measure = newMeasure;
		this.tempPath = newTempPath;
    }
}
