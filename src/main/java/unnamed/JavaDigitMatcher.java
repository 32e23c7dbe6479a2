/*
 * Character matcher that accepts any Unicode digit per Character.isDigit, not only ASCII zero to
 * nine.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaDigitMatcher extends CharMatcher {
   public static final JavaDigitMatcher JAVA_DIGIT = new JavaDigitMatcher();

   @Override
   public boolean matches(char c) {
      return Character.isDigit(c);
   }

   @Override
   public String toString() {
      return "CharMatcher.javaDigit()";
   }
}
