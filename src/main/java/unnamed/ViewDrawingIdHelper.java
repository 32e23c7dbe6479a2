/*
 * A static helper that returns a view's unique drawing id, with DoNotInline keeping the call in
 * its own method.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class ViewDrawingIdHelper { @JvmStatic @DoNotInline public static final long uniqueDrawingId(@NotNull View view) { return view.getUniqueDrawingId(); } }
