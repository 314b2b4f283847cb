/*
 * Checks this package's two coroutine start helpers, using small suspend blocks with a Unit
 * receiver and a hand-made Continuation that records the Result. The undispatched start must run
 * the block on the calling thread and deliver both a value and a thrown exception before it
 * returns. The cancellable start must run the block on the dispatcher in the continuation's
 * context.
 */
package app.coroutine

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StartCoroutineTest {
    @Test
    fun undispatchedStartRunsOnTheCallerAndReportsResultOrFailure() {
        var ranOn: Thread? = null
        var result: Result<Int>? = null
        val block: suspend Unit.() -> Int = { ranOn = Thread.currentThread(); 42 }
        // The asserts follow directly, so the result must already be delivered when this call
        // returns.
        block.startCoroutineUndispatched(Unit, Continuation(EmptyCoroutineContext) { result = it })
        assertSame(Thread.currentThread(), ranOn)
        assertEquals(42, result!!.getOrThrow())

        val failing: suspend Unit.() -> Int = { throw IllegalStateException("boom") }
        // The exception arrives as a failed Result instead of propagating out of the call.
        failing.startCoroutineUndispatched(Unit, Continuation(EmptyCoroutineContext) { result = it })
        assertTrue(result!!.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun cancellableStartRunsOnTheContextsDispatcher() {
        val executor = Executors.newSingleThreadExecutor()
        val done = CountDownLatch(1)
        var ranOn: Thread? = null
        var result: Result<Int>? = null
        val block: suspend Unit.() -> Int = { ranOn = Thread.currentThread(); 7 }
        // The completion's context carries a single-thread executor dispatcher, and the block
        // should run on that thread.
        block.startCoroutineCancellableWith(Unit, Continuation(executor.asCoroutineDispatcher()) {
            result = it
            done.countDown()
        })
        // Waits at most five seconds; a false return fails the test instead of letting it hang.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Thread.currentThread(), ranOn)
        assertEquals(7, result!!.getOrThrow())
        executor.shutdown()
    }
}
