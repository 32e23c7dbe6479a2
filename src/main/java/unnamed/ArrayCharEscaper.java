/*
 * Escapes strings through a table indexed by character code, where each non-null row is that
 * character's replacement and characters past the table or with null rows stay as they are.
 */
package unnamed;

import com.google.common.escape.CharEscaper;

public final class ArrayCharEscaper extends CharEscaper {
    public final char[][] replacements;
    public final int replacementCount;

    public ArrayCharEscaper(char[][] replacements) {
        this.replacements = replacements;
        this.replacementCount = replacements.length;
    }

    public final String escape(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            char[][] table = this.replacements;
            // At the first such character, Guava's escapeSlow takes over from index i; with none,
            // the very same string object is returned.
            if (c < table.length && table[c] != null) {
                return escapeSlow(string, i);
            }
        }
        return string;
    }

    @Override // com.google.common.escape.CharEscaper
    public final char[] escape(char c) {
        if (c < this.replacementCount) {
            return this.replacements[c];
        }
        return null;
    }
}
