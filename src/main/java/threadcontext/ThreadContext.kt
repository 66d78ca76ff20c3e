/*
 * Saves and restores the ThreadContextElement state of a coroutine context around code run on a
 * thread. updateThreadContext counts the elements in one fold and then picks a path: a marker when
 * there are none, a direct call for one, or a ThreadState filled by APPEND_THREAD_STATE for
 * several. Its return value must be passed to restoreThreadContext with the same context, which
 * matches that value to undo the changes.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Yields 0 when there are no ThreadContextElements, the element itself when there is exactly one, else their count
@JvmField
val COUNT_ELEMENTS: (Any?, CoroutineContext.Element) -> Any? =
    { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // Folding from 0, the first element sees 0 and returns itself. The second sees a
            // non-Int, so 1 becomes 2, and the third gives 3.
            val inCount = countOrElement as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        }
        else countOrElement
    }

@JvmField
val FIND_THREAD_CONTEXT_ELEMENT: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { last, next ->
        last ?: (next as? ThreadContextElement<*>)
    }

@JvmField
val APPEND_THREAD_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { threadState, element ->
        if (element is ThreadContextElement<*>) {
            element as ThreadContextElement<Any?>
            val oldState = element.updateThreadContext(threadState.context)
            val i = threadState.index
            // Stores each element's previous state at the same index as the element, for restoring
            // later.
            threadState.values[i] = oldState
            threadState.elements[i] = element
            threadState.index = i + 1
        }
        threadState
    }

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when there are no thread context elements in the scope
        oldState is ThreadState -> { // fast path to restore thread context
            // Restores in the reverse of update order, so elements that touch the same thread
            // state unwind last-in first-out.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> { // slow-path for all other elements
            // Only one element exists on this path, so the first one found is the one that was
            // updated.
            val element = context.fold(null, FIND_THREAD_CONTEXT_ELEMENT) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count or an element from an earlier fold, which skips counting
    // again.
    val newState = oldState ?: context.fold(0, COUNT_ELEMENTS)!!
    return when {
        newState === 0 -> NO_THREAD_ELEMENTS
        newState is Int -> context.fold(ThreadState(context, newState), APPEND_THREAD_STATE)
        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
