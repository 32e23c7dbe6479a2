/*
 * A video frame processor factory that delegates each create call to a factory obtained lazily
 * from a memoized supplier.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executor;

/**
 * Suppliers.memoize runs the wrapped FactorySupplier only on the first get and returns that same
 * factory afterwards. The supplier is static, so every instance shares one underlying factory. The
 * result is cast to VideoFrameProcessor.Factory, and the arguments and exceptions pass through
 * unchanged.
 */
public final class MemoizedProcessorFactory implements VideoFrameProcessor.Factory { public static final Supplier factorySupplier = Suppliers.memoize(new FactorySupplier(0)); @Override public final VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider, ColorInfo inputColorInfo, boolean releaseFramesAutomatically, Executor listenerExecutor, VideoFrameProcessor.Listener listener) throws VideoFrameProcessingException { return ((VideoFrameProcessor.Factory) factorySupplier.get()).create(context, debugViewProvider, inputColorInfo, releaseFramesAutomatically, listenerExecutor, listener); } }
