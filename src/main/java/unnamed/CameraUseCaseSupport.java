package unnamed;

import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

/**
 * Neither argument is inspected or used.
 */
public abstract class CameraUseCaseSupport {
    // Always reports the use cases as bindable
    public static boolean canBindUseCases(Camera camera, UseCase... useCases) {
        return true;
    }
}
