package com.norletix.go.common.global.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Launches the steps set up in [init] in [scope]: the onStart blocks, then the work block, whose
 * result goes to each onComplete block. A failure of the work goes to the onError blocks instead
 * (logged when there is none); a cancellation goes to the onCancellation blocks and is rethrown.
 */
fun <T> run(scope: CoroutineScope, init: TypedRunContext<T>.() -> Unit): Job {
    val context = TypedRunContext<T>().apply { init(this) }

    return scope.launch { context.execute(this) }
}

/**
 * The steps of one [run] whose work hands a value of type [T] to its completion blocks. Unlike
 * [RunContext], the completion blocks run only after the work succeeded, since only then is there a
 * result to hand over.
 */
class TypedRunContext<T> {

    private val onStarts = mutableListOf<suspend CoroutineScope.() -> Unit>()
    private val onCompletes = mutableListOf<suspend CoroutineScope.(result: T) -> Unit>()
    private val onCancellation = mutableListOf<suspend CoroutineScope.(cause: Throwable) -> Unit>()
    private val onErrors = mutableListOf<suspend CoroutineScope.(cause: Throwable) -> Unit>()
    private var worker: (suspend CoroutineScope.() -> T)? = null

    suspend fun execute(scope: CoroutineScope) {
        val work = worker ?: return
        val result = try {
            onStarts.forEach { it(scope) }
            work(scope)
        } catch (e: CancellationException) {
            onCancellation.forEach { it(scope, e) }
            throw e
        } catch (e: Throwable) {
            if (onErrors.isEmpty()) {
                Timber.e(e)
            }
            onErrors.forEach { it(scope, e) }
            return
        }
        onCompletes.forEach { it(scope, result) }
    }

    fun onCancellation(init: suspend CoroutineScope.(cause: Throwable) -> Unit) {
        onCancellation.add(init)
    }

    fun onComplete(init: suspend CoroutineScope.(result: T) -> Unit) {
        onCompletes.add(init)
    }

    fun onError(init: suspend CoroutineScope.(cause: Throwable) -> Unit) {
        onErrors.add(init)
    }

    fun onStart(init: suspend CoroutineScope.() -> Unit) {
        onStarts.add(init)
    }

    fun work(init: suspend CoroutineScope.() -> T) {
        worker = init
    }
}
