/*
 * Settings rows and the page that hosts them: PrefsScreen gives a scaffold whose scrolling column
 * runs the caller's content. Every row kind except the PrefGroup heading goes through the private
 * PrefItem, which makes the whole row clickable. Rows with a SettingValueState update that state
 * first and then hand the new value to their callback, leaving persistence to the caller. Editing
 * rows open a Dialog1 that a remembered boolean shows or hides. Any dialog-local state is
 * remembered inside that branch, so it is discarded when the dialog closes and rebuilt on the next
 * opening.
 */
package com.pelrafen.an4.ui.settings

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import unnamed.PrefItemContent

// The settings building blocks the Prefs*View screens and their contents call.

@Composable
fun rememberBooleanSettingState(defaultValue: Boolean): SettingValueState<Boolean> =
    remember { InMemoryBooleanSettingValueState(defaultValue) }

/**
 * remember has no keys, so defaultValue is read only on first composition; a different
 * defaultValue passed later doesn't reset the state.
 */
@Composable
fun rememberIntSettingState(defaultValue: Int): SettingValueState<Int> =
    remember { InMemoryIntSettingValueState(defaultValue) }

/**
 * Strings get the same one-time seeding; MulticamPrefsContent seeds it with a pref's number as
 * text.
 */
@Composable
fun rememberStringSettingState(defaultValue: String): SettingValueState<String> =
    remember { InMemoryStringSettingValueState(defaultValue) }

/** A settings page: toolbar with a back arrow, snackbar host, and the rows in a scrolling column. */
@Composable
fun PrefsScreen(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.settings),
    navController: NavController,
    content: @Composable ColumnScope.(SnackbarHostState) -> Unit,
) {
    // Remembered so the same host survives recompositions; content receives it so the page's rows
    // can show snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    // This is null when no back-dispatcher owner is in scope; the back button then does nothing
    // once popBackStack finds nothing to pop.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        modifier = modifier,
        topBar = {
            Toolbar(title = title, navigationIcon = {
                // The root page has nothing to pop, so back leaves the settings screen.
                IconButton(onClick = { if (!navController.popBackStack()) backDispatcher?.onBackPressed() }) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
                }
            })
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // Runs in the Column's ColumnScope, so rows stack vertically and scroll together with
            // one remembered scroll state.
            content(snackbarHostState)
        }
    }
}

/**
 * The common row under every setting kind: onClick goes on the full-width row, so a tap anywhere
 * on it acts. content (a checkbox, chevron or buttons) is handed to PrefItemContent together with
 * the icon and texts.
 */
@Composable
private fun PrefItem(
    icon: ImageVector?,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) {
    val item = PrefItemContent(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Margin.m),
        icon, content, title, subtitle
    )
    with(item) { Column { Content() } }
}

/** A row that opens another settings page. */
@Composable
fun RootPrefItem(navController: NavController, target: NavTarget) {
    // The subtitle is empty and a tap navigates to target.route; the title comes from the target's
    // string resource.
    PrefItem(target.icon, stringResource(target.name), "", { navController.navigate(target.route) }) {
        Icon(Iconz.ChevronRight, contentDescription = null)
    }
}

@Composable
fun PrefCheckbox(
    icon: ImageVector?,
    @StringRes title: Int,
    @StringRes summary: Int? = null,
    state: SettingValueState<Boolean>,
    onChange: (Boolean) -> Unit,
) {
    // State is flipped before onChange runs, so onChange receives the new value. The row tap and
    // the checkbox both use this one toggle, so the two can't drift apart.
    val toggle = {
        state.value = !state.value
        onChange(state.value)
    }
    // A missing summary becomes an empty subtitle.
    PrefItem(icon, stringResource(title), summary?.let { stringResource(it) }.orEmpty(), toggle) {
        // The Boolean the Checkbox offers is ignored; toggle flips the state itself, which gives
        // the same result.
        Checkbox(checked = state.value, onCheckedChange = { toggle() })
    }
}

/**
 * summaryText defaults to the summary resource's text, or to empty when there is none; passing
 * summaryText directly overrides both.
 */
@Composable
fun PrefAction(
    icon: ImageVector?,
    @StringRes title: Int,
    @StringRes summary: Int? = null,
    summaryText: String = summary?.let { stringResource(it) }.orEmpty(),
    onClick: () -> Unit,
) {
    // No stored state: the click is passed straight to onClick.
    PrefItem(icon, stringResource(title), summaryText, onClick)
}

/**
 * A heading followed by its rows. Nothing wraps them, so both go into the caller's layout, which
 * inside PrefsScreen is the scrolling Column.
 */
@Composable
fun PrefGroup(
    @StringRes title: Int,
    content: @Composable () -> Unit,
) {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(horizontal = Margin.m, vertical = Margin.m),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
    )
    content()
}

/** A text setting, edited in a dialog; the value is handed on when the dialog is confirmed. */
@Composable
fun PrefInput(
    icon: ImageVector?,
    title: String,
    state: SettingValueState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    // Whether the edit dialog is open. The row shows the stored state.value, not the text being
    // typed.
    val editing = remember { mutableStateOf(false) }
    PrefItem(icon, title, state.value, { editing.value = true })
    if (editing.value) {
        // Remembered inside the if, so it is dropped when the dialog closes: each opening starts
        // from state.value, and a cancelled edit leaves no trace.
        val text = remember { mutableStateOf(state.value) }
        // The first lambda clears editing, which closes the dialog without touching state.
        Dialog1({ editing.value = false }, title) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
            // OK stores the text in state, then calls onValueChange with the same text, then
            // closes; Cancel only closes.
            DialogButtons(onCancel = { editing.value = false }, onOk = {
                state.value = text.value
                onValueChange(text.value)
                editing.value = false
            })
        }
    }
}

/** One choice out of [items]; the row shows [summary] of the chosen index. */
@Composable
fun PrefItemsList(
    icon: ImageVector?,
    title: String,
    summary: @Composable (Int) -> String,
    items: List<String>,
    state: SettingValueState<Int>,
    onChange: (Int) -> Unit,
) {
    // Open flag of the choice dialog. summary gets the current index on every composition, so the
    // row text follows state.
    val choosing = remember { mutableStateOf(false) }
    PrefItem(icon, title, summary(state.value), { choosing.value = true })
    if (choosing.value) {
        Dialog1({ choosing.value = false }, title) {
            // One radio row per item, with its index as the value. There is no OK button, so a
            // pick takes effect and closes the dialog at once.
            items.forEachIndexed { index, item ->
                val choose = {
                    state.value = index
                    onChange(index)
                    choosing.value = false
                }
                // The whole row and its RadioButton share choose, so tapping either one selects
                // the item.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = choose),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Selection is derived from state.value on each composition: exactly one item
                    // is marked when the index is in range, and none otherwise.
                    RadioButton(selected = index == state.value, onClick = choose)
                    Text(text = item)
                }
            }
        }
    }
}

/** Several choices out of [items]; each checked index is handed to [onChange] on confirm. */
@Composable
fun PrefItemsListMultiselect(
    icon: ImageVector?,
    title: String,
    summary: @Composable (Int) -> String,
    items: List<String>,
    onChange: (Int?) -> Unit,
) {
    // No SettingValueState here: the selection lives only in the open dialog.
    val choosing = remember { mutableStateOf(false) }
    PrefItem(icon, title, summary(items.size), { choosing.value = true })
    if (choosing.value) {
        // Remembered inside the if, so every opening starts with nothing checked.
        val checked = remember { mutableStateListOf<Int>() }
        Dialog1({ choosing.value = false }, title) {
            // toggle unchecks an index that is already present (remove returns true) and otherwise
            // adds it. So checked holds no duplicates and keeps indices in the order they were
            // last checked.
            items.forEachIndexed { index, item ->
                val toggle = { if (!checked.remove(index)) checked.add(index) }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { toggle() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Checked means membership in the list; the box's offered Boolean is ignored
                    // in favour of toggle.
                    Checkbox(checked = index in checked, onCheckedChange = { toggle() })
                    Text(text = item)
                }
            }
            // OK calls onChange once per checked index, in the order they were last checked:
            // checking 2 then 0 gives onChange(2), then onChange(0). With nothing checked it calls
            // nothing, and Cancel drops the selection.
            DialogButtons(onCancel = { choosing.value = false }, onOk = {
                checked.forEach(onChange)
                choosing.value = false
            })
        }
    }
}

/**
 * A value stepped down or up by buttons: [fixSize] is the value shown (the rotation in degrees, its one caller);
 * each button hands on the next value a quarter turn away, within 0..359.
 */
@Composable
fun PrefRegulator(
    icon: ImageVector?,
    name: String,
    fixSize: String,
    iconDown: ImageVector,
    iconUp: ImageVector,
    onValueChange: (Int) -> Unit,
) {
    // Text that isn't a whole number steps from 0, while the row still shows fixSize as given.
    val value = fixSize.toIntOrNull() ?: 0
    // The row's own click does nothing; only the two buttons change the value.
    PrefItem(icon, name, fixSize, {}) {
        // Adding 270 mod 360 is a step of -90 that stays non-negative: 0 gives 270, and 90 gives
        // 0.
        IconButton(onClick = { onValueChange((value + 270) % 360) }) { Icon(iconDown, contentDescription = null) }
        // The up step wraps at the end: 270 gives (270 + 90) % 360 = 0.
        IconButton(onClick = { onValueChange((value + 90) % 360) }) { Icon(iconUp, contentDescription = null) }
    }
}
