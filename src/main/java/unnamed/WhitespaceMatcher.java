package unnamed;

import org.apache.commons.lang3.text.StrMatcher;

/**
 * StrMatcher whose type 0 matches nothing and whose other types match one character at pos when
 * its code is 32 or below, so space and the characters below it, such as tab and newline, count.
 */
public final class WhitespaceMatcher extends StrMatcher {
   public final int type;

   public WhitespaceMatcher(int type) {
      super();
      this.type = type;
   }

   public final int isMatch(char[] buffer, int pos, int bufferStart, int bufferEnd) {
      switch (this.type) {
         case 0:
            return 0;
         default:
            int matched;
            if (buffer[pos] <= ' ') {
               matched = 1;
            } else {
               matched = 0;
            }

            return matched;
      }
   }
}
