/*
 * Supplies MessageInfo for protobuf-lite message classes. It calls dynamicMethod with
 * BUILD_MESSAGE_INFO on the object that GeneratedMessageLite.f returns for the requested class.
 * Mode 0 does this work, and any other mode supports no type.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
   public static final GeneratedMessageInfoFactory GENERATED_INSTANCE = new GeneratedMessageInfoFactory(0);
   // 0 handles generated messages; any other value supports no message type
   public final int mode;

   public GeneratedMessageInfoFactory(int mode) {
      this.mode = mode;
   }

   @Override
   public boolean isSupported(Class messageType) {
      switch (mode) {
         case 0:
            return GeneratedMessageLite.class.isAssignableFrom(messageType);
         default:
            return false;
      }
   }

   @Override
   public MessageInfo messageInfoFor(Class messageType) {
      switch (mode) {
         case 0:
            // Checks the class first, so an unrelated class gets an IllegalArgumentException
            // naming it instead of a ClassCastException from asSubclass.
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
               throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
            }

            try {
               return (MessageInfo)
               GeneratedMessageLite.f(messageType.asSubclass(GeneratedMessageLite.class))
                   .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
               // Any failure during lookup or build is rethrown unchecked with the type name
               // attached, since messageInfoFor declares no checked exceptions.
               throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
            }
         // Non-zero modes report no supported types, so callers that check isSupported first never
         // reach this branch.
         default:
            throw new IllegalStateException("This should never be called.");
      }
   }
}
