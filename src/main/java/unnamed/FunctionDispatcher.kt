/*
 * apply casts target and its argument to the types the branch chosen by kind needs. A kind paired
 * with the wrong target or argument therefore ends in a ClassCastException, and the object keeps
 * no state between calls. Any kind outside 0 to 9 takes the final branch.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.jar.JarEntry

import org.apache.commons.lang3.ArrayUtils
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.concurrent.Computable
import org.apache.commons.lang3.concurrent.FutureTasks
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.stream.Streams
import org.eclipse.jetty.util.ArrayTernaryTrie
import org.eclipse.jetty.util.MultiReleaseJarFile
import org.eclipse.jetty.util.thread.ExecutorThreadPool

/** Several small functions in one class; [kind] picks the one applied with [target]. */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class FunctionDispatcher(
	private val target: Any,
	private val kind: Int,
) : java.util.function.Function<Any?, Any?> {
	override fun apply(t: Any?): Any? = when (kind) {
		0 -> (target as ArrayTernaryTrie.Growing<*>).get(t as String)
		1 -> (target as (Any?) -> Any?)(t)
		2 -> {
			val throwable = target as Throwable
			val methodName = t as String?
			var cause: Throwable? = null
			// Returns null when the name is null, no public no-argument method of that name
			// exists, the lookup is denied, the method does not return a Throwable, or its call
			// fails.
			if (methodName != null) {
				var method: Method? = null
				try {
					method = throwable.javaClass.getMethod(methodName)
				} catch (ignored: NoSuchMethodException) {
				} catch (ignored: SecurityException) {
				}
				// Only no-argument methods returning a Throwable count
				if (method != null && Throwable::class.java.isAssignableFrom(method.returnType)) {
					try {
						cause = method.invoke(throwable) as Throwable?
					} catch (ignored: IllegalAccessException) {
					} catch (ignored: IllegalArgumentException) {
					} catch (ignored: InvocationTargetException) {
					}
				}
			}
			cause
		}
		3 -> {
			val entry = t as Map.Entry<*, *>
			val pool = target as ExecutorThreadPool
			val thread = entry.key as Thread
			val trace = entry.value as Array<StackTraceElement>
			// Label the thread by what its stack shows it waiting in
			var state: String? = null
			// Frames are checked from the top of the stack, and the first frame matching any of
			// the four patterns decides the label.
			for (element in trace) {
				if ("getTask" == element.methodName && element.className.endsWith("ThreadPoolExecutor")) {
					state = "IDLE "
					break
				}
				if ("reservedWait" == element.methodName && element.className.endsWith("ReservedThread")) {
					state = "RESERVED "
					break
				}
				if ("select" == element.methodName && element.className.endsWith("SelectorProducer")) {
					state = "SELECTING "
					break
				}
				if ("accept" == element.methodName && element.className.contains("ServerConnector")) {
					state = "ACCEPTING "
					break
				}
			}
			// A thread with no matching frame gets an empty label.
			ThreadDump(pool, thread, state ?: "", trace)
		}
		// Commons Lang runs the function and rethrows any checked exception it throws as an
		// unchecked one.
		4 -> Failable.apply(target as FailableFunction<Any?, Any?, Throwable>, t)
		5 -> Functions.apply(target as Functions.FailableFunction<Any?, Any?, Throwable>, t)
		// Wraps the computation and its argument in a callable, runs it as a FutureTask and
		// returns the task's result.
		6 -> FutureTasks.run(CallableDispatcher(11, target as Computable<*, *>, t))
		7 -> (target as MultiReleaseJarFile).VersionedJarEntry(t as JarEntry)
		8 -> {
			val value = t as String?
			val values = target as Array<String>
			// Earlier entries rank higher; "*" ranks below all listed ones
			val index = values.indexOfFirst { it == value }
			if (index >= 0) {
				// With values ["a","b","c"], "a" gives 3 and "c" gives 1. An unlisted "*" gives 3,
				// and any other value, null included, gives Int.MIN_VALUE.
				values.size - index
			} else if ("*" == value) {
				values.size
			} else {
				Int.MIN_VALUE
			}
		}
		// Copies the list into a new array whose component type comes from the collector's a,
		// sized exactly to the list.
		9 -> {
			val list = t as List<*>
			val collector = target as Streams.ArrayCollector<Any?>
			(list as java.util.Collection<*>).toArray(ArrayUtils.newInstance(collector.a, list.size))
		}
		else -> {
			// Does the same conversion for the collector type from the older
			// org.apache.commons.lang3.Streams.
			val list = t as List<*>
			val collector = target as org.apache.commons.lang3.Streams.ArrayCollector<Any?>
			(list as java.util.Collection<*>).toArray(ArrayUtils.newInstance(collector.a, list.size))
		}
	}
}
