/*
 * Implements the XML Schema "collapse" whitespace facet, reporting that name and normalizing text
 * in a single pass.
 */
package unnamed;

import com.ctc.wstx.shaded.msv_core.datatype.xsd.WhiteSpaceProcessor;

public final class CollapseWhiteSpaceProcessor extends WhiteSpaceProcessor {

    private static final long serialVersionUID = 1L;

    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final String getName() {
        return "collapse";
    }

    // Replaces each run of whitespace with a single space and drops leading and trailing whitespace.
    @Override
    public final String process(String text) {
        // Starting as true makes leading whitespace be skipped. After that, only the first
        // whitespace character of each run is written, and it is written as a single space.
        boolean previousWasSpace = true;
        int length = text.length();
        StringBuffer stringBuffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            boolean isSpace = WhiteSpaceProcessor.isWhiteSpace(charAt);
            if (!previousWasSpace || !isSpace) {
                if (isSpace) {
                    stringBuffer.append(' ');
                } else {
                    stringBuffer.append(charAt);
                }
                previousWasSpace = isSpace;
            }
        }
        int length2 = stringBuffer.length();
        // Because runs collapse to one space, at most one trailing space can remain, so one check
        // removes it. For example, "  a \t b  " builds "a b " and then becomes "a b".
        if (length2 > 0 && stringBuffer.charAt(length2 - 1) == ' ') {
            stringBuffer.setLength(length2 - 1);
        }
        return stringBuffer.toString();
    }
}
