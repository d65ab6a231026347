/*
 * Hands tasks to one shared TaskPool executor, locking on the pool so submissions are serialized.
 * A rejected task is dropped, not retried: the pool's own logger records the exception, then this
 * object logs a warning.
 */
package app.analytics

import logging.Logger
import java.util.concurrent.RejectedExecutionException

internal object CpuTaskExecutor {
    private val CpuThreadPool = TaskPool(1)
    private val logger = Logger("CPUThreadPool")

    fun executeTask(task: PoolTask) {
        val success: Boolean = synchronized(CpuThreadPool) {
            try {
                CpuThreadPool.executor.execute(task)

                true
            } catch (e: RejectedExecutionException) {
                CpuThreadPool.logger.error(e, "addTask failed")

                false
            }
        }
        if (!success) {
            logger.warn("the CPUThreadPool is full, a task was skipped")
        }
    }
}
