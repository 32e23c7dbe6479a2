package unnamed;

import java.nio.file.Path;
import java.nio.file.PathMatcher;

/**
 * Matches a candidate only when it equals the stored path under Path.equals, with no file system
 * lookup.
 */
public final class PathEqualityMatcher implements PathMatcher {
   public final Path path;

   public PathEqualityMatcher(Path path) {
      this.path = path;
   }

   public final boolean matches(Path candidate) {
      return this.path.equals(candidate);
   }
}
