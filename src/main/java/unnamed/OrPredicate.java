/*
 * Logical OR over a list of Guava predicates. The predicates are evaluated in list order and
 * evaluation stops at the first one that matches. An empty list yields false for every input.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.io.Serializable;
import java.util.List;

public final class OrPredicate implements Predicate, Serializable {
   public final List predicates;

   public OrPredicate(List predicates) {
      this.predicates = predicates;
   }

   @Override
   public final boolean apply(Object t) {
      for (int i = 0; i < predicates.size(); i++) {
         if (((Predicate) predicates.get(i)).apply(t)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof OrPredicate) {
         OrPredicate that = (OrPredicate) obj;
         return predicates.equals(that.predicates);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash is a fixed constant plus the list's hash, so two instances with equal lists get
      // equal hashes, consistent with equals().
      int h = 87855567;
      h += predicates.hashCode();
      return h;
   }

   @Override
   public final String toString() {
      return Predicates.a(predicates, "or");
   }

   private static final long serialVersionUID = 0;
}
