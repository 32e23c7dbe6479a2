/*
 * Forwards the fallback line-spacing flag for a StaticLayout.Builder to StaticLayoutHelper;
 * @DoNotInline keeps the call in its own method instead of being inlined into callers.
 */
package unnamed;

import android.text.StaticLayout;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class StaticLayoutBuilderHelper {

  @JvmStatic
  @DoNotInline
  public static final void setLineSpacingFromFallbacks(@NotNull StaticLayout.Builder builder, boolean enabled) {
    StaticLayoutHelper.setUseLineSpacingFromFallbacks(builder, enabled);
  }
}
