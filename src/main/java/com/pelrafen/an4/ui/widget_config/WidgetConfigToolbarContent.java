/*
 * Draws the widget setup toolbar as a composable body. Each run either skips its group or picks a
 * title resource from the state's screen. It then calls the shared Toolbar with that title, a
 * fixed setup subtitle, a remembered actions lambda and the caller's content. All four captured
 * values are fixed when the object is constructed.
 */
package com.pelrafen.an4.ui.widget_config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelrafen.an4.R;
import com.pelrafen.an4.ui.utils.ToolbarKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.WidgetConfigToolbarActions;

// Toolbar of the widget setup screen; the title follows the current step.
public final class WidgetConfigToolbarContent implements Function2<Composer, Integer, Unit> {
  /**
   * Read on every run to choose the title, and also passed to the actions lambda.
   */
  public final WidgetConfigState $state$inlined;

  public final Function2 $content$inlined;

  public final WidgetConfigModel $model$inlined;

  public final MutableState $dialogState$inlined;

  public WidgetConfigToolbarContent(WidgetConfigState $state, ComposableLambda $content,
      WidgetConfigModel $model, MutableState $dialogState) {
    this.$state$inlined = $state;
    this.$content$inlined = $content;
    this.$model$inlined = $model;
    this.$dialogState$inlined = $dialogState;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    // The body runs unless the low two bits of $changed equal 2 and the composer allows skipping.
    // For example, $changed 2 with skipping on jumps to the group end, while $changed 3 always
    // runs the body.
    if (($changed & 0x3) != 2 || !$composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-213782173, $changed, -1, "com.pelrafen.an4.ui.widget_config.WidgetConfigActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (WidgetConfigActivity.kt:135)");
      }
      String title;
      // Each screen gets its own replace group with a separate key, so the composer keeps the
      // string lookups of different screens apart when the screen changes. A null screen throws
      // NullPointerException from this switch.
      switch (this.$state$inlined.getScreen()) {
        case SERVERS:
          $composer.startReplaceGroup(-865009751);
          title = StringResources_androidKt.stringResource(R.string.choose_server, $composer, 0);
          $composer.endReplaceGroup();
          break;
        case CAMERAS:
          $composer.startReplaceGroup(-865006167);
          title = StringResources_androidKt.stringResource(R.string.choose_camera, $composer, 0);
          $composer.endReplaceGroup();
          break;
        case MACROSES:
          $composer.startReplaceGroup(-865002552);
          title = StringResources_androidKt.stringResource(R.string.choose_macro, $composer, 0);
          $composer.endReplaceGroup();
          break;
        default:
          // An empty group is still opened and closed before throwing, which keeps the group
          // nesting balanced.
          $composer.startReplaceGroup(-865012287);
          $composer.endReplaceGroup();
          throw new NoWhenBranchMatchedException();
      }
      String title_ = title;
      // rememberComposableLambda keeps one actions lambda across recompositions instead of
      // building a new one on each run. The state, model and dialog state are captured in that
      // lambda.
      ToolbarKt.Toolbar(title_, 
          StringResources_androidKt.stringResource(R.string.widget_setup, $composer, 0), 
          (Function3)ComposableLambdaKt.rememberComposableLambda(
          -283261239, true, new WidgetConfigToolbarActions(this.$state$inlined, this.$model$inlined, this.$dialogState$inlined), $composer, 54), this.$content$inlined, $composer, 384, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
