/*
 * Firebase object encoder that writes a single field, clientMetrics, taken from the message being
 * encoded. The shared INSTANCE and the descriptor built once at class load are reused for every
 * call.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
   public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
   public static final FieldDescriptor clientMetricsField;

   static {
      FieldDescriptor descriptor = FieldDescriptor.of("clientMetrics");
      clientMetricsField = descriptor;
   }

   /**
    * Both arguments arrive untyped and are cast, so value must be a ProtoEncoderDoNotUse and
    * contextArg an ObjectEncoderContext.
    */
   public final void encode(Object value, Object contextArg) throws IOException {
      ProtoEncoderDoNotUse message = (ProtoEncoderDoNotUse)value;
      ObjectEncoderContext context = (ObjectEncoderContext)contextArg;
      context.add(clientMetricsField, message.getClientMetrics());
   }
}
