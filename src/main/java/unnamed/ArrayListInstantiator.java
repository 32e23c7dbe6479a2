/*
 * Jackson value instantiator that reports it can build values through a default creator and builds
 * a new empty ArrayList on each call; INSTANCE is a shared ready-made one.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.util.ArrayList;

public final class ArrayListInstantiator extends ValueInstantiator.Base {
   private static final long serialVersionUID = 2L;
   public static final ArrayListInstantiator INSTANCE = new ArrayListInstantiator(ArrayList.class);

   public ArrayListInstantiator(Class type) {
      super(type);
   }

   public final boolean canCreateUsingDefault() {
      return true;
   }

   public final boolean canInstantiate() {
      return true;
   }

   /**
    * The result is an ArrayList whatever class was given to the constructor.
    */
   public final Object createUsingDefault(DeserializationContext context) {
      return new ArrayList();
   }
}
