/*
 * Starts coroutines through their context's dispatcher in cancellable mode. Both entry points
 * create or intercept the continuation and resume it with Unit. If starting throws, the given
 * completion is resumed with the failure and the exception is still rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Reports the failure to the completion first, then rethrows, so both the coroutine's owner and
 * the caller see it.
 */
private fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    completion.resumeWith(Result.failure(exception))
    throw exception
}

public fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(fatalCompletion, e)
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutineCancellableWith(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
