/*
 * Logs the outcome of a media scan under the Recorder tag: a null URI counts as failure and is
 * logged as an error with the path, otherwise path and URI are logged at debug level.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.camera.core.Logger;

public final class RecorderScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri == null) {
            Logger.e("Recorder", "File scanning operation failed [path: " + path + "]");
        } else {
            Logger.d("Recorder", String.format("File scan completed successfully [path: %s, URI: %s]", new Object[]{path, uri}));
        }
    }
}
