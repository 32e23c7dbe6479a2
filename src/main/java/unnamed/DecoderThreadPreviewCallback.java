/*
 * Bridges camera preview results to a DecoderThread: a frame becomes a zxing_decode message
 * carrying the SourceData, and a preview error becomes a zxing_preview_failed message.
 */
package unnamed;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class DecoderThreadPreviewCallback implements PreviewCallback {
    public final DecoderThread decoderThread;

    public DecoderThreadPreviewCallback(DecoderThread decoderThread) {
        this.decoderThread = decoderThread;
    }

    @Override // com.journeyapps.barcodescanner.camera.PreviewCallback
    public final void onPreview(SourceData sourceData) {
        // The check of g and the send happen under the same lock on h, so a message goes out only
        // while g is true at that moment; otherwise the frame is dropped.
        synchronized (this.decoderThread.h) {
            DecoderThread decoderThread = this.decoderThread;
            if (decoderThread.g) {
                decoderThread.c.obtainMessage(R.id.zxing_decode, sourceData).sendToTarget();
            }
        }
    }

    @Override // com.journeyapps.barcodescanner.camera.PreviewCallback
    public final void onPreviewError(Exception e) {
        // Same guard as onPreview; the exception itself is not forwarded, only a message with no
        // payload.
        synchronized (this.decoderThread.h) {
            DecoderThread decoderThread = this.decoderThread;
            if (decoderThread.g) {
                decoderThread.c.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }
}
