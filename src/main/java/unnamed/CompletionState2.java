/*
 * Names the three states pending, completed and terminated as enum constants.
 */
package unnamed;

public enum CompletionState2 {
    PENDING,
    COMPLETED,
    TERMINATED
}
