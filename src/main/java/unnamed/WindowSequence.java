package unnamed;

/**
 * List of different window sequences.
 * This indicates how a window will be switched compared to its previous window.
 */
public enum WindowSequence {
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal-based use.
     */
    ONLY_LONG_SEQUENCE,
    LONG_START_SEQUENCE,
    EIGHT_SHORT_SEQUENCE,
    LONG_STOP_SEQUENCE
}
