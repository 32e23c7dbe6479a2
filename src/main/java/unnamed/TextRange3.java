/*
 * An immutable named range from start to end, with a level. The three-argument constructor sets
 * level to -1.
 */
package unnamed;

public final class TextRange3 {
    public final String name;
    public final int start;
    public final int end;
    public final int level;

    public TextRange3(final String name, final int start, final int end) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.level = -1;
    }

    public TextRange3(final int start, final int end, final int level, final String name) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.level = level;
    }
}
