/*
 * Runnable that acts on a CameraX SurfaceRequest when run. Kind 0 declares that no surface will be
 * provided, and any other kind cancels request.f with interruption allowed.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestTask implements Runnable {
  public final int kind;
  public final SurfaceRequest request;

  public SurfaceRequestTask(SurfaceRequest request, int kind) {
    this.kind = kind;
    this.request = request;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        request.willNotProvideSurface();
        break;
      default:
        request.f.cancel(true);
        break;
    }
  }
}
