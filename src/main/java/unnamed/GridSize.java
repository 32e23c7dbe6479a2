/*
 * Mutable height and width pair with no validation; both start at 0.
 */
package unnamed;

public final class GridSize {
    public int height;
    public int width;
}
