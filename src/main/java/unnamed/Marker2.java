/*
 * Enum with a single constant, so VALUE is its only instance.
 */
package unnamed;

public enum Marker2 {
    VALUE;
}
