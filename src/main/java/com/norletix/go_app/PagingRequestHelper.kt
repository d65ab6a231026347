package com.norletix.go_app

import java.util.concurrent.Executor

/**
 * Keeps at most one paging request of each type (initial, before, after) running, for the
 * boundary callbacks of the paged repositories. runIfNotRunning runs the request at once on the
 * calling thread, unless one of that type is still running; the request ends it by calling
 * recordSuccess or recordFailure on the callback it was given. A failed request of a type can be
 * run again with retryAllFailed, on the executor.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType {
        INITIAL,
        BEFORE,
        AFTER,
    }

    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED,
    }

    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val helper: PagingRequestHelper,
            private val type: RequestType,
            private val request: Request,
        ) {
            private var called = false

            fun recordSuccess() = finish(null)

            fun recordFailure(throwable: Throwable) = finish(throwable)

            private fun finish(throwable: Throwable?) {
                synchronized(this) {
                    check(!called) { "already called recordSuccess or recordFailure" }
                    called = true
                }
                helper.recordResult(type, request, throwable)
            }
        }
    }

    private val lock = Any()
    private val running = HashMap<RequestType, Request>()
    private val failed = HashMap<RequestType, Request>()
    private val status = HashMap<RequestType, Status>()

    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        synchronized(lock) {
            if (running.containsKey(type)) return false
            running[type] = request
            failed.remove(type)
            status[type] = Status.RUNNING
        }
        request.run(Request.Callback(this, type, request))
        return true
    }

    fun retryAllFailed(): Boolean {
        val toRetry: List<Pair<RequestType, Request>>
        synchronized(lock) {
            toRetry = failed.map { it.key to it.value }
            failed.clear()
        }
        toRetry.forEach { (type, request) ->
            retryService.execute { runIfNotRunning(type, request) }
        }
        return toRetry.isNotEmpty()
    }

    fun status(type: RequestType): Status? = synchronized(lock) { status[type] }

    private fun recordResult(type: RequestType, request: Request, throwable: Throwable?) {
        synchronized(lock) {
            running.remove(type)
            if (throwable == null) {
                status[type] = Status.SUCCESS
            } else {
                failed[type] = request
                status[type] = Status.FAILED
            }
        }
    }
}
