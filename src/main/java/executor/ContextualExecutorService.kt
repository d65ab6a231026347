/*
 * Declares an ExecutorService that a Factory builds from an internal logger, a context string and
 * a back-pressure strategy.
 */
package executor

import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.api.InternalLogger
import java.util.concurrent.ExecutorService

interface ContextualExecutorService : ExecutorService {
    interface Factory {
        fun create(
            internalLogger: InternalLogger,
            executorContext: String,
            backPressureStrategy: BackPressureStrategy
        ): ContextualExecutorService
    }
}
