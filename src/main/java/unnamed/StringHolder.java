/*
 * Immutable wrapper around one string, set once in the constructor.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
