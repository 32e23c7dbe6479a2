package unnamed;

import com.google.common.base.CharMatcher;

/**
 * {@link CharMatcher} that matches characters for which {@link Character#isLowerCase(char)} holds.
 */
public final class JavaLowerCaseMatcher extends CharMatcher {
   public static final JavaLowerCaseMatcher INSTANCE = new JavaLowerCaseMatcher();

   @Override
public final boolean matches(char c) {
      // Works per char, so a surrogate half never matches and supplementary lowercase letters are
      // missed.
      return Character.isLowerCase(c);
   }

   @Override
public final String toString() {
      // The text names the factory method, not this class.
      return "CharMatcher.javaLowerCase()";
   }
}
