/*
 * Five write states whose ordinals run from 0 for IDLE to 4 for FAILED.
 */
package unnamed;

public enum WriteState {
    IDLE,
    WRITING,
    PENDING,
    COMPLETING,
    FAILED
}
