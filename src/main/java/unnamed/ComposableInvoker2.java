/*
 * Composable lambda body that renders one item by calling the captured content function with the
 * item and the enabled flag. Trace markers surround the call only while a trace is running.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableInvoker2 implements Function2 {
   public final Function4 $content;
   public final Object $it;
   public final boolean $enabled;

   public ComposableInvoker2(Function4 content, Object it, boolean enabled) {
      this.$content = content;
      this.$it = it;
      this.$enabled = enabled;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer reports it may skip, the whole
      // group is skipped and content is not called.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1329027314, changed, -1, "com.pelrafen.an4.ui.utils.DragDropList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DragDropList.kt:76)");
         }

         Function4 content = this.$content;
         Object item = this.$it;
         Boolean enabled = this.$enabled;
         // Zero is passed as content's own changed flags.
         Integer noChanges = 0;
         content.invoke(item, enabled, composer, noChanges);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
