/*
 * Mutable holder of a text with start and end positions, labelled by toString.
 */
package unnamed;

public final class TextRange2 {
    public String text;
    public int start;
    public int end;

    @Override
    public final String toString() {
        return PathHelpers.appendTwoStrings((new StringBuilder("Start:")).append(start).append(" End:").append(end).append(" '"), text, "'");
    }

}
