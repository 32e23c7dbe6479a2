/*
 * Holds the arguments of either an input chip or a search bar input field so Compose can call it
 * again as a restart lambda. Each public constructor sets kind and packs its arguments into the
 * shared fields, and invoke casts them back by position for the matching call.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.InputChip
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of an input chip (kind 0) or of a search bar input field (kind 1).
 * The untyped fields hold the arguments of whichever call [kind] selects.
 */
public class SearchChipContent private constructor(
  val kind: Int,
  val primary: Any?,
  val content: Any?,
  val shape: Any?,
  val colors: Any?,
  val selected: Boolean,
  val elevation: Any?,
  val modifier: Modifier,
  val enabled: Boolean,
  val labelContent: Function2<Composer, Int, Unit>?,
  val leadingContent: Function2<Composer, Int, Unit>?,
  val trailingContent: Function2<Composer, Int, Unit>?,
  val border: Any?,
  val interactionSource: MutableInteractionSource?,
  val changedFlags: Int,
  val changedFlags1: Int,
  val extraFlags: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  /**
   * Kind 1 mapping: defaults goes to primary, text to content, onTextChange to shape, onSearch to
   * colors, expanded to selected, onExpandedChange to elevation, and colors to border.
   */
  constructor(
    defaults: SearchBarDefaults,
    text: String,
    onTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: Function2<Composer, Int, Unit>?,
    leadingIcon: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource?,
    changed: Int,
    changed1: Int,
    defaultFlags: Int
  ) : this(
    1, defaults, text, onTextChange, onSearch, expanded, onExpandedChange, modifier, enabled, placeholder,
    leadingIcon, trailingIcon, colors, interactionSource, changed, changed1, defaultFlags
  )
  /**
   * Kind 0 mapping: onClick goes to primary, trailingIcon to content, label to labelContent,
   * leadingIcon to leadingContent and extraIcon to trailingContent.
   */
  constructor(
    selected: Boolean,
    onClick: () -> Unit,
    label: Function2<Composer, Int, Unit>?,
    modifier: Modifier,
    enabled: Boolean,
    leadingIcon: Function2<Composer, Int, Unit>?,
    extraIcon: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    shape: Shape,
    colors: SelectableChipColors,
    elevation: SelectableChipElevation?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    changed: Int,
    changed1: Int,
    defaultFlags: Int
  ) : this(
    0, onClick, trailingIcon, shape, colors, selected, elevation, modifier, enabled, label, leadingIcon,
    extraIcon, border, interactionSource, changed, changed1, defaultFlags
  )
  public override fun invoke(composerArg: Any?, changedArg: Any?): Unit {
    val composer = composerArg as Composer
    // Only the first flag word gets its lowest bit set before updateChangedFlags. The second word
    // goes through updateChangedFlags unchanged, extraFlags is passed as stored, and changedArg is
    // not used.
    val changed: Int = updateChangedFlags(changedFlags or 0x1)
    val changed1: Int = updateChangedFlags(changedFlags1)
    // Any kind other than 0 falls through to the input field call.
    if (kind == 0) {
      // The trailingContent field holds extraIcon and is passed before content, which holds
      // trailingIcon, so the constructor's order is restored.
      InputChip(
        selected,
        (primary as () -> Unit),
        labelContent,
        modifier,
        enabled,
        leadingContent,
        trailingContent,
        (content as Function2<Composer, Int, Unit>?),
        (shape as Shape),
        (colors as SelectableChipColors),
        (elevation as SelectableChipElevation?),
        (border as BorderStroke?),
        interactionSource,
        composer,
        changed,
        changed1,
        extraFlags
      )
      return
    }
    (primary as SearchBarDefaults).InputField(
      (content as String),
      (shape as (String) -> Unit),
      (colors as (String) -> Unit),
      selected,
      (elevation as (Boolean) -> Unit),
      modifier,
      enabled,
      labelContent,
      leadingContent,
      trailingContent,
      (border as TextFieldColors),
      interactionSource,
      composer,
      changed,
      changed1,
      extraFlags
    )
  }
}
