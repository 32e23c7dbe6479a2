/*
 * Composes a settings column whose pickers and checkboxes take their starting values from one
 * Prefs object and write changes back to it. Each list picker pairs an items list with a summary
 * looked up by index. The onChange lambdas are remembered against prefs, so they are rebuilt only
 * when that instance changes.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.AutoMode
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material.icons.rounded.ListAlt
import androidx.compose.material.icons.rounded.ModeNight
import androidx.compose.material.icons.rounded.Update
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefItemsList
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.settings.rememberIntSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.LocaleUtils
import com.pelrafen.an4.utils.Prefs

import java.util.Locale

/**
 * Holds the prefs and two states owned by the caller; cameraIdsState goes to both listener
 * objects, the ones built with indices 3 and 4.
 */
class PrefsScreenContent(
    private val prefs: Prefs,
    private val cameraIdsState: MutableState<Boolean>,
    private val languageState: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        state: SnackbarHostState,
    ) {
        // mapOf keeps insertion order, so position i in themeNames matches key i; getValue in the
        // summary throws for any index outside 0 to 2.
        val themeArray = mapOf(
            0 to R.string.day_night_theme,
            1 to R.string.light_theme,
            2 to R.string.dark_theme
        )
        // Seeded once from prefs.themeIndex and kept across recompositions; in this code only
        // onChange below updates it, and that update recomposes the icon.
        val themeState = remember { mutableIntStateOf(prefs.themeIndex) }
        // Index 2 gives ModeNight; DarkMode is used only for values other than 0, 1 and 2.
        val themeIcon = when(themeState.intValue) {
            0 -> Iconz.AutoMode
            1 -> Iconz.LightMode
            2 -> Iconz.ModeNight
            else -> Iconz.DarkMode
        }
        val themeNames = themeArray.values.map { stringResource(id = it) }
        PrefItemsList(
            icon = themeIcon,
            title = stringResource(id = R.string.theme),
            summary = { stringResource(id = themeArray.getValue(it)) },
            items = themeNames,
            state = rememberIntSettingState(prefs.themeIndex),
            onChange = remember(prefs) {
                { index: Int ->
                    prefs.themeIndex = index
                    // Picking the third item stores 2 in both prefs and state, so the icon becomes
                    // ModeNight on the next recomposition.
                    themeState.intValue = index
                }
            }
        )

        PrefCheckbox(
            icon = Iconz.ListAlt,
            title = R.string.show_camera_ids,
            summary = R.string.show_camera_ids_summary,
            state = rememberBooleanSettingState(prefs.showCamerasId),
            onChange = remember(prefs) { PrefsToggleListener(prefs, cameraIdsState, 3) }
        )
        PrefCheckbox(
            icon = Iconz.Videocam,
            title = R.string.auto_load_event_video,
            state = rememberBooleanSettingState(prefs.autoLoadEventVideo),
            onChange = remember(prefs) {
                PrefSetterAction(prefs, 9)
            }
        )

        // The same list feeds both labels and summary, so item i's label is also its summary; an
        // index past its end throws in intervalNames[it].
        val intervalNames = stringArrayResource(R.array.widget_update_interval_names).toList()

        PrefItemsList(
            icon = Iconz.Update,
            title = stringResource(id = R.string.widget_update_interval),
            summary = { intervalNames[it] },
            items = intervalNames,
            state = rememberIntSettingState(prefs.widgetUpdateIntervalIndex),
            onChange = remember(prefs) { PrefsToggleListener(prefs, cameraIdsState, 4) }
        )

        // remember has no keys here, so this is built once while the call stays in composition,
        // but current below is read on every recomposition.
        val locales = remember { LocaleUtils.getAppLocales() }
        val current: String = LocaleUtils.getCurrent()
        // -1 when the current language is not among the app locales
        val indexOfLocale = locales.indexOfFirst { it.locale.language == Locale(current).language }

        // When indexOfLocale is -1, getOrNull returns null and the summary becomes an empty string
        // instead of throwing.
        PrefItemsList(
            icon = Iconz.Language,
            title = stringResource(id = R.string.language),
            summary = { locales.getOrNull(it)?.name.orEmpty() },
            items = locales.map { it.name },
            state = rememberIntSettingState(indexOfLocale),
            onChange = remember(locales, prefs) {
                { index: Int ->
                    val language = locales[index].locale.language
                    // The locale is applied first, then the caller's languageState is updated,
                    // then the client for prefs.serverId is dropped; an index beyond locales
                    // throws before any of these steps.
                    LocaleUtils.setupLocale(language)
                    languageState.value = language
                    App.component.clientProvider().drop(prefs.serverId)
                }
            }
        )
    }
}
