/*
 * Names five counters, each carrying a numeric value equal to its ordinal, 0 through 4.
 */
package unnamed;

public enum DexMetric {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);

    public final long value;

    DexMetric(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}
