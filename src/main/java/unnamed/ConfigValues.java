/*
 * Immutable carrier for a size, an enabled flag and a count, all fixed at construction.
 */
package unnamed;

public final class ConfigValues {
    public final int size;
    public final boolean enabled;
    public final int count;
    public ConfigValues(int size, boolean enabled, int count) {
        this.size = size;
        this.enabled = enabled;
        this.count = count;
    }
}
