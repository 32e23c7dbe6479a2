/*
 * Holds a key, a label, an int kind and a raw set of options in final fields, with no logic of its
 * own.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry {
   public final int kind;
   public final String key;
   public final String label;
   public final Set options;

   public ConfigEntry(String key, int kind, String label, Set options) {
      this.kind = kind;
      this.key = key;
      this.label = label;
      this.options = options;
   }
}
