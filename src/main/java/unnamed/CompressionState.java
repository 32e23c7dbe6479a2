/*
 * Five plain constants with no fields. Their ordinals follow declaration order, from
 * MIGHT_COMPRESS at 0 to FINISHED at 4.
 */
package unnamed;

public enum CompressionState {
    MIGHT_COMPRESS,
    NOT_COMPRESSING,
    COMMITTING,
    COMPRESSING,
    FINISHED
}
