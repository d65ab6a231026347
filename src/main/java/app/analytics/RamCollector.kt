/*
 * Metric collector named "total_memory" that reads this process's total PSS through
 * Debug.MemoryInfo every 300 ms while the collecting coroutine stays active, reusing one
 * MemoryInfo object for every read.
 */
package app.analytics

import android.os.Debug
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

internal class RamCollector : MetricCollector<Float> {
    override val name: String = "total_memory"
    private val memoryInfo = Debug.MemoryInfo()

    override val flow: Flow<Float> = flow {
        while (currentCoroutineContext().isActive) {
            delay(300)
            emit(readTotalPss())
        }
    }

    private fun readTotalPss(): Float {
        Debug.getMemoryInfo(memoryInfo)
        // Integer division runs before the float conversion, so a totalPss of 123456 becomes 123.0
        // and the remainder is dropped.
        return (memoryInfo.totalPss / 1_000).toFloat()
    }
}
