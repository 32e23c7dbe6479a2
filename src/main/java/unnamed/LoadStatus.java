/*
 * Six named states for a load; the enum holds no data or behaviour.
 */
package unnamed;

public enum LoadStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
