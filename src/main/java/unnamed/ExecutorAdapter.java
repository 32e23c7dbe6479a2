/*
 * One object implements many callback and factory interfaces at once, and each gets a fixed or
 * minimal behaviour. The int kind, set once in the constructor, is read only by then() and
 * toString(), so every other method acts the same for every kind. The executor factory methods
 * build pools from a few java.util.concurrent constructors and wrap the result so callers cannot
 * reconfigure it, and none of them reads its ThreadPriority argument. The expression visitor walks
 * a grammar tree depth first and returns the first namespace URI it finds on a simple-named
 * element or attribute.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.camera.core.processing.ShaderProvider;
import androidx.core.text.PrecomputedTextCompat;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ctc.wstx.shaded.msv_core.grammar.AttributeExp;
import com.ctc.wstx.shaded.msv_core.grammar.BinaryExp;
import com.ctc.wstx.shaded.msv_core.grammar.ChoiceExp;
import com.ctc.wstx.shaded.msv_core.grammar.ConcurExp;
import com.ctc.wstx.shaded.msv_core.grammar.DataExp;
import com.ctc.wstx.shaded.msv_core.grammar.ElementExp;
import com.ctc.wstx.shaded.msv_core.grammar.ExpressionVisitor;
import com.ctc.wstx.shaded.msv_core.grammar.InterleaveExp;
import com.ctc.wstx.shaded.msv_core.grammar.ListExp;
import com.ctc.wstx.shaded.msv_core.grammar.MixedExp;
import com.ctc.wstx.shaded.msv_core.grammar.NameClass;
import com.ctc.wstx.shaded.msv_core.grammar.OneOrMoreExp;
import com.ctc.wstx.shaded.msv_core.grammar.OtherExp;
import com.ctc.wstx.shaded.msv_core.grammar.ReferenceExp;
import com.ctc.wstx.shaded.msv_core.grammar.SequenceExp;
import com.ctc.wstx.shaded.msv_core.grammar.SimpleNameClass;
import com.ctc.wstx.shaded.msv_core.grammar.ValueExp;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.eclipse.jetty.websocket.api.WriteCallback;

public class ExecutorAdapter implements
        Continuation,
        MediaInfoExtractor,
        zzd,
        WriteCallback,
        ExecutorFactory,
        ExpressionVisitor,
        SourceFile,
        RequestManagerTreeNode,
        SharingStarted,
        ShaderProvider {
    // Selects the behaviour of then() and toString()
    public final int kind;

    /**
     * Kind 5 makes toString report SharingStarted.Eagerly and kind 10 selects the Boolean check in
     * then(); any other value takes the default branches.
     */
    public ExecutorAdapter(int kind) {
        this.kind = kind;
    }


    /**
     * Casts the untyped argument to ByteBuffer before wrapping it, so any other type fails with
     * ClassCastException before the extractor is touched.
     */
    @Override
    public void extractFrom(MediaExtractor extractor, Object o) throws IOException {
        extractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) o));
    }

    /**
     * Same ByteBuffer wrapping as extractFrom, applied to a metadata retriever.
     */
    @Override
    public void retrieveFrom(MediaMetadataRetriever retriever, Object o) {
        retriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) o));
    }


    public boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedTextCompat;
    }

    /**
     * A single-thread executor is the bounded pool with one thread and the default thread factory.
     */
    @Override
    public ExecutorService newSingleThreadExecutor(ThreadPriority priority) {
        return newThreadPool(1, priority);
    }

    /**
     * Starts a new, unpooled thread named threadName on each call; moduleName and threadPriority
     * are not read, and nothing is returned to wait on.
     */
    @Override
    public void executeOneOff(String moduleName, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        new Thread(runnable, threadName).start();
    }

    @Override
    public Set getDescendants() {
        return Collections.emptySet();
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Emits one START command and then completes, so sharing begins at once and STOP is never
     * sent; the flow is the same for every kind, not only for kind 5.
     */
    @Override
    public Flow command(StateFlow flow) {
        return FlowKt.flowOf(SharingCommand.START);
    }


    @Override
    public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadPriority priority) {
        // Scheduled pool with the default thread factory, wrapped so it cannot be cast back to its
        // implementation and resized.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(corePoolSize));
    }


    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority priority) {
        return newThreadPool(1, threadFactory, priority);
    }

    @Override
    public ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority priority) {
        // Unbounded cached pool: threads come from threadFactory on demand and are reused while
        // idle.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory, ThreadPriority priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(corePoolSize, threadFactory));
    }

    @Override
    public ExecutorService newThreadPool(int maxThreads, ThreadPriority priority) {
        // Same bounded pool as the three-argument form, with Executors.defaultThreadFactory()
        // supplying the threads.
        return newThreadPool(maxThreads, Executors.defaultThreadFactory(), priority);
    }

    @Override
    public ExecutorService newThreadPool(ThreadPriority priority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    /**
     * Runs the runnable on a new thread through a FutureTask with a null result, so get() returns
     * null once it finishes, or throws an ExecutionException wrapping whatever the runnable threw.
     */
    @Override
    public Future submitOneOff(String moduleName, String threadName, ThreadPriority threadPriority, Runnable runnable) {
        FutureTask futureTask = new FutureTask(runnable, null);
        new Thread(futureTask, threadName).start();
        return futureTask;
    }

    @Override
    public String toString() {
        // Kind 5 returns the fixed text; every other kind falls back to Object's
        // class-name-and-hash form.
        switch (kind) {
            default:
                return super.toString();
            case 5:
                return "SharingStarted.Eagerly";
        }
    }

    @Override
    public ExecutorService newThreadPool(int maxThreads, ThreadFactory threadFactory, ThreadPriority priority) {
        // Core and maximum size are both maxThreads and the queue is unbounded, so the pool never
        // grows past maxThreads and extra tasks wait in the queue. For maxThreads 3, a fourth
        // concurrent task queues until one of the three threads is free.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maxThreads, maxThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 seconds idle, so an unused pool ends up holding no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }


    /**
     * Write outcomes are ignored: both callbacks are empty.
     */
    @Override
    public void writeFailed(Throwable exception) {
    }

    @Override
    public void writeSuccess() {
    }

    @Override
    public String createFragmentShader(String uniformName, String samplerName) {
        // Delegates to ShaderProviderDefaults, passing this adapter along with both names.
        return ShaderProviderDefaults.createFragmentShader(this, uniformName, samplerName);
    }

    @Override
    public Object onOther(OtherExp e) {
        // Wrapper expressions (other, mixed, one-or-more, reference) are transparent: the search
        // goes on into their single child.
        return e.exp.visit(this);
    }

    @Override
    public Object onNullSet() {
        // Leaves that carry no element or attribute name end the search on their branch with null.
        return null;
    }

    @Override
    public Object onAnyString() {
        return null;
    }

    @Override
    public Object onMixed(MixedExp mixedExp) {
        return mixedExp.exp.visit(this);
    }

    @Override
    public Object onChoice(ChoiceExp e) {
        // Choice, sequence, interleave and concur all go through visitBinary, so the operator's
        // meaning is ignored and only the order of the children matters.
        return visitBinary(e);
    }

    // Returns the first non-null result of the two branches
    public Object visitBinary(BinaryExp e) {
        // The left branch is searched fully first, and the right is visited only when the left
        // yields null: for choice(element in namespace A, attribute in namespace B) the result is
        // A, and B is never reached.
        Object r = e.exp1.visit(this);
        return (r != null) ? r : e.exp2.visit(this);
    }

    @Override
    public Object onSequence(SequenceExp e) {
        return visitBinary(e);
    }

    @Override
    public Object onInterleave(InterleaveExp e) {
        return visitBinary(e);
    }

    @Override
    public Object onConcur(ConcurExp e) {
        return visitBinary(e);
    }

    @Override
    public Object onList(ListExp listExp) {
        // List contents are not searched, so a name inside a list expression is never found.
        return null;
    }

    @Override
    public Object onOneOrMore(OneOrMoreExp exp) {
        return exp.exp.visit(this);
    }

    @Override
    public Object onAttribute(AttributeExp exp) {
        NameClass nc = exp.nameClass;
        // Only a SimpleNameClass has a single namespace; wildcard or composite name classes return
        // null so the search moves on.
        if (nc instanceof SimpleNameClass) {
            return ((SimpleNameClass) nc).namespaceURI;
        }
        return null;
    }

    @Override
    public Object onElement(ElementExp exp) {
        NameClass nc = exp.getNameClass();
        // The element's own namespace is returned without visiting its content, so names nested
        // inside a matched element are never reached.
        if (nc instanceof SimpleNameClass) {
            return ((SimpleNameClass) nc).namespaceURI;
        }
        return null;
    }

    @Override
    public Object onEpsilon() {
        return null;
    }

    @Override
    public Object onRef(ReferenceExp exp) {
        return exp.exp.visit(this);
    }

    @Override
    public Object onData(DataExp exp) {
        return null;
    }

    @Override
    public Object onValue(ValueExp exp) {
        return null;
    }


    @Override
    public Object then(Task task) throws ApiException {
        // Default kind turns a task's outcome into a new task: success becomes a null result, and
        // failure becomes a task carrying a FirebaseAuthException with code INTERNAL_ERROR.
        switch (kind) {
            default:
                if (task.isSuccessful()) {
                    return Tasks.forResult(null);
                }
                // The empty string stays when the task holds no exception; a null message from
                // getMessage() is passed on as it is.
                String str = "";
                Exception exception = task.getException();
                if (exception != null) {
                    str = exception.getMessage();
                }
                return Tasks.forException(new FirebaseAuthException("INTERNAL_ERROR", zzah.zzb(str)));
            // Kind 10 reads the task's Boolean result: true completes with null, false throws
            // ApiException with status code 13. getResult() itself throws if the task failed, and
            // unboxing a null result throws NullPointerException.
            case 10:
                if (((Boolean) task.getResult()).booleanValue()) {
                    return null;
                }
                throw new ApiException(new Status(13, "listener already unregistered"));
        }
    }
}
