/*
 * Holds the list reference exactly as given, without copying or checking it.
 */
package unnamed;

import java.util.List;

public final class ListWrapper {
   public final List items;

   public ListWrapper(List items) {
      super();
      this.items = items;
   }
}
