@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts coroutine with receiver type [R] and result type [T] in the current thread without dispatching,
 * running the first part under the thread context of [completion].
 * The [completion] continuation is invoked when the coroutine completes with a result or exception.
 */
internal fun<R, T> startCoroutineUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    // The continuation returned by the debug probe, not the original completion, must receive the
    // result.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The thread context of completion is installed only for the synchronous part, up to the
        // first suspension.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // Restored even if the block throws, and before completion is resumed.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to completion; returning here
        // prevents a second resume below.
        actualCompletion.resumeWithException(e)
        return
    }
    // If the block suspended, the coroutine resumes completion itself later; only a direct result
    // is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

/**
 * Runs [block] with the given [receiver] in the current thread, using [scope] as its completion,
 * and tries to complete [scope] with the result.
 * Returns [COROUTINE_SUSPENDED] if the block suspended or [scope] is still waiting for its children;
 * otherwise returns the final state or throws its exception.
 */
internal fun <T, R> startUndispatchedOrReturn(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // Wrapping a synchronous exception as a completion state lets makeCompletingOnce treat it
        // like any other failure.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    // The scope is still waiting for its children and completes later, so the caller must suspend.
    if (state === COMPLETING_WAITING) return COROUTINE_SUSPENDED
    // The cause comes from the scope's final state and can differ from the block's own exception.
    if (state is CompletedExceptionally) throw (state).cause
    return state.unboxState()
}

/**
 * Same as [startUndispatchedOrReturn], except that a [TimeoutCancellationException] raised for [scope]
 * itself is ignored: the block's own result is returned, or its own exception is thrown.
 */
internal fun <T, R> startUndispatchedOrReturnIgnoreTimeout(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised for this very scope is ignored; one from any other coroutine is
        // rethrown.
        if (cause is TimeoutCancellationException && cause.coroutine === scope) {
            if (result is CompletedExceptionally) throw result.cause
            return result
        } else {
            throw cause
        }
    }
    return state.unboxState()
}
