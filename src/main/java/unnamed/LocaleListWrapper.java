/*
 * Adapts an android.os.LocaleList to LocaleListHelper. Every method delegates to the wrapped list,
 * and unwrap returns the list itself.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListHelper {
    public final LocaleList localeList;

    public LocaleListWrapper(Object localeListObj) {
        // The argument must be a LocaleList; any other object fails this cast at construction.
        this.localeList = (LocaleList) localeListObj;
    }

    @Override
    public final int indexOf(Locale locale) {
        return this.localeList.indexOf(locale);
    }

    @Override
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return this.localeList;
    }

    @Override
    public final Locale getFirstMatch(String[] languageTags) {
        return this.localeList.getFirstMatch(languageTags);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is decided by PlatformCompat.equalsLocaleList on the other helper's unwrapped
        // list and this one. hashCode comes from the wrapped list alone.
        return PlatformCompat.equalsLocaleList(((LocaleListHelper) other).unwrap(), this.localeList);
    }

    @Override
    public final Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
