/*
 * Reads and sets the app-wide locale through AppCompatDelegate, and builds the fixed list of
 * selectable languages, each named in its own language.
 */
package com.pelrafen.an4.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocaleUtils {

    data class LocaleItem(
        val locale: Locale,
        val name: String,
        val localisedContent: String
    )

    fun setupLocale(languageCode: String) {
        /**
         * An empty code leaves the current application locales untouched.
         */
        if (languageCode.isEmpty()) return
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    fun getAppLocales(): List<LocaleItem> {
        val localesContentLanguages = listOf("EN", "RU", "CS", "DE", "ES", "FA", "IW", "KO", "PL", "PT", "ZH")

        return localesContentLanguages
            .map { Locale(it) }
            .map { locale ->
                locale.displayLanguage
                // Each language is named in itself, e.g. Locale("DE") gives "deutsch", which the
                // next step turns into "Deutsch" by uppercasing the first letter.
                val displayLanguage = locale.getDisplayLanguage(locale)
                LocaleItem(
                    locale,
                    displayLanguage.substring(0, 1).uppercase(Locale.ROOT) + displayLanguage.substring(1),
                    ""
                )
            }
    }

    fun getCurrent(): String {
        // Returns a comma-separated list of language tags, which is empty when no app locale has
        // been set.
        return AppCompatDelegate.getApplicationLocales().toLanguageTags()
    }
}
