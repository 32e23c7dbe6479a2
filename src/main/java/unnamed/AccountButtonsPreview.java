/*
 * Draws two account action text buttons for preview, each with the same Android icon: one labelled
 * with the switch string resource and one with a fixed long text. Compose calls invoke with the
 * composer and a change mask. When the low two bits of the mask equal 2 and the composer allows
 * skipping, it jumps to the group end and draws nothing new.
 */
package unnamed;

import androidx.compose.material.icons.rounded.AndroidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelrafen.an4.ui.main.ViewsKt;
import com.pelrafen.an4.ui.utils.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each click callback is built once per slot. The remembered value starts as the composer's empty
 * marker, so the first pass creates a NavAction and stores it. Later recompositions then reuse
 * that same instance inside the matching replace group. The trace start and end calls run only
 * while tracing is in progress.
 */
public final class AccountButtonsPreview implements Function2 { public static final AccountButtonsPreview instance = new AccountButtonsPreview(); @Override public final Object invoke(Object obj, Object obj2) { Composer composer = (Composer) obj; int changed = ((Number) obj2).intValue(); if ((changed & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventStart(-819559214, changed, -1, "com.pelrafen.an4.ui.main.ComposableSingletons$ViewsKt.lambda-6.<anonymous> (views.kt:669)"); } composer.startReplaceGroup(-504370898); Object rememberedValue = composer.rememberedValue(); Composer.Companion companion = Composer.Companion; if (rememberedValue == companion.getEmpty()) { rememberedValue = new NavAction(19); composer.updateRememberedValue(rememberedValue); } Function0 onSwitchClick = (Function0) rememberedValue; composer.endReplaceGroup(); ViewsKt.AccountActionTextButton(onSwitchClick, AndroidKt.getAndroid(IconsKt.getIconz()), StringResources_androidKt.stringResource(com.pelrafen.an4.R.string.switch_, composer, 0), null, null, composer, 6, 24); composer.startReplaceGroup(-504364562); Object rememberedValue2 = composer.rememberedValue(); if (rememberedValue2 == companion.getEmpty()) { rememberedValue2 = new NavAction(20); composer.updateRememberedValue(rememberedValue2); } Function0 onTextClick = (Function0) rememberedValue2; composer.endReplaceGroup(); ViewsKt.AccountActionTextButton(onTextClick, AndroidKt.getAndroid(IconsKt.getIconz()), "long text about androidtv connection", null, null, composer, 390, 24); if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); } } return Unit.INSTANCE; } }
