/*
 * Returns the shared default identifier and ignores which filter is passed in.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

public abstract class CameraFilterIds {
    public static Identifier defaultId(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
