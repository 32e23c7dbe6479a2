/*
 * Contract for turning a camera TotalCaptureResult into a ListenableFuture, with completion
 * checking and reset.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public interface CaptureFutureProvider {
	boolean isComplete();

	ListenableFuture toFuture(TotalCaptureResult totalCaptureResult);

	void reset();
}
