/*
 * Two states, pending and complete, with no fields or behavior of their own.
 */
package unnamed;

public enum CompletionState {
    PENDING,
    COMPLETE;

    CompletionState() {
    }
}
