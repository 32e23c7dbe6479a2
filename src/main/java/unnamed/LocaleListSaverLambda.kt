/*
 * Converts a LocaleList into a saveable ArrayList by saving each Locale through Locale.Saver,
 * keeping their order; an empty list yields an empty ArrayList.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save

class LocaleListSaverLambda : Function2<SaverScope, LocaleList, Any> {
    override fun invoke(saverScope: SaverScope, localeList: LocaleList): Any {
        val list: List<Locale> = localeList.localeList
        // Presized to the locale count, so a list of three locales never grows the array.
        val arrayList = ArrayList<Any?>(list.size)
        val size = list.size
        var i = 0
        while (i < size) {
            arrayList.add(save(list[i], Locale.Saver, saverScope))
            ++i
        }
        return arrayList
    }

    companion object {
        val LOCALE_LIST_SAVER: LocaleListSaverLambda = LocaleListSaverLambda()
    }
}
