package com.norletix.go.common.global.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Collects hooks through the builder, then launches one coroutine that runs them. Cancelling the
 * returned Job cancels that run.
 */
fun CoroutineScope.run(init: RunContext.() -> Unit): Job {
  val context = RunContext().apply { init(this) }

  return launch { context.execute(this@run) }
}

/**
 * Runs [block] and wraps its outcome in a [Result]; cancellations other than timeouts are rethrown.
 */
inline fun <R> runSuspendCatching(block: () -> R): Result<R> {
  // TimeoutCancellationException extends CancellationException, so it has to be caught first or it
  // would be rethrown.
  return try {
    Result.success(block())
  } catch (e: TimeoutCancellationException) {
    // A timeout is reported as a failure instead of being rethrown
    Result.failure(e)
  } catch (e: CancellationException) {
    // Rethrowing CancellationException
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }
}
