// Uses internal declarations of kotlinx.coroutines and the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the first segment of the lambda on the calling thread right away, with no dispatch.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The returned continuation is the one passed to the lambda and resumed below.
    val probedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context's thread-local elements are installed for this segment. The finally block
        // restores them even when the lambda throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension the lambda later resumes the completion itself. Only a direct return is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probedCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block in place, using this scope coroutine as its continuation. The result is returned
 * in suspend-function form: COROUTINE_SUSPENDED, a value, or a thrown cause.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedWithContext(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val value: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Completes the coroutine's job once. While children are still running, the caller gets
    // COROUTINE_SUSPENDED. An exceptional state rethrows its cause, and anything else is unboxed.
    val result = makeCompletingOnce(value)
    if (result === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (result is CompletedExceptionally) throw result.cause else result.unboxState()
}
