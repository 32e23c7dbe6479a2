/*
 * Contract for a resettable accumulator of long values: add, sum and clear.
 */
package unnamed;

public interface LongAccumulator2 {
    void clear();
    void add(long value);
    long sum();
}
