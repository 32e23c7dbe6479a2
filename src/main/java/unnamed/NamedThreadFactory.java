/*
 * Thread factory whose behavior is fixed by kind. Kinds 0 to 2 create a thread named by the string
 * in arg, and any other kind hands creation to the Jetty thread pool held in arg.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

import org.eclipse.jetty.util.thread.ExecutorThreadPool;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object arg;

    public NamedThreadFactory(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                Thread thread = new Thread(runnable, (String) obj);
                // Only kind 0 changes the thread, raising its priority to 10, the highest Java
                // allows.
                thread.setPriority(10);
                return thread;
            case 1:
                int i2 = Util.SDK_INT;
                Thread thread2 = new Thread(runnable, (String) obj);
                return thread2;
            case 2:
                int i3 = Util.SDK_INT;
                Thread thread3 = new Thread(runnable, (String) obj);
                return thread3;
            default:
                // Here arg must be an ExecutorThreadPool, which decides the thread's name and
                // settings.
                return ((ExecutorThreadPool) obj).newThread(runnable);
        }
    }
}
