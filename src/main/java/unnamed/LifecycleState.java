/*
 * Three lifecycle states, declared in the order CONFIGURED, STARTED, RELEASED.
 */
package unnamed;

public enum LifecycleState {
    CONFIGURED,
    STARTED,
    RELEASED;
}
