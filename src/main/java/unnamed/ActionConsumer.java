/*
 * Adapts many unrelated single-argument operations to one Consumer. Each instance holds a receiver
 * object and a kind number, and accept switches on the kind to decide what to do. Each branch
 * casts the receiver and the argument to the types it needs and performs one action, such as
 * registering a map entry, adding a listener, printing a line or starting a component. Kinds 0 to
 * 17 have their own branches, and every other value falls to the thread-budget logging branch. A
 * kind that does not fit its receiver shows up only when accept runs, as a ClassCastException.
 */
package unnamed;

import android.location.Location;

import j$.util.Map$_EL;
import j$.util.Objects;
import j$.util.function.Consumer$_CC;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.text.StrBuilder;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http2.server.HTTP2ServerConnection;
import org.eclipse.jetty.io.Connection;
import org.eclipse.jetty.io.ssl.SslConnection;
import org.eclipse.jetty.io.ssl.SslHandshakeListener;
import org.eclipse.jetty.server.LowResourceMonitor;
import org.eclipse.jetty.servlet.BaseHolder;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jetty.util.MultiException;
import org.eclipse.jetty.util.MultiReleaseJarFile;
import org.eclipse.jetty.util.log.Logger;
import org.eclipse.jetty.util.thread.ThreadPoolBudget;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * The receiver comes first and the kind second. Nothing checks that the two fit together, so a
     * wrong pairing fails later, inside accept.
     */
    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                HashMap hashMap = ArchUtils.ARCH_TO_PROCESSOR;
                // Duplicates are refused: accepting a key already in ArchUtils.ARCH_TO_PROCESSOR
                // throws IllegalStateException and leaves the existing processor in place.
                // Otherwise the key maps to the receiver Processor.
                if (hashMap.containsKey(str)) {
                    throw new IllegalStateException(BracketedStringAppender.concat("Key ", str, " already exists in processor map"));
                }
                hashMap.put(str, (Processor) receiver);
                return;
            case 1:
                ((CharSet) receiver).add((String) obj);
                return;
            case 2:
                ((Connection) receiver).addListener((Connection.Listener) obj);
                return;
            // The function's return value is discarded; only its side effects count.
            case 3:
                ((Function) receiver).apply(obj);
                return;
            case 4:
                Enum element = (Enum) obj;
                // A null element is rejected with this message before it can reach the EnumSet.
                Objects.requireNonNull(element, "null elements not permitted");
                ((EnumSet) receiver).add(element);
                return;
            case 5:
                ((PrintStream) receiver).println((String) obj);
                return;
            case 6:
                ((PrintWriter) receiver).println((String) obj);
                return;
            case 7:
                Failable.accept((FailableConsumer) receiver, obj);
                return;
            case 8:
                Functions.accept((Functions.FailableConsumer) receiver, obj);
                return;
            case 9:
                Runnable runnable = (Runnable) obj;
                int i = HTTP2ServerConnection.G;
                ((HTTP2ServerConnection) receiver).offerTask(runnable, true);
                return;
            case 10:
                ((androidx.core.util.Consumer) receiver).accept((Location) obj);
                return;
            case 11:
                ((LowResourceMonitor) receiver).removeBean((LowResourceMonitor.ConnectorsThreadPoolLowResourceCheck) obj);
                return;
            case 12:
                BackgroundInitializer backgroundInitializer = (BackgroundInitializer) obj;
                // An executor already set on the initializer wins, and the receiver
                // ExecutorService is only a fallback. start is called in both cases.
                if (backgroundInitializer.getExternalExecutor() == null) {
                    backgroundInitializer.setExternalExecutor((ExecutorService) receiver);
                }
                backgroundInitializer.start();
                return;
            case 13:
                MultiReleaseJarFile.VersionedJarEntry versionedJarEntry = (MultiReleaseJarFile.VersionedJarEntry) obj;
                Map map = (Map) receiver;
                String name = versionedJarEntry.name;
                // The entry stored under the jar entry's name is recomputed by a
                // VersionedEntryMapper built with kind 4 from the new entry. Choosing between an
                // existing value and the new one happens there.
                VersionedEntryMapper versionedEntryMapper = new VersionedEntryMapper(versionedJarEntry, 4);
                Map$_EL.compute(map, name, versionedEntryMapper);
                return;
            case 14:
                ((HttpFields) receiver).add((HttpField) obj);
                return;
            case 15:
                BaseHolder baseHolder = (BaseHolder) obj;
                Logger logger = ServletHandler.LOG;
                // Holders that are already started are left alone. Otherwise start must run before
                // initialize.
                try {
                    if (!baseHolder.isStarted()) {
                        baseHolder.start();
                        baseHolder.initialize();
                    }
                    return;
                } catch (Throwable throwable) {
                    // A failure in start or initialize does not propagate. It is logged at debug
                    // level and collected in the receiver MultiException, where the caller can
                    // inspect it.
                    ServletHandler.LOG.debug("EXCEPTION ", throwable);
                    ((MultiException) receiver).add(throwable);
                    return;
                }
            case 16:
                ((SslConnection) receiver).addHandshakeListener((SslHandshakeListener) obj);
                return;
            case 17:
                ((StrBuilder) receiver).append(obj);
                return;
            default:
                // The default branch covers every kind not listed above. It only logs, at info
                // level, which leasee needs how many threads from the budget's pool.
                ThreadPoolBudget.Leased leased = (ThreadPoolBudget.Leased) obj;
                Logger budgetLogger = ThreadPoolBudget.LOG;
                ThreadPoolBudget threadPoolBudget = (ThreadPoolBudget) receiver;
                threadPoolBudget.getClass();
                ThreadPoolBudget.LOG.info("{} requires {} threads from {}", new Object[]{leased.leasee, leased.getThreads(), threadPoolBudget.pool});
                return;
        }
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        // Chaining ignores the kind and uses the standard default andThen behaviour.
        int i = this.kind;
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
