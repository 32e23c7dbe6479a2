/*
 * Seven request states; ordinals follow this order, from IDLE at 0 to CLOSED at 6.
 */
package unnamed;

public enum RequestState2 {
    IDLE,
    PROCESSING,
    PENDING,
    CALLED,
    SUCCEEDED,
    FAILED,
    CLOSED;
}
