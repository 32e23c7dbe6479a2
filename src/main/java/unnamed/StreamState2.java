/*
 * Seven named states of a stream, from OPEN to CLOSED; the enum holds no data or behaviour.
 */
package unnamed;

public enum StreamState2 {
    OPEN,
    ASYNC,
    READY,
    PENDING,
    UNREADY,
    ERROR,
    CLOSED
}
