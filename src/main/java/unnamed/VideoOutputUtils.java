/*
 * Static defaults for a VideoOutput: the surface request is forwarded, the source state is
 * discarded, and the other queries return constants.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.StreamInfo;
import androidx.camera.video.VideoCapabilities;
import androidx.camera.video.VideoOutput;

public abstract class VideoOutputUtils {
    /**
     * Only the request is forwarded; timebase is not passed on.
     */
    public static void notifySurfaceRequested(VideoOutput videoOutput, SurfaceRequest surfaceRequest, Timebase timebase) {
        videoOutput.onSurfaceRequested(surfaceRequest);
    }

    public static void setSourceState(VideoOutput videoOutput, VideoOutput.SourceState sourceState) {
    }


    public static Observable getSourceStateObservable(VideoOutput output) {
        // Observable with a fixed null value, whatever the output is.
        return ConstantObservable.withValue(null);
    }

    public static VideoCapabilities getVideoCapabilities(VideoOutput output, CameraInfo cameraInfo) {
        // Capabilities are the empty set, whatever the camera.
        return VideoCapabilities.EMPTY;
    }


    public static Observable getStreamInfoObservable(VideoOutput output) {
        return StreamInfo.c;
    }
}
