/*
 * Plain mutable holder for three byte fields and two int offsets.
 */
package unnamed;

public final class IndexedSample {
    public byte alpha;
    public byte blue;
    public byte green;
    public int xOffset;
    public int yOffset;
}
