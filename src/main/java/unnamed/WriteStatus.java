/*
 * Four states of a write: idle, writing, failed or timed out.
 */
package unnamed;

public enum WriteStatus {
    IDLE,
    WRITING,
    FAILED,
    TIMEOUT
}
