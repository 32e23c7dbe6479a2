/*
 * Looks up, once at class load and by reflection, ThreadMXBean's getThreadCpuTime(long) and
 * isThreadCpuTimeSupported methods.
 */
package unnamed;

import java.lang.reflect.Method;

import org.junit.internal.Classes;

public abstract class ThreadCpuTimeMethods {
    public static final Method cpuTimeSupported;
    public static final Method threadCpuTime;

    static {
        Method method = null;
        Method method2 = null;
        try {
            Class<?> cls = Classes.getClass("java.lang.management.ThreadMXBean");
            method = cls.getMethod("getThreadCpuTime", new Class[]{Long.TYPE});
            method2 = cls.getMethod("isThreadCpuTimeSupported", new Class[0]);
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException unused) {
        }
        threadCpuTime = method;
        cpuTimeSupported = method2;
    }
}
