/*
 * Static versions of ReadableConfig's option queries. Each method fetches the underlying Config
 * through getConfig and calls the matching method on it with the same arguments. findOptions2
 * returns nothing; results arrive only through the matcher's callbacks.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public abstract class ReadableConfigs {
    public static boolean hasOption(ReadableConfig conf, Config.Option option) {
        return conf.getConfig().containsOption(option);
    }

    public static void findOptions2(ReadableConfig conf, String keyPrefix, Config.OptionMatcher matcher) {
        conf.getConfig().findOptions(keyPrefix, matcher);
    }

    public static Config.OptionPriority getOptionPriority2(ReadableConfig conf, Config.Option option) {
        return conf.getConfig().getOptionPriority(option);
    }

    /**
     * Returns every priority at which the option is set.
     */
    public static Set getPriorities2(ReadableConfig conf, Config.Option option) {
        return conf.getConfig().getPriorities(option);
    }

    public static Set listOptions2(ReadableConfig conf) {
        return conf.getConfig().listOptions();
    }

    public static Object retrieveOption2(ReadableConfig conf, Config.Option option) {
        return conf.getConfig().retrieveOption(option);
    }

    /**
     * Returns valueIfMissing when the option is absent.
     */
    public static Object retrieveOptionWithDefault(ReadableConfig conf, Config.Option option, Object valueIfMissing) {
        return conf.getConfig().retrieveOption(option, valueIfMissing);
    }

    /**
     * Looks the option up at the one given priority.
     */
    public static Object retrieveOptionWithPriority2(ReadableConfig conf, Config.Option option, Config.OptionPriority priority) {
        return conf.getConfig().retrieveOptionWithPriority(option, priority);
    }
}
