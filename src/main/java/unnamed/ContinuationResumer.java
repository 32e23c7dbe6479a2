/*
 * Works as a completion callback that passes a (value, error) pair to a suspended Kotlin
 * continuation. A null error resumes the continuation with the value. Any other error resumes it
 * with a failure, and a CompletionException wrapper is replaced by its cause first. While cont is
 * null, the call does nothing and still returns Unit.
 */
package unnamed;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationResumer implements BiFunction {
    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    @Override
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Throwable th = (Throwable) obj2;
        CompletionException completionException;
        // The volatile field is read once, so the null check and the resume act on the same
        // continuation.
        Continuation<Object> continuation = this.cont;
        if (continuation != null) {
            if (th == null) {
                continuation.resumeWith(Result.constructor_impl(obj));
            } else {
                if (th instanceof CompletionException) {
                    completionException = (CompletionException) th;
                } else {
                    completionException = null;
                }
                // A CompletionException with no cause is passed on unchanged.
                if (completionException != null) {
                    Throwable cause = completionException.getCause();
                    if (cause != null) {
                        th = cause;
                    }
                }
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            }
        }
        return Unit.INSTANCE;
    }
}
