/*
 * Collects suspend lambdas through the builder methods and then runs them when execute is called.
 * Start hooks run first, then workers, each in the order it was registered, all on the scope that
 * was passed in. A cancellation runs the cancellation hooks and is rethrown. Any other throwable
 * goes to the error hooks, or is logged if there are none, and execute then returns normally.
 * Completion hooks run in the finally block in every case, so registration must happen before
 * execute.
 */
package com.norletix.go.common.global.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.concurrent.CancellationException

class RunContext {

  private val onStarts = mutableListOf<suspend CoroutineScope.() -> Unit>()
  private val onFinishes = mutableListOf<suspend CoroutineScope.() -> Unit>()
  private val onCancellation = mutableListOf<suspend CoroutineScope.(cause: Throwable) -> Unit>()
  private val onErrors = mutableListOf<suspend CoroutineScope.(cause: Throwable) -> Unit>()
  private val workers = mutableListOf<suspend CoroutineScope.() -> Unit>()

  suspend fun execute(scope: CoroutineScope) {
    try {
      onStarts.forEach { it(scope) }
      workers.forEach { it(scope) }
    } catch (e: CancellationException) {
      onCancellation.forEach { it(scope, e) }
      // Rethrown so the coroutine still ends as cancelled after the hooks run.
      throw e
    } catch (e: Throwable) {
      if (onErrors.isEmpty()) {
        Timber.e(e)
      }

      // The error is not rethrown, so a worker failure never reaches the caller of execute.
      onErrors.forEach { it(scope, e) }
    } finally {
      onFinishes.forEach { it(scope) }
    }
  }

  /** Called if the run was cancelled */
  fun onCancellation(init: suspend CoroutineScope.(cause: Throwable) -> Unit) {
    onCancellation.add(init)
  }

  /** Always called, whether the run was successful or not */
  fun onComplete(init: suspend CoroutineScope.() -> Unit) {
    onFinishes.add(init)
  }

  /** Called if something went wrong */
  fun onError(init: suspend CoroutineScope.(cause: Throwable) -> Unit) {
    onErrors.add(init)
  }

  fun onStart(init: suspend CoroutineScope.() -> Unit) {
    onStarts.add(init)
  }

  fun work(init: suspend CoroutineScope.() -> Unit) {
    workers.add(init)
  }
}
