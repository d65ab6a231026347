package app.errors

import logging.Logger

/**
 * Where the SDK's instrumentation hands its own failures. The first reported failure is logged and
 * switches instrumentation off for the rest of the process, so a fault in the SDK never reaches the
 * host app twice. Work that runs on behalf of the SDK itself can suppress instrumentation on its
 * thread for a while.
 */
object ErrorReporter {
    private const val SOURCE = "sdk-error-reporter"

    @Volatile
    private var disabled = false

    private val suppressionDepth = ThreadLocal.withInitial { 0 }

    fun isDisabled(): Boolean = disabled

    /** True while the current thread runs inside [suppress]. */
    fun isSuppressed(): Boolean = suppressionDepth.get() > 0

    /** Instrumentation skips its work when the SDK is off or suppressed on this thread. */
    fun shouldBypass(): Boolean = isDisabled() || isSuppressed()

    fun <T> suppress(block: () -> T): T {
        suppressionDepth.set(suppressionDepth.get() + 1)
        try {
            return block()
        } finally {
            suppressionDepth.set(suppressionDepth.get() - 1)
        }
    }

    fun report(throwable: Throwable) {
        if (!disabled) {
            disabled = true
            Logger.error("Internal SDK error. Instrumentation is switched off for this process.", SOURCE, throwable)
        }
    }

    fun handleError(throwable: Throwable) = report(throwable)

    fun reportExceptionWithThrowable(throwable: Throwable) = report(throwable)
}
