/*
 * Returns, as a privileged action, a value picked by the integer code given at construction. Codes
 * 0, 2 and 7 return the system class loader; 1, 3 and any other code return the current thread's
 * context class loader. Codes 4 and 6 build a configuration directory path under java.home, and
 * code 5 reads a cache-line size property.
 */
package unnamed;

import java.io.File;
import java.security.PrivilegedAction;

public final class ClassLoaderAction implements PrivilegedAction
{
    /**
     * Selects the branch of run(); no range is enforced, and unknown codes fall to the default
     * branch.
     */
    public final int kind;

    public ClassLoaderAction(int i)
    {
        kind = i;
    }

    @Override
    public final Object run()
    {
        switch (kind) {
            case 0:
                try {
                    return ClassLoader.getSystemClassLoader();
                } catch (SecurityException e) {
                    // Only codes 0 and default turn a SecurityException into null; codes 2 and 7
                    // let it propagate to the caller.
                    return null;
                }
            case 1:
                return Thread.currentThread().getContextClassLoader();
            case 2:
                return ClassLoader.getSystemClassLoader();
            case 3:
                return Thread.currentThread().getContextClassLoader();
            case 4: {
                String home = System.getProperty("java.home");
                StringBuilder builder = CoroutineScopeHelper.newBuilder(home);
                String sep = File.separator;
                String conf = StringAppendHelper.appendAndBuild(builder, sep, "conf");
                // Prefers the conf directory built from java.home, the separator and "conf" when
                // it exists; otherwise falls back to java.home + separator + "lib" + separator,
                // e.g. /opt/jdk/lib/ on a Unix-like system.
                return new File(conf).exists() ? ComposableGate.concat(conf, sep) : HashMixer.concatFour(home, sep, "lib", sep);
            }
            case 5:
                // When the property is unset, the result is the string "64", not an Integer.
                return System.getProperty("org.eclipse.jetty.util.cacheLineBytes", String.valueOf(64));
            case 6: {
                String home = System.getProperty("java.home");
                StringBuilder builder = CoroutineScopeHelper.newBuilder(home);
                String sep = File.separator;
                String conf = StringAppendHelper.appendAndBuild(builder, sep, "conf");
                return new File(conf).exists() ? ComposableGate.concat(conf, sep) : HashMixer.concatFour(home, sep, "lib", sep);
            }
            case 7:
                return ClassLoader.getSystemClassLoader();
            default:
                try {
                    return Thread.currentThread().getContextClassLoader();
                } catch (SecurityException e) {
                    return null;
                }
        }
    }
}
