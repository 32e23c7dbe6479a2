/*
 * Converts a Configuration's locale list into a LocaleListCompat by round-tripping it through its
 * comma-separated language-tag string.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.DoNotInline;
import androidx.core.os.LocaleListCompat;

public abstract class ConfigurationLocales {
    @DoNotInline
    public static LocaleListCompat fromConfiguration(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }
}
