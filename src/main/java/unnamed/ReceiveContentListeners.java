/*
 * Four static methods that take a ReceiveContentListener and do nothing with it; calling any of
 * them has no effect.
 */
package unnamed;

import androidx.compose.foundation.content.ReceiveContentListener;

public abstract class ReceiveContentListeners {
    public static void noOpA(ReceiveContentListener receiveContentListener) {
    }

    public static void noOpB(ReceiveContentListener receiveContentListener) {
    }

    public static void noOpC(ReceiveContentListener receiveContentListener) {
    }

    public static void noOpD(ReceiveContentListener receiveContentListener) {
    }
}
