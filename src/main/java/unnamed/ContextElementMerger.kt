package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Adds each element to the accumulated context; copyable thread context elements
 * are merged with the element of the same key still left in [contextRef], or else
 * copied for the child when [forceCopy] is set.
 */
@Suppress("UNCHECKED_CAST")
private fun ContextElementMerger(
  contextRef: Ref.ObjectRef<CoroutineContext>,
  forceCopy: Boolean
): (Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext>) =
    { acc: CoroutineContext, element: CoroutineContext.Element ->
      if (element !is CopyableThreadContextElement<*>) acc + element else {
        val oldValue = contextRef.element[element.key]
        if (oldValue == null) {
          // Without forceCopy, the child shares this element as it is rather than a copy.
          acc + (if (forceCopy) element.copyForChild() else element as CopyableThreadContextElement<Any?>)
        } else {
          // Removing the key marks it as merged, so what is left in contextRef has no match among
          // the folded elements.
          contextRef.element = contextRef.element.minusKey(element.key)
          acc + (element as CopyableThreadContextElement<Any?>).mergeForChild(oldValue)
        }
      }
    }
