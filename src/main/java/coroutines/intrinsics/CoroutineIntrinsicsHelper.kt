package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [completion] with [Unit] through its interceptor.
 * A failure while doing so is reported to [fatalCompletion] and rethrown.
 */
fun resumeCancellableWithUnit(completion: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    // runCatching also catches Errors, so any Throwable from interception or resumption reaches
    // the handler.
    runCatching {
        completion.intercepted().resumeCancellableWith(Result.success(Unit))
    }.onFailure { exception ->
        // Fatal exception in the continuation machinery itself.
        handleFatalException(fatalCompletion, exception)
    }
}

/**
 * Creates a coroutine from [block] with the given [receiver] and starts it through the interceptor
 * of [completion]. A failure while starting is reported to [completion] and rethrown.
 */
fun<R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // Creating the coroutine is inside the guarded block too, so a failure there is also delivered
    // to completion.
    runCatching {
        block.createCoroutineUnintercepted(receiver, completion)
            .intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }.onFailure { exception ->
        // Fatal exception in the continuation machinery itself.
        handleFatalException(completion, exception)
    }
}

/**
 * Resumes [completion] with the given [exception] and then rethrows it.
 */
private fun handleFatalException(completion: Continuation<*>, exception: Throwable) {
    // Completion sees the failure first; the same exception is then rethrown, so the caller is
    // notified as well.
    completion.resumeWith(Result.failure(exception))
    throw exception
}
